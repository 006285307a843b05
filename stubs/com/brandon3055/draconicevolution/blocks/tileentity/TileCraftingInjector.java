// Stand-in for Draconic Evolution (1.12.2): only what this project calls.
package com.brandon3055.draconicevolution.blocks.tileentity;

import net.minecraft.tileentity.TileEntity;

public class TileCraftingInjector extends TileEntity
{
    private final int tier;

    public TileCraftingInjector( int tier )
    {
        this.tier = tier;
    }

    public int getPedestalTier()
    {
        return this.tier;
    }
}
