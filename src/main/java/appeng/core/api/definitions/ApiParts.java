/*
 * Holds definitions for the tier-three enhanced interface part and three tiers of duo interface
 * parts. Each one is resolved by the registry name AppEng gives its ItemPart. If a registration
 * there is renamed, the matching definition here yields an empty Optional rather than failing at
 * startup.
 */
package appeng.core.api.definitions;

import appeng.api.definitions.IItemDefinition;

public final class ApiParts
{
    private final IItemDefinition ifaceT3 = ApiDefinitions.registered( "part_enhanced_interface_tier3" );
    private final IItemDefinition duoIfaceT1 = ApiDefinitions.registered( "part_enhanced_duo_interface_tier1" );
    private final IItemDefinition duoIfaceT2 = ApiDefinitions.registered( "part_enhanced_duo_interface_tier2" );
    private final IItemDefinition duoIfaceT3 = ApiDefinitions.registered( "part_enhanced_duo_interface_tier3" );

    public IItemDefinition ifaceT3()
    {
        return this.ifaceT3;
    }

    public IItemDefinition duoIfaceT1()
    {
        return this.duoIfaceT1;
    }

    public IItemDefinition duoIfaceT2()
    {
        return this.duoIfaceT2;
    }

    public IItemDefinition duoIfaceT3()
    {
        return this.duoIfaceT3;
    }
}
