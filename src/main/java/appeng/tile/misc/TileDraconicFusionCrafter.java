/*
 * A network tile that needs a channel, keeps nine pattern slots saved with the tile and counts
 * TileCraftingInjector tiles in a cube around itself. injectorWaste says how many suitable
 * injectors a recipe would leave unused, or -1 when too few are found.
 */
package appeng.tile.misc;

import com.brandon3055.draconicevolution.blocks.tileentity.TileCraftingInjector;

import appeng.api.networking.GridFlags;
import appeng.tile.grid.AENetworkTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import software.bernie.geckolib3.core.IAnimatable;

public class TileDraconicFusionCrafter extends AENetworkTile implements IAnimatable
{
    private static final int INJECTOR_RANGE = 5;

    /**
     * Any change to a slot marks the tile for saving.
     */
    private final ItemStackHandler patterns = new ItemStackHandler( 9 )
    {
        @Override
        protected void onContentsChanged( final int slot )
        {
            TileDraconicFusionCrafter.this.saveChanges();
        }
    };

    public TileDraconicFusionCrafter()
    {
        this.getProxy().setFlags( GridFlags.REQUIRE_CHANNEL );
        this.getProxy().setIdlePowerUsage( 2.0 );
    }

    public IItemHandler getPatternInventory()
    {
        return this.patterns;
    }

    public int injectorWaste( final int recipeTier, final int needed )
    {
        int usable = 0;
        // side is 11, so the loop checks 11 * 11 * 11 = 1331 positions.
        final int side = INJECTOR_RANGE * 2 + 1;
        for( int i = 0; i < side * side * side; i++ )
        {
            // Splits i into x = i % side, y = i / side % side and z = i / side², each shifted by
            // -5. E.g. i = 0 is offset (-5,-5,-5), and i = 665 is (0,0,0), the tile itself.
            final TileEntity te = this.field_145850_b.func_175625_s( this.field_174879_c.func_177982_a( i % side - INJECTOR_RANGE,
                    i / side % side - INJECTOR_RANGE, i / ( side * side ) - INJECTOR_RANGE ) );
            // Counts only injectors whose pedestal tier is at least the recipe tier.
            if( te instanceof TileCraftingInjector && ( (TileCraftingInjector) te ).getPedestalTier() >= recipeTier )
            {
                usable++;
            }
        }
        // E.g. 7 usable for 6 needed returns 1, exactly 6 returns 0, and 5 returns -1.
        return usable < needed ? -1 : usable - needed;
    }

    @Override
    public void func_145839_a( final NBTTagCompound data )
    {
        super.func_145839_a( data );
        this.patterns.deserializeNBT( data.func_74775_l( "patterns" ) );
    }

    @Override
    public NBTTagCompound func_189515_b( final NBTTagCompound data )
    {
        super.func_189515_b( data );
        data.func_74782_a( "patterns", this.patterns.serializeNBT() );
        return data;
    }
}
