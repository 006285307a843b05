/*
 * Tests JEI recipe transfer into the specialized pattern encoder. Before each test a fresh game
 * places a creative energy cell next to an encoder, gives a player a drive in the first inventory
 * slot and has the player use the encoder; the container of the screen that opens is where
 * transfers go. layout builds a RecipeLayout whose stacks are all inputs except the last, the
 * output, and transfer runs JeiStarter.transferRecipe as a task on the Minecraft instance and
 * returns its error, null on success. The tests cover items, fluids and outputs, refused
 * categories, skipped tagged inputs, the output limit, missing-input highlighting and the extra
 * button that requests crafting.
 */
package appeng.integration.modules.jei;

import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.gui.elements.GuiIconButtonSmall;
import mezz.jei.gui.recipes.RecipeLayout;
import mezz.jei.startup.JeiStarter;

import appeng.TestGame;
import appeng.bootstrap.ItemRendering;
import appeng.container.implementations.ContainerSpecializedPatternEncoder;
import appeng.fluids.items.FakeItemRegister;
import appeng.fluids.mana.ManaIntegration;
import appeng.me.cache.CraftingGridCache;
import appeng.tile.misc.TileSpecializedPatternEncoder;
import appeng.util.item.AEItemStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelDynBucket;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fluids.FluidStack;

class RecipeTransferTest
{
    private static final Minecraft MC = Minecraft.func_71410_x();
    private static final BlockPos POS = new BlockPos( 401, 0, 0 );
    private World world;
    private EntityPlayerMP player;
    private TileSpecializedPatternEncoder encoder;
    private ContainerSpecializedPatternEncoder container;

    @BeforeEach
    void open() throws Exception
    {
        this.world = TestGame.start();
        place( this.world, POS.func_177982_a( -1, 0, 0 ), "creative_energy_cell" );
        // POS is cleared first so the encoder is placed on an empty position.
        this.world.func_175698_g( POS );
        this.encoder = place( this.world, POS, "specialized_pattern_encoder" );
        this.player = TestGame.player( this.world );
        // The player holds a drive, so layouts that use a drive as input do not count it as
        // missing.
        this.player.field_71071_by.field_70462_a.set( 0, stack( "drive" ) );
        TestGame.use( this.world, POS, this.player );
        // The container is taken from the screen that the use just opened.
        this.container = (ContainerSpecializedPatternEncoder) ( (GuiContainer) MC.field_71462_r ).field_147002_h;
    }

    private static RecipeLayout layout( String category, ItemStack... inputsThenOutput )
    {
        final RecipeLayout layout = new RecipeLayout( category );
        for( int i = 0; i < inputsThenOutput.length; i++ )
        {
            // Index i becomes slot i; every stack before the last is an input, so a single stack
            // is an output only.
            layout.getItemStacks().init( i, i < inputsThenOutput.length - 1, Collections.singletonList( inputsThenOutput[i] ) );
        }
        return layout;
    }

    private IRecipeTransferError transfer( RecipeLayout layout )
    {
        final IRecipeTransferError[] error = new IRecipeTransferError[1];
        // The error is read right after scheduling, so the test relies on the task having run by
        // then.
        MC.func_152344_a( () -> error[0] = JeiStarter.transferRecipe( this.container, layout, this.player, false ) );
        return error[0];
    }

    @Test
    void aRecipesItemsFluidsAndOutputArriveInTheEncoder()
    {
        final RecipeLayout layout = layout( "minecraft.smelting", stack( "drive" ), stack( "cable_bus" ) );
        // The mana fluid at slot 5 is an input of 1000.
        layout.getFluidStacks().init( 5, true, Collections.singletonList( new FluidStack( ManaIntegration.getManaFluid(), 1000 ) ) );

        assertNull( this.transfer( layout ) );
        assertTrue( ItemStack.func_77989_b( stack( "drive" ), this.encoder.getInputs().getStackInSlot( 0 ) ) );
        // The fluid lands in input 1 as an item, and FakeItemRegister.getStack gives back its
        // FluidStack with the full 1000.
        assertEquals( 1000, ( (FluidStack) FakeItemRegister.getStack( this.encoder.getInputs().getStackInSlot( 1 ) ) ).amount );
        assertTrue( ItemStack.func_77989_b( stack( "cable_bus" ), this.encoder.getOutputs().getStackInSlot( 0 ) ) );

        // The fluid packet item is drawn with the built-in dynamic bucket model under its own
        // inventory variant.
        assertTrue( ItemRendering.BUILT_IN_MODELS.get( "models/item/builtin/fluid_packet" ) instanceof ModelDynBucket );
        assertEquals( "appliedenergistics2:builtin/fluid_packet#inventory", ModelLoader.ITEM_MODELS.get( Item.func_111206_d( "appliedenergistics2:fluid_packet" ) ).toString() );
    }

    @Test
    void blacklistedAndGrandAssemblerCategoriesAreRefused()
    {
        for( String category : new String[] { "minecraft.anvil", "appliedenergistics2.grand_assembler" } )
        {
            // The anvil category and the grand assembler's own category are both refused with an
            // INTERNAL error.
            assertSame( IRecipeTransferError.Type.INTERNAL, this.transfer( layout( category, stack( "drive" ), stack( "cable_bus" ) ) ).getType() );
        }
    }

    @Test
    void taggedIngredientsAreSkippedAndAtMostThreeOutputsKept()
    {
        final ItemStack tagged = stack( "material" );
        // This tag makes the transfer skip the material, so the drive after it lands in input 0.
        tagged.func_77983_a( "borealis:do_not_transfer", new NBTTagByte( (byte) 1 ) );
        final RecipeLayout layout = layout( "minecraft.smelting", tagged, stack( "drive" ), stack( "cable_bus" ) );
        // With cable_bus the layout now has four outputs; only three are kept, so output slot 2
        // holds a material.
        for( int i = 0; i < 3; i++ )
        {
            layout.getItemStacks().init( 10 + i, false, Collections.singletonList( stack( i == 2 ? "drive" : "material" ) ) );
        }

        assertNull( this.transfer( layout ) );
        assertTrue( ItemStack.func_77989_b( stack( "drive" ), this.encoder.getInputs().getStackInSlot( 0 ) ) );
        assertTrue( ItemStack.func_77989_b( stack( "material" ), this.encoder.getOutputs().getStackInSlot( 2 ) ) );
    }

    @Test
    void missingInputsAreRedCraftableOnesPassAndTheHammerNeedsACraftableOutput()
    {
        final RecipeLayout layout = layout( "minecraft.smelting", stack( "material" ), stack( "cable_bus" ), stack( "grand_assembler" ) );
        // cable_bus is marked craftable and a tick passes; material is neither held nor craftable.
        CraftingGridCache.markCraftable( AEItemStack.fromItemStack( stack( "cable_bus" ) ) );
        tick( 1 );

        final IRecipeTransferError error = this.transfer( layout );
        // A missing input gives a USER error and nothing is written to the encoder.
        assertSame( IRecipeTransferError.Type.USER, error.getType() );
        assertTrue( this.encoder.getInputs().getStackInSlot( 0 ).func_190926_b() );
        error.showError( MC, 0, 0, layout, 0, 0 );
        // Showing the error tints the missing material red at 0.4 alpha and leaves the craftable
        // cable_bus plain.
        assertEquals( new Color( 1.0f, 0.0f, 0.0f, 0.4f ), layout.getItemStacks().getGuiIngredients().get( 0 ).highlight );
        assertNull( layout.getItemStacks().getGuiIngredients().get( 1 ).highlight );
        // A layout whose only input is craftable transfers without error.
        assertNull( this.transfer( layout( "minecraft.smelting", stack( "cable_bus" ), stack( "drive" ) ) ) );
        assertTrue( ItemStack.func_77989_b( stack( "cable_bus" ), this.encoder.getInputs().getStackInSlot( 0 ) ) );

        final RecipeTransferHandler<ContainerSpecializedPatternEncoder> handler = (RecipeTransferHandler<ContainerSpecializedPatternEncoder>) JeiStarter
                .getHandler( this.container );
        // The extra button appears only when the output is craftable: grand_assembler is not, a
        // lone cable_bus is.
        assertNull( handler.createAdditionalTransferButton( this.container, layout, this.player ) );
        final GuiButton hammer = handler.createAdditionalTransferButton( this.container, layout( "minecraft.smelting", stack( "cable_bus" ) ), this.player );
        assertTrue( hammer instanceof GuiIconButtonSmall );
        // Clicking the button records one crafting request.
        MC.func_152344_a( () -> hammer.func_146116_c( MC, 0, 0 ) );
        assertEquals( 1, CraftingGridCache.getRequests().size() );
    }
}
