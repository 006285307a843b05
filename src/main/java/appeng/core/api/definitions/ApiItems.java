package appeng.core.api.definitions;

import appeng.api.definitions.IItemDefinition;

public final class ApiItems
{
    private final IItemDefinition specializedBlankPattern = ApiDefinitions.registered( "specialized_blank_pattern" );
    private final IItemDefinition encodedSpecializedPattern = ApiDefinitions.registered( "encoded_specialized_pattern" );

    public IItemDefinition specializedBlankPattern()
    {
        return this.specializedBlankPattern;
    }

    public IItemDefinition encodedSpecializedPattern()
    {
        return this.encodedSpecializedPattern;
    }
}
