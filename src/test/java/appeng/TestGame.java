/*
 * Drives an in-process game for GUI tests. start launches it and returns a server world, and
 * player makes one player object serve both the server list and the client. place and stack build
 * blocks and items from the mod's namespace, tick advances the server synchronously, and use and
 * click simulate interaction. Clicks are scheduled on the Minecraft thread through func_152344_a.
 */
package appeng;

import java.io.File;
import java.io.IOException;

import appeng.api.storage.data.IAEFluidStack;
import appeng.fluids.mana.ManaIntegration;
import appeng.fluids.util.AEFluidStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.HostLauncher;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public final class TestGame
{
    public static World start() throws Exception
    {
        // Game files go under target/run and the client side is launched. The server world comes
        // from func_71218_a(0).
        HostLauncher.start( new File( "target/run" ), Side.CLIENT, HostLauncher.STAND_IN_MODS );
        return server().func_71218_a( 0 );
    }

    /**
     * A player on the server, who is also the client's player.
     */
    public static EntityPlayerMP player( World world )
    {
        final EntityPlayerMP player = new EntityPlayerMP( world, "tester" );
        // The list is cleared first so this player is its only entry, even when a test class calls
        // player more than once.
        server().func_184103_al().func_181057_v().clear();
        server().func_184103_al().func_181057_v().add( player );
        Minecraft.func_71410_x().field_71439_g = player;
        Minecraft.func_71410_x().field_71441_e = world;
        return player;
    }

    public static void use( World world, BlockPos pos, EntityPlayerMP player )
    {
        // Calls the block's func_180639_a as the given player, with the main hand, the UP face and
        // a zero hit point.
        world.func_180495_p( pos ).func_177230_c().func_180639_a( world, pos, world.func_180495_p( pos ), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0,
                0 );
    }

    public static void click( GuiScreen gui, GuiButton button )
    {
        // Clicks at the button's field_146128_h, field_146129_i point.
        click( gui, button.field_146128_h, button.field_146129_i );
    }

    public static void click( GuiContainer gui, Slot slot, ItemStack cursor )
    {
        // The given stack is set through func_70437_b on the client player's inventory before the
        // click.
        Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70437_b( cursor );
        click( gui, gui.getGuiLeft() + slot.field_75223_e, gui.getGuiTop() + slot.field_75221_f );
    }

    private static void click( GuiScreen gui, int x, int y )
    {
        // Press, release and a redraw run in one task, so the screen reflects the click when the
        // task ends. The checked IOException is rethrown unchecked because it cannot leave the
        // Runnable.
        Minecraft.func_71410_x().func_152344_a( () ->
        {
            try
            {
                gui.func_73864_a( x, y, 0 );
            }
            catch( IOException e )
            {
                throw new IllegalStateException( e );
            }
            gui.func_146286_b( x, y, 0 );
            gui.func_73863_a( 0, 0, 0 );
        } );
    }

    public static MinecraftServer server()
    {
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    public static void tick( int ticks )
    {
        for( int i = 0; i < ticks; i++ )
        {
            // Each call runs one server tick on the calling thread.
            server().func_71217_p();
        }
    }

    @SuppressWarnings( "unchecked" )
    public static <T extends TileEntity> T place( World world, BlockPos pos, String block )
    {
        world.func_175656_a( pos, ForgeRegistries.BLOCKS.getValue( new ResourceLocation( "appliedenergistics2", block ) ).func_176223_P() );
        // Unchecked: a T other than the placed tile's class fails with ClassCastException at the
        // caller.
        return (T) world.func_175625_s( pos );
    }

    public static ItemStack stack( String item )
    {
        return new ItemStack( Item.func_111206_d( "appliedenergistics2:" + item ) );
    }

    public static IAEFluidStack mana( long amount )
    {
        // The fluid stack is created at size 1 and then resized to amount.
        return AEFluidStack.fromFluidStack( new FluidStack( ManaIntegration.getManaFluid(), 1 ) ).setStackSize( amount );
    }
}
