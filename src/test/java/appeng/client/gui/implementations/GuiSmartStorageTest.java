/*
 * Drives the smart storage screen through real clicks and key presses, then checks both the tile
 * and the grid. Before each test a fresh game is started, a creative energy cell goes beside POS,
 * and the storage is placed and opened by using it. One tick then lets the screen settle. As the
 * assertions show, press(2) selects slot 2 for configuring, 10, -1 and -100 change the amount, and
 * press(0) ends configuring and commits the amount.
 */
package appeng.client.gui.implementations;

import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.widgets.GuiNumberBox;
import appeng.container.implementations.ContainerSmartStorage;
import appeng.tile.storage.TileSmartStorage;
import appeng.util.item.AEItemStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class GuiSmartStorageTest
{
    private static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * Every test places its storage at this same position.
     */
    private static final BlockPos POS = new BlockPos( 501, 0, 0 );
    private TileSmartStorage storage;
    private EntityPlayerMP player;
    private GuiSmartStorage gui;

    @BeforeEach
    void open() throws Exception
    {
        final World world = TestGame.start();
        place( world, POS.func_177982_a( -1, 0, 0 ), "creative_energy_cell" );
        world.func_175698_g( POS );
        this.storage = place( world, POS, "smart_storage" );
        this.player = TestGame.player( world );
        TestGame.use( world, POS, this.player );
        this.gui = (GuiSmartStorage) MC.field_71462_r;
        tick( 1 );
    }

    private void press( int id )
    {
        // Fails with NoSuchElementException when no button has the id.
        TestGame.click( this.gui, this.gui.field_146292_n.stream().filter( x -> x.field_146127_k == id ).findFirst().get() );
    }

    private void type( String keys )
    {
        MC.func_152344_a( () ->
        {
            for( char c : keys.toCharArray() )
            {
                try
                {
                    // Backspace is sent as key code 14 with char 0; every other character goes as
                    // itself with key code 0.
                    this.gui.func_73869_a( c == '\b' ? 0 : c, c == '\b' ? 14 : 0 );
                }
                catch( java.io.IOException e )
                {
                    throw new IllegalStateException( e );
                }
            }
        } );
    }

    private String box() throws Exception
    {
        // Reads the private "level" number box by reflection, so renaming that field breaks these
        // tests.
        final Field f = GuiSmartStorage.class.getDeclaredField( "level" );
        f.setAccessible( true );
        return ( (GuiNumberBox) f.get( this.gui ) ).func_146179_b();
    }

    private void configure( int slot, String item )
    {
        this.press( slot );
        // Clicking container slot 36 with the item on the cursor is how these tests set a slot's
        // type.
        TestGame.click( this.gui, this.gui.field_147002_h.field_75151_b.get( 36 ), stack( item ) );
    }

    @Test
    void aConfiguredSlotStoresItsItemUpToItsAmount() throws Exception
    {
        this.configure( 2, "material" );
        assertEquals( 2, ( (ContainerSmartStorage) this.gui.field_147002_h ).getConfiguringSlot() );
        assertEquals( AEItemStack.fromItemStack( stack( "material" ) ), AEItemStack.fromItemStack( this.player.field_71071_by.func_70445_o() ) );
        // Typing "25" and then pressing +10 shows 35. Pressing 0 commits it and leaves configuring
        // mode, which reads as -1.
        this.type( "25" );
        this.press( 10 );
        assertEquals( "35", this.box() );
        this.press( 0 );
        assertEquals( -1, ( (ContainerSmartStorage) this.player.field_71070_bA ).getConfiguringSlot() );
        assertEquals( 35, this.storage.getAmount( 2 ) );

        final IMEMonitor<IAEItemStack> items = this.storage.getProxy().getStorage()
                .getInventory( AEApi.instance().storage().getStorageChannel( IItemStorageChannel.class ) );
        // Of 40 offered, 35 fit the amount and 5 come back. The drive matches no slot, so its
        // single item comes back.
        assertEquals( 5, items.injectItems( AEItemStack.fromItemStack( stack( "material" ) ).setStackSize( 40 ), Actionable.MODULATE, null ).getStackSize() );
        assertEquals( 1, items.injectItems( AEItemStack.fromItemStack( stack( "drive" ) ), Actionable.MODULATE, null ).getStackSize() );
        tick( 1 );
        // A redraw on the client thread refreshes the ME slots before they are read.
        MC.func_152344_a( () -> this.gui.func_73863_a( 0, 0, 0 ) );
        assertEquals( 35, this.gui.getMeSlots().get( 2 ).getAEStack().getStackSize() );
        assertNull( this.gui.getMeSlots().get( 0 ).getAEStack() );

        this.configure( 2, "material" );
        this.press( -1 );
        this.press( 0 );
        // Lowering the amount to 34 leaves 35 stored, so one more item finds no room. Extraction
        // still returns all 35, since it is bounded only by what is stored.
        assertEquals( 34, this.storage.getAmount( 2 ) );
        assertEquals( 1, items.injectItems( AEItemStack.fromItemStack( stack( "material" ) ), Actionable.MODULATE, null ).getStackSize() );
        assertEquals( 35, items.extractItems( AEItemStack.fromItemStack( stack( "material" ) ).setStackSize( 40 ), Actionable.MODULATE, null ).getStackSize() );

        // Clicking container slot 0 with a drive on the cursor must end with a drive in player
        // inventory slot 0.
        TestGame.click( this.gui, this.gui.field_147002_h.field_75151_b.get( 0 ), stack( "drive" ) );
        assertEquals( AEItemStack.fromItemStack( stack( "drive" ) ), AEItemStack.fromItemStack( this.player.field_71071_by.func_70301_a( 0 ) ) );
    }

    @Test
    void theAmountIsClampedToTheLimitTheOtherSlotsLeave() throws Exception
    {
        // Leaves exactly 500 for slot 1.
        this.storage.setAmount( 0, TileSmartStorage.CAPACITY - 500 );
        this.configure( 1, "drive" );
        // Deleting a digit and typing 999 is clamped down to the 500 limit.
        this.type( "\b999" );
        assertEquals( "500", this.box() );
        // Deleting every digit still leaves 500 shown.
        this.type( "\b\b\b" );
        assertEquals( "500", this.box() );
        this.press( -100 );
        assertEquals( "400", this.box() );
        // With shift held, -1 takes 400 down to 0. shiftDown is static, so it is reset for later
        // tests.
        GuiScreen.shiftDown = true;
        this.press( -1 );
        GuiScreen.shiftDown = false;
        assertEquals( "0", this.box() );
    }
}
