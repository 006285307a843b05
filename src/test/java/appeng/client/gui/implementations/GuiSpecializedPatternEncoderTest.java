/*
 * Checks the specialized pattern encoder screen end to end. It covers encoding a fusion recipe,
 * sending it to a neighbouring fusion crafter, switching provider tabs and targets with
 * wraparound, requesting blank patterns once they are craftable, and pinning a GUI setting while
 * the screen is open. Setup runs once for the class, so the world, player, encoder and crafter are
 * shared by every test, and state left by one test is seen by the next. A second provider,
 * "Three", is registered whose three targets all reuse the first provider's first target, which
 * gives a tab where target arrows can wrap.
 */
package appeng.client.gui.implementations;

import static appeng.TestGame.click;
import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brandon3055.draconicevolution.api.fusioncrafting.FusionRecipeAPI;
import com.brandon3055.draconicevolution.api.fusioncrafting.SimpleFusionRecipe;
import com.brandon3055.draconicevolution.blocks.tileentity.TileCraftingInjector;

import appeng.TestGame;
import appeng.api.AEApi;
import appeng.api.features.IPatternProvider;
import appeng.api.features.IPatternTarget;
import appeng.client.gui.widgets.GuiEncodeButton;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.client.gui.widgets.ITooltip;
import appeng.container.implementations.ContainerSpecializedPatternEncoder;
import appeng.helpers.SpecializedPatternHelper;
import appeng.me.cache.CraftingGridCache;
import appeng.tile.misc.TileDraconicFusionCrafter;
import appeng.tile.misc.TileSpecializedPatternEncoder;
import appeng.util.item.AEItemStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class GuiSpecializedPatternEncoderTest
{
    private static final Minecraft MC = Minecraft.func_71410_x();
    private static final BlockPos POS = new BlockPos( 301, 0, 0 );
    private static World world;
    private static EntityPlayerMP player;
    private static TileSpecializedPatternEncoder encoder;
    private static TileDraconicFusionCrafter crafter;

    @BeforeAll
    static void start() throws Exception
    {
        world = TestGame.start();
        // Output cable_bus, with drive as the first input (the encoding test checks both) plus two
        // materials.
        FusionRecipeAPI.addRecipe( new SimpleFusionRecipe( stack( "cable_bus" ), stack( "drive" ), 10, 1, stack( "material" ), stack( "material" ) ) );
        // Taken from the first registered provider; get(0) fails unless at least one provider with
        // one target already exists.
        final IPatternTarget fusion = AEApi.instance().registries().patternProviders().getProviders().get( 0 ).getTargets().get( 0 );
        AEApi.instance().registries().patternProviders().register( new IPatternProvider()
        {
            @Override
            public String getId()
            {
                return "three";
            }

            @Override
            public ItemStack getIcon()
            {
                return ItemStack.field_190927_a;
            }

            @Override
            public String getDisplayName()
            {
                return "Three";
            }

            @Override
            public List<IPatternTarget> getTargets()
            {
                // Three copies of the same target, so arrow stepping wraps among three entries.
                return Arrays.asList( fusion, fusion, fusion );
            }

            @Override
            public ResourceLocation getPatternModel()
            {
                return null;
            }
        } );
        // The energy cell sits on one side of the encoder and the fusion crafter on the other,
        // both adjacent along x.
        place( world, POS.func_177982_a( -1, 0, 0 ), "creative_energy_cell" );
        encoder = place( world, POS, "specialized_pattern_encoder" );
        crafter = place( world, POS.func_177982_a( 1, 0, 0 ), "draconic_fusion_crafter" );
        // TileCraftingInjector instances go at z+1 and z+2 from the crafter.
        for( int z = 1; z < 3; z++ )
        {
            world.func_175690_a( crafter.func_174877_v().func_177982_a( 0, 0, z ), new TileCraftingInjector( 1 ) );
        }
        player = TestGame.player( world );
        tick( 1 );
    }

    private static GuiSpecializedPatternEncoder open()
    {
        // Reset to 0 before each open, since theGuiScaleIsPinnedWhileOpen shows that opening sets
        // it to 3 and closing restores the earlier value.
        MC.field_71474_y.field_74335_Z = 0;
        TestGame.use( world, POS, player );
        return (GuiSpecializedPatternEncoder) MC.field_71462_r;
    }

    private static GuiButton button( GuiSpecializedPatternEncoder gui, String message, Class<?> type )
    {
        // A null message matches on type alone; otherwise the button must be an ITooltip with
        // exactly that message. Returns null when nothing matches.
        return gui.field_146292_n.stream().filter( b -> type.isInstance( b ) && ( message == null || b instanceof ITooltip && ( (ITooltip) b ).getMessage().equals( message ) ) )
                .findFirst().orElse( null );
    }

    private static String message( GuiSpecializedPatternEncoder gui ) throws Exception
    {
        // Reads the private sendMessage by reflection, so renaming that field breaks these tests.
        final Field f = GuiSpecializedPatternEncoder.class.getDeclaredField( "sendMessage" );
        f.setAccessible( true );
        return (String) f.get( gui );
    }

    @Test
    void inputsAreEncodedAndTheSentPatternReachesTheFusionCrafter() throws Exception
    {
        final GuiSpecializedPatternEncoder gui = open();
        final ContainerSpecializedPatternEncoder client = (ContainerSpecializedPatternEncoder) gui.field_147002_h;
        final String[] inputs = { "drive", "material", null, "material" };
        encoder.getPatterns().setStackInSlot( 0, stack( "specialized_blank_pattern" ) );
        // Slot 2 is filled first so the null entry below has something to clear.
        click( gui, client.getInputSlots()[2], stack( "drive" ) );
        for( int i = 0; i < inputs.length; i++ )
        {
            // A null entry puts an empty stack in the slot.
            click( gui, client.getInputSlots()[i], inputs[i] == null ? ItemStack.field_190927_a : stack( inputs[i] ) );
        }

        click( gui, button( gui, null, GuiEncodeButton.class ) );
        // Encoding consumes the blank from pattern slot 0 and places the result in slot 1.
        final ItemStack pattern = encoder.getPatterns().getStackInSlot( 1 );
        assertTrue( encoder.getPatterns().getStackInSlot( 0 ).func_190926_b() );
        // The drive put in input 0 is decoded as input 0, and the recipe's cable_bus as the
        // output.
        assertEquals( AEItemStack.fromItemStack( stack( "drive" ) ), new SpecializedPatternHelper( pattern ).getInputs()[0] );
        assertEquals( AEItemStack.fromItemStack( stack( "cable_bus" ) ), new SpecializedPatternHelper( pattern ).getOutputs()[0] );

        click( gui, button( gui, "Send to block", GuiTabButton.class ) );
        // After sending, the crafter's first pattern slot holds a stack matching the encoded one.
        assertTrue( ItemStack.func_77989_b( pattern, crafter.getPatternInventory().getStackInSlot( 0 ) ) );
        assertEquals( "Done", message( gui ) );

        click( gui, button( gui, "Send to block", GuiTabButton.class ) );
        // A second send reports "Nothing to encode". An unknown result key passed to
        // showSendResult leaves the message unchanged.
        assertEquals( "Nothing to encode", message( gui ) );
        MC.func_152344_a( () -> gui.showSendResult( "NO_SUCH_RESULT" ) );
        assertEquals( "Nothing to encode", message( gui ) );
    }

    @Test
    void tabsAndArrowsSelectTargetsAndWrap()
    {
        final GuiSpecializedPatternEncoder gui = open();
        final ContainerSpecializedPatternEncoder server = (ContainerSpecializedPatternEncoder) player.field_71070_bA;
        final ContainerSpecializedPatternEncoder client = (ContainerSpecializedPatternEncoder) gui.field_147002_h;
        // "Three" is the second registered provider, so it has index 1.
        click( gui, button( gui, "Three", GuiTabButton.class ) );
        assertEquals( 1, client.activeProvider );

        // A redraw runs on the client thread before the target buttons of the new tab are looked
        // up.
        MC.func_152344_a( () -> gui.func_73863_a( 0, 0, 0 ) );
        // The first button whose tooltip is "Fusion Crafter" gives target 2, the last of the
        // three.
        click( gui, button( gui, "Fusion Crafter", GuiButton.class ) );
        assertEquals( 2, client.activeTarget );
        MC.func_152344_a( () -> gui.func_73863_a( 0, 0, 0 ) );
        final GuiButton[] arrows = gui.field_146292_n.stream().filter( b -> b instanceof ITooltip && ( (ITooltip) b ).getMessage().equals( "Fusion Crafter" ) )
                .toArray( GuiButton[]::new );
        // From target 2, the second such button gives 0 on the server container, wrapping past the
        // last target.
        click( gui, arrows[1] );
        assertEquals( 0, server.activeTarget );
    }

    @Test
    void refillShowsForACraftableBlankAndRequestsIt()
    {
        final GuiSpecializedPatternEncoder gui = open();
        tick( 1 );
        // Hidden while the blank pattern is not craftable.
        assertFalse( button( gui, "Request blank patterns", GuiTabButton.class ).field_146125_m );
        // After the blank is marked craftable, one tick shows the button, and the first of the 81
        // ME slots holds a craftable stack.
        CraftingGridCache.markCraftable( AEItemStack.fromItemStack( stack( "specialized_blank_pattern" ) ) );
        tick( 1 );
        final GuiButton refill = button( gui, "Request blank patterns", GuiTabButton.class );
        assertTrue( refill.field_146125_m );
        assertEquals( 81, gui.getMeSlots().size() );
        assertTrue( gui.getMeSlots().get( 0 ).getAEStack().isCraftable() );

        // One click issues one crafting request; after a tick, the client container counts one
        // craft in progress.
        click( gui, refill );
        assertEquals( 1, CraftingGridCache.getRequests().size() );
        tick( 1 );
        assertEquals( 1, ( (ContainerSpecializedPatternEncoder) gui.field_147002_h ).craftsInProgress );
    }

    @Test
    void theGuiScaleIsPinnedWhileOpen()
    {
        open();
        // Opening sets it to 3, and closing the screen puts back the 0 that open wrote.
        assertEquals( 3, MC.field_71474_y.field_74335_Z );
        MC.func_152344_a( () -> MC.func_147108_a( null ) );
        assertEquals( 0, MC.field_71474_y.field_74335_Z );
    }
}
