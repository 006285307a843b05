/*
 * On placement by a player, records that player's id on the tile. When used with an
 * ItemMiningAbsorber in hand, it passes the held stack with the receiver's network id, owner id
 * and position to MiningAbsorberHelper.bind.
 */
package appeng.block.misc;

import appeng.block.AEBaseTileBlock;
import appeng.items.tools.ItemMiningAbsorber;
import appeng.items.tools.MiningAbsorberHelper;
import appeng.tile.misc.TileMiningReceiver;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The Mining Receiver's block: the player who places it owns it, and using a mining absorber on it binds
 * the absorber to it.
 */
public class BlockMiningReceiver extends AEBaseTileBlock
{
    public BlockMiningReceiver()
    {
        super( TileMiningReceiver.class );
    }

    @Override
    public void func_180633_a( final World world, final BlockPos pos, final IBlockState state, final EntityLivingBase placer, final ItemStack stack )
    {
        // Non-player placers leave the tile's owner as it was.
        if( placer instanceof EntityPlayer )
        {
            ( (TileMiningReceiver) world.func_175625_s( pos ) ).setOwnerId( placer.func_110124_au() );
        }
    }

    @Override
    public boolean func_180639_a( final World world, final BlockPos pos, final IBlockState state, final EntityPlayer player, final EnumHand hand,
            final EnumFacing facing, final float hitX, final float hitY, final float hitZ )
    {
        final ItemStack held = player.func_184586_b( hand );
        // Any other held item, including an empty hand, returns false so the use is handled
        // elsewhere.
        if( !( held.func_77973_b() instanceof ItemMiningAbsorber ) )
        {
            return false;
        }
        // The bind happens only on the server; the client also returns true so the use counts as
        // handled there.
        if( !world.field_72995_K )
        {
            // Cast without a check, so this position must hold a TileMiningReceiver.
            final TileMiningReceiver receiver = (TileMiningReceiver) world.func_175625_s( pos );
            MiningAbsorberHelper.bind( held, receiver.getNetworkId(), receiver.getOwnerId(), pos );
        }
        return true;
    }
}
