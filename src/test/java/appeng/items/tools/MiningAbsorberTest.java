/*
 * Exercises a mining absorber item that captures the drops of blocks its wearer breaks and keeps
 * them in its own stack data. It hands them in batches to a mining receiver, whose smart storage
 * takes what fits while the rest is kept as receiver overflow. The rig helper builds the shared
 * world, binds the absorber to the receiver and equips it. The mine helper then feeds drops
 * through the block harvest path, and the tests advance the clock with tick so batches, heartbeats
 * and returns can run. Progress is read from tooltips, helper getters and the receiver's saved
 * NBT.
 */
package appeng.items.tools;

import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import baubles.api.BaublesApi;
import gg.borealis.megaserver.api.Api;

import appeng.TestGame;
import appeng.tile.misc.TileMiningReceiver;
import appeng.tile.storage.TileSmartStorage;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.Constants;

class MiningAbsorberTest
{
    /**
     * These are set by rig and read by mine, tooltip and overflowDrives, so rig must run first in
     * each test that uses them.
     */
    private World world;
    private TileSmartStorage storage;
    private TileMiningReceiver receiver;
    private ItemStack absorber;

    /**
     * x shifts the whole rig along the x axis; the tests use 600 and 700. The receiver goes down
     * after the power and storage, and one tick later its delivery endpoint must report ready
     * before the absorber is bound.
     */
    private void rig( int x ) throws Exception
    {
        this.world = TestGame.start();
        final EntityPlayerMP player = TestGame.player( this.world );
        place( this.world, new BlockPos( x, 0, 0 ), "creative_energy_cell" );
        this.storage = place( this.world, new BlockPos( x + 1, 0, 0 ), "smart_storage" );
        // Slot 0 takes drives with an amount of 3; the first test mines 5 drives and expects 3
        // here and the other 2 as one overflow type.
        this.storage.setType( 0, stack( "drive" ) );
        this.storage.setAmount( 0, 3 );
        final ItemStack item = stack( "mining_receiver" );
        final BlockPos pos = new BlockPos( x + 2, 0, 0 );
        // The receiver is placed through its ItemBlock with the player, the way a player would set
        // it down, and its tile is then read back from the world.
        final IBlockState state = ( (ItemBlock) item.func_77973_b() ).func_179223_d().func_176223_P();
        ( (ItemBlock) item.func_77973_b() ).placeBlockAt( item, player, this.world, pos, EnumFacing.UP, 0, 0, 0, state );
        this.receiver = (TileMiningReceiver) this.world.func_175625_s( pos );
        tick( 1 );
        assertTrue( this.receiver.isDeliveryEndpointReady() );
        this.absorber = stack( "mining_absorber" );
        player.func_184611_a( EnumHand.MAIN_HAND, this.absorber );
        // Using the held absorber on the receiver binds it; the first test then sees the bound
        // item model.
        TestGame.use( this.world, pos, player );
        // The same stack also goes into bauble slot 2, where the tests then find mined drops
        // captured.
        BaublesApi.getBaublesHandler( player ).setStackInSlot( 2, this.absorber );
        tick( 1 );
    }

    /**
     * Each drive is placed at y = 10 + 2 * i (10, 12, ... for i = 0, 1, ...) and removed without
     * drops. It is then harvested as the first server player with no tile and an empty tool, so
     * only the harvest path produces the drop.
     */
    private void mine( int drives )
    {
        for( int i = 0; i < drives; i++ )
        {
            final BlockPos pos = new BlockPos( 0, 10 + 2 * i, 0 );
            final IBlockState state = place( this.world, pos, "drive" ).func_145838_q().func_176223_P();
            this.world.func_175698_g( pos );
            state.func_177230_c().func_180657_a( this.world, TestGame.server().func_184103_al().func_181057_v().get( 0 ), pos, state, null, ItemStack.field_190927_a );
        }
    }

    private List<String> tooltip()
    {
        final List<String> lines = new ArrayList<>();
        this.absorber.func_77973_b().func_77624_a( this.absorber, this.world, lines, ITooltipFlag.TooltipFlags.NORMAL );
        return lines;
    }

    /**
     * Reads the count of the first entry in the receiver's saved overflow list; the tests only
     * call it when that entry is the drive overflow.
     */
    private int overflowDrives()
    {
        return this.receiver.func_189515_b( new NBTTagCompound() ).func_150295_c( "overflow", Constants.NBT.TAG_COMPOUND ).func_150305_b( 0 ).func_74762_e( "count" );
    }

    @Test
    void minedDropsAreFlushedToTheReceiversNetworkAndWhatDoesNotFitOverflows() throws Exception
    {
        this.rig( 600 );
        assertEquals( "appliedenergistics2:mining_absorber_bound#inventory",
                ModelLoader.ITEM_MESHES.get( this.absorber.func_77973_b() ).func_178113_a( this.absorber ).toString() );
        this.mine( 5 );
        // No item entity lands in the world, so all five drops went into the absorber.
        assertTrue( this.world.field_72996_f.isEmpty() );
        assertTrue( this.tooltip().containsAll( java.util.Arrays.asList( "Unlinked", "Stored: 5 items, 1 types", "Space: 999999 bytes" ) ) );

        // After 600 ticks the batch has reached the receiver: 3 drives fill storage slot 0 and the
        // other 2 sit in overflow as one type, while the tooltip still lists them as pending.
        tick( 600 );
        assertEquals( 3, this.storage.getStored( 0 ).getStackSize() );
        assertEquals( 1, this.receiver.getOverflowTypeCount() );
        assertTrue( this.tooltip().containsAll( java.util.Arrays.asList( "Linked", "Pending: 5 items, 1 types" ) ) );
        // Another 200 ticks complete the transfer, and the free space returns to its full 1000000
        // bytes.
        tick( 200 );
        assertFalse( MiningAbsorberHelper.hasPendingTransfer( this.absorber ) );
        assertEquals( "Space: 1000000 bytes", this.tooltip().get( 6 ) );

        // Raising the slot's amount to 5 drains the 2 overflow drives into storage within 20
        // ticks.
        this.storage.setAmount( 0, 5 );
        tick( 20 );
        assertEquals( 5, this.storage.getStored( 0 ).getStackSize() );
        assertEquals( 0, this.receiver.getOverflowTypeCount() );
    }

    @Test
    void limitsHoldForDropsButNotForReturnedItems() throws Exception
    {
        TestGame.start();
        final ItemStack absorber = stack( "mining_absorber" );
        // The first 127 distinct metadata values are each accepted as a new type; the 128th type
        // is refused.
        for( int meta = 0; meta < 127; meta++ )
        {
            assertTrue( MiningAbsorberHelper.insertItem( absorber, new ItemStack( stack( "material" ).func_77973_b(), 1, meta ) ) );
        }
        final ItemStack newType = new ItemStack( stack( "material" ).func_77973_b(), 1, 127 );
        assertFalse( MiningAbsorberHelper.insertItem( absorber, newType ) );
        // With 127 items already held, a flood of 8,000,000 leaves 127 behind, so the item total
        // stops at 8,000,000.
        final ItemStack flood = new ItemStack( stack( "material" ).func_77973_b(), 8_000_000, 0 );
        MiningAbsorberHelper.insertItem( absorber, flood );
        assertEquals( 127, flood.func_190916_E() );

        // forceInjectItem skips both limits: the refused type goes in and the total reaches
        // 8,000,001.
        MiningAbsorberHelper.forceInjectItem( absorber, newType );
        assertEquals( 8_000_001, MiningAbsorberHelper.getStoredItemCount( absorber ) );
        // After stored items are moved to pending, a plain insert is still refused.
        MiningAbsorberHelper.moveStoredToPending( absorber );
        assertFalse( MiningAbsorberHelper.insertItem( absorber, stack( "drive" ) ) );
    }

    @Test
    void pendingBatchesArePolledReconciledAndReturned() throws Exception
    {
        this.rig( 700 );
        this.mine( 5 );
        tick( 800 );
        final UUID id = UUID.randomUUID();
        // Two deliveries with the same transfer id each return true, but overflow grows from 2 to
        // only 3, so the repeated id adds nothing.
        assertTrue( this.receiver.onDelivery( id, Collections.singletonList( ItemMiningAbsorber.itemStackToTransferItem( stack( "drive" ) ) ) ) );
        assertTrue( this.receiver.onDelivery( id, Collections.singletonList( ItemMiningAbsorber.itemStackToTransferItem( stack( "drive" ) ) ) ) );
        assertEquals( 3, this.overflowDrives() );

        // Power goes between a heartbeat and the flush: the batch waits at the service.
        this.mine( 2 );
        tick( 400 );
        this.world.func_175698_g( new BlockPos( 700, 0, 0 ) );
        tick( 200 );
        // The service still lists the batch under the absorber's source id, with the same transfer
        // id the absorber holds.
        final UUID sourceId = MiningAbsorberHelper.getSourceId( this.absorber );
        final UUID waiting = Api.get().transfers().getPendingTransfers( sourceId ).join().get( 0 ).getTransferId();
        assertEquals( waiting, MiningAbsorberHelper.getTransferId( this.absorber ) );
        // With the local id cleared, 60 ticks of polling restore it from the service.
        MiningAbsorberHelper.setTransferId( this.absorber, null );
        tick( 60 );
        assertEquals( waiting, MiningAbsorberHelper.getTransferId( this.absorber ) );
        // Without power the receiver is reported offline; once the cell is back, 60 ticks deliver
        // the 2 waiting drives, taking overflow from 3 to 5.
        tick( 340 );
        assertFalse( MiningAbsorberHelper.isReceiverOnline( this.absorber ) );
        place( this.world, new BlockPos( 700, 0, 0 ), "creative_energy_cell" );
        tick( 60 );
        assertEquals( 5, this.overflowDrives() );
        assertFalse( MiningAbsorberHelper.hasPendingTransfer( this.absorber ) );

        // The receiver's network goes between a heartbeat and the flush: the submit is rejected and
        // resubmitted with its seq until the network is back.
        this.mine( 1 );
        tick( 540 );
        // Unloading 540 ticks into the wait cuts the receiver's network off before the flush.
        this.receiver.onChunkUnload();
        tick( 160 );
        assertNull( MiningAbsorberHelper.getTransferId( this.absorber ) );
        this.receiver.onReady();
        tick( 100 );
        // Sequence 3 counts the three batches submitted so far (5, 2 and 1 drives), and the single
        // drive lands in overflow, making 6.
        assertEquals( 3, MiningAbsorberHelper.getSequence( this.absorber ) );
        assertEquals( 1, this.receiver.getOverflowTypeCount() );
        assertEquals( 6, this.overflowDrives() );

        // A batch the overflow buffer might not hold comes back; each return is claimed once.
        tick( 200 );
        // The absorber is filled with 127 distinct types before the next batch is sent.
        for( int meta = 0; meta < 127; meta++ )
        {
            MiningAbsorberHelper.insertItem( this.absorber, new ItemStack( stack( "material" ).func_77973_b(), 1, meta ) );
        }
        tick( 1000 );
        // After the first return is claimed, the 127 items are back in the absorber and nothing is
        // pending.
        assertEquals( 1, MiningAbsorberHelper.getLastReturnSequence( this.absorber ) );
        assertEquals( 127, MiningAbsorberHelper.getStoredItemCount( this.absorber ) );
        assertFalse( MiningAbsorberHelper.hasPendingTransfer( this.absorber ) );
        tick( 900 );
        // The return sequence moves on to 2 while the stored count stays at 127.
        assertEquals( 2, MiningAbsorberHelper.getLastReturnSequence( this.absorber ) );
        assertEquals( 127, MiningAbsorberHelper.getStoredItemCount( this.absorber ) );
    }
}
