/*
 * Item that puts a part on a cable bus when used on one. The part comes from the factory, which
 * receives a copy of the held stack resized to 1, and the part is attached at the clicked face.
 */
package appeng.items.parts;

import java.util.function.Function;

import appeng.api.util.AEPartLocation;
import appeng.items.AEBaseItem;
import appeng.parts.AEBasePart;
import appeng.tile.networking.TileCableBus;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemPart extends AEBaseItem
{
    private final Function<ItemStack, AEBasePart> factory;

    public ItemPart( final Function<ItemStack, AEBasePart> factory )
    {
        this.factory = factory;
    }

    @Override
    public EnumActionResult func_180614_a( final EntityPlayer player, final World world, final BlockPos pos, final EnumHand hand, final EnumFacing side,
            final float hitX, final float hitY, final float hitZ )
    {
        final TileEntity te = world.func_175625_s( pos );
        final ItemStack held = player.func_184586_b( hand );
        // Anything other than a TileCableBus at the clicked position fails before any copy is made
        // or item taken.
        if( !( te instanceof TileCableBus ) )
        {
            return EnumActionResult.FAIL;
        }
        final ItemStack one = held.func_77946_l();
        one.func_190920_e( 1 );
        // When field_72995_K is true, addPart is skipped and the use counts as a success.
        // Otherwise a refused addPart fails without taking an item.
        if( !world.field_72995_K && !( (TileCableBus) te ).addPart( this.factory.apply( one ), AEPartLocation.fromFacing( side ) ) )
        {
            return EnumActionResult.FAIL;
        }
        // One item is taken on every success, including the case where addPart was skipped.
        held.func_190918_g( 1 );
        return EnumActionResult.SUCCESS;
    }
}
