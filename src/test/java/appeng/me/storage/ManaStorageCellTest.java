/*
 * Tests the mana storage cell in several areas. These cover lookup through the cell registry on
 * the fluid channel, partial accept and extract with simulation, and refusal of other fluids and
 * empty input. They also cover byte and type accounting, the tooltip, and returning the parts on
 * sneak use or crafting. A cell's amount lives in the item's tag and is written there by persist.
 */
package appeng.me.storage;

import static appeng.TestGame.mana;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.storage.ICellInventory;
import appeng.api.storage.ICellInventoryHandler;
import appeng.api.storage.channels.IFluidStorageChannel;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEFluidStack;
import appeng.fluids.items.ManaStorageCell;
import appeng.fluids.util.AEFluidStack;
import appeng.items.materials.MaterialType;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

class ManaStorageCellTest
{
    /**
     * This is 1024 bytes at 2000 mana per byte, as the byte figures below show (2500 mana uses 2
     * bytes).
     */
    private static final long CAPACITY = 1024L * 2000L;
    private static ManaStorageCell cellItem;
    /**
     * Collects each inventory the registry hands to its save callback, so a test can check which
     * inventory asked to be saved.
     */
    private static final List<ICellInventory<?>> saved = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception
    {
        TestGame.start();
        cellItem = (ManaStorageCell) Item.func_111206_d( "appliedenergistics2:mana_storage_cell_1k" );
    }

    private static ICellInventoryHandler<IAEFluidStack> handler( ItemStack cell )
    {
        return AEApi.instance().registries().cell().getCellInventory( cell, saved::add,
                AEApi.instance().storage().getStorageChannel( IFluidStorageChannel.class ) );
    }

    @Test
    void manaGoesInAndOutThroughTheRegistry()
    {
        final ItemStack cell = new ItemStack( cellItem );
        final ICellInventoryHandler<IAEFluidStack> h = handler( cell );

        // One over-full insert leaves exactly the 500 over capacity.
        assertEquals( 500, h.injectItems( mana( CAPACITY + 500 ), Actionable.MODULATE, null ).getStackSize() );
        assertEquals( 300, h.extractItems( mana( 300 ), Actionable.MODULATE, null ).getStackSize() );
        h.getCellInv().persist();

        // After persist the tag holds the new amount, and the channel's listing reports the same
        // single stack.
        assertEquals( CAPACITY - 300, ManaCellInventory.readStoredMana( cell ) );
        final IAEFluidStack listed = h.getAvailableItems( h.getChannel().createList() ).iterator().next();
        assertEquals( CAPACITY - 300, listed.getStackSize() );
        assertSame( h.getCellInv(), saved.get( saved.size() - 1 ) );
        // The same cell asked for on the item channel yields no handler.
        assertNull( AEApi.instance().registries().cell().getCellInventory( cell, null,
                AEApi.instance().storage().getStorageChannel( IItemStorageChannel.class ) ) );
    }

    @Test
    void partialAcceptAndExtractAndSimulation()
    {
        final ICellInventoryHandler<IAEFluidStack> h = handler( new ItemStack( cellItem ) );
        h.injectItems( mana( CAPACITY - 1000 ), Actionable.MODULATE, null );

        // With 1000 free, a simulated 3000 returns 2000 and stores nothing.
        assertEquals( 2000, h.injectItems( mana( 3000 ), Actionable.SIMULATE, null ).getStackSize() );
        assertEquals( CAPACITY - 1000, h.getCellInv().getStoredItemCount() );
        // A null result means the whole 1000 was taken; the cell is then full and returns all 7.
        assertNull( h.injectItems( mana( 1000 ), Actionable.MODULATE, null ) );
        assertEquals( 7, h.injectItems( mana( 7 ), Actionable.MODULATE, null ).getStackSize() );
        // Extract hands back at most what is stored, here the full capacity.
        assertEquals( CAPACITY, h.extractItems( mana( CAPACITY + 1 ), Actionable.SIMULATE, null ).getStackSize() );
        assertEquals( CAPACITY, h.getCellInv().getStoredItemCount() );
    }

    @Test
    void nonManaAndEmptyInputAreRefused()
    {
        final ICellInventoryHandler<IAEFluidStack> h = handler( new ItemStack( cellItem ) );
        final IAEFluidStack water = AEFluidStack.fromFluidStack( new FluidStack( new Fluid( "water", null, null ), 100 ) );

        // Water comes back as the same object, untouched.
        assertSame( water, h.injectItems( water, Actionable.MODULATE, null ) );
        // Zero mana is returned as a zero-size stack, not as null.
        assertEquals( 0, h.injectItems( mana( 0 ), Actionable.MODULATE, null ).getStackSize() );
        assertNull( h.injectItems( null, Actionable.MODULATE, null ) );
        // Extracting from an empty cell gives null; after 10 mana go in, extracting water still
        // gives null.
        assertNull( h.extractItems( mana( 10 ), Actionable.MODULATE, null ) );
        h.injectItems( mana( 10 ), Actionable.MODULATE, null );
        assertNull( h.extractItems( water, Actionable.MODULATE, null ) );
        // An item that isn't a mana cell has no cell inventory.
        assertNull( ManaCellInventory.getCell( new ItemStack( Item.func_111206_d( "appliedenergistics2:material" ) ), null ) );
    }

    @Test
    void bytesTypesStatusAndTheTagFollowTheAmount()
    {
        final ItemStack cell = new ItemStack( cellItem );
        final ICellInventory<IAEFluidStack> inv = handler( cell ).getCellInv();
        assertTrue( inv.canHoldNewItem() );
        assertEquals( 0, inv.getStoredItemTypes() );

        inv.injectItems( mana( 2500 ), Actionable.MODULATE, null );
        // 2500 mana takes ceil(2500 / 2000) = 2 bytes, leaving 1022 free, and those 2 bytes still
        // have room for 4000 - 2500 = 1500.
        assertEquals( 1022, inv.getFreeBytes() );
        assertEquals( 1500, inv.getUnusedItemCount() );
        // The cell holds a single type, so one stored type leaves none.
        assertEquals( 0, inv.getRemainingItemTypes() );
        // Status is 1 while there is room and 3 once full.
        assertEquals( 1, inv.getStatusForCell() );

        inv.injectItems( mana( CAPACITY ), Actionable.MODULATE, null );
        assertEquals( 0, inv.getUnusedItemCount() );
        assertEquals( 3, inv.getStatusForCell() );

        // Emptying and persisting removes the manaStored key instead of writing zero.
        inv.extractItems( mana( CAPACITY ), Actionable.MODULATE, null );
        inv.persist();
        assertFalse( cell.func_77978_p().func_74764_b( "manaStored" ) );
    }

    @Test
    void tooltipShowsBytesTypesAndStoredMana()
    {
        final ItemStack cell = new ItemStack( cellItem );
        ManaCellInventory.getCell( cell, null ).injectItems( mana( 4001 ), Actionable.MODULATE, null );
        final List<String> lines = new ArrayList<>();

        cellItem.func_77624_a( cell, null, lines, ITooltipFlag.TooltipFlags.NORMAL );

        // 4001 mana needs ceil(4001 / 2000) = 3 bytes.
        assertEquals( "3 of 1024 Bytes Used", lines.get( 0 ) );
        assertEquals( "1 of 1 Types", lines.get( 1 ) );
        assertEquals( "Mana: 4001 / " + CAPACITY, lines.get( 2 ) );
    }

    @Test
    void sneakUseGivesBackComponentAndHousingOnlyWhenEmpty()
    {
        final World world = new World( false );
        final EntityPlayer player = new EntityPlayer( world, "tester" );
        // Sneaking is on for both uses below.
        player.func_70095_a( true );
        final ItemStack full = new ItemStack( cellItem );
        ManaCellInventory.getCell( full, null ).injectItems( mana( 1 ), Actionable.MODULATE, null );
        player.func_184611_a( EnumHand.MAIN_HAND, full );

        // A cell holding mana is left in the hand unchanged.
        cellItem.func_77659_a( world, player, EnumHand.MAIN_HAND );
        assertSame( full, player.func_184586_b( EnumHand.MAIN_HAND ) );

        final ItemStack empty = new ItemStack( cellItem );
        player.func_184611_a( EnumHand.MAIN_HAND, empty );
        // Slots 1 to 35 are filled so only slot 0, where the used cell was, can take a returned
        // part.
        for( int i = 1; i < 36; i++ )
        {
            player.field_71071_by.field_70462_a.set( i, new ItemStack( cellItem ) );
        }
        cellItem.func_77659_a( world, player, EnumHand.MAIN_HAND );

        // The component takes slot 0, and the housing, with nowhere else to go, is dropped into
        // the world.
        assertTrue( ItemStack.func_77989_b( MaterialType.MANA_CELL_1K_PART.stack( 1 ), player.field_71071_by.func_70301_a( 0 ) ) );
        assertTrue( ItemStack.func_77989_b( MaterialType.MANA_CELL_HOUSING.stack( 1 ), ( (EntityItem) world.field_72996_f.get( 0 ) ).func_92059_d() ) );
    }

    @Test
    void craftingLeavesTheHousingBehind()
    {
        final ItemStack cell = new ItemStack( cellItem );
        // Crafting with the cell leaves the housing in the grid as its container item.
        assertTrue( cellItem.hasContainerItem( cell ) );
        assertTrue( ItemStack.func_77989_b( MaterialType.MANA_CELL_HOUSING.stack( 1 ), cellItem.getContainerItem( cell ) ) );
    }
}
