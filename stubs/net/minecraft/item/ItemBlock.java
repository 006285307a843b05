// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
    protected final Block field_150939_a;

    public ItemBlock( Block block )
    {
        this.field_150939_a = block;
        Item.BLOCK_TO_ITEM.put( block, this );
    }

    public Block func_179223_d()
    {
        return this.field_150939_a;
    }

    /**
     * Skips Minecraft's copying of the stack's block-entity NBT and its check of the placed block.
     */
    public boolean placeBlockAt( ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY,
            float hitZ, IBlockState newState )
    {
        if( !world.func_180501_a( pos, newState, 11 ) )
        {
            return false;
        }
        this.field_150939_a.func_180633_a( world, pos, newState, player, stack );
        return true;
    }
}
