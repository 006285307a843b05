/*
 * Holds definitions for three items by registry name, each resolved through
 * ApiDefinitions.registered when a stack is asked for. The strings must stay equal to the names
 * AppEng passes to registerItem, or the definitions come back empty.
 */
package appeng.core.api.definitions;

import appeng.api.definitions.IItemDefinition;

public final class ApiItems
{
    private final IItemDefinition specializedBlankPattern = ApiDefinitions.registered( "specialized_blank_pattern" );
    private final IItemDefinition encodedSpecializedPattern = ApiDefinitions.registered( "encoded_specialized_pattern" );
    private final IItemDefinition cell256k = ApiDefinitions.registered( "storage_cell_256k" );

    public IItemDefinition cell256k()
    {
        return this.cell256k;
    }

    public IItemDefinition specializedBlankPattern()
    {
        return this.specializedBlankPattern;
    }

    public IItemDefinition encodedSpecializedPattern()
    {
        return this.encodedSpecializedPattern;
    }
}
