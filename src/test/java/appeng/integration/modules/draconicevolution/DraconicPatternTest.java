/*
 * Tests the Draconic Evolution pattern provider: recipe lookup from a catalyst and unordered
 * ingredients, energy and non-consumed ingredient counts, outputs and tooltips for encoded
 * patterns, and how sendPatternToGrid picks among fusion crafters. Four fusion recipes are added
 * once before all tests, and the first provider's first target is the IPatternTarget used
 * throughout. Patterns are built by encoding inputs, catalyst first, into
 * encoded_specialized_pattern stacks. The delivery test works in one shared world and checks each
 * PatternDeliveryResult in turn, so later sends depend on what earlier ones left in the crafters'
 * pattern slots.
 */
package appeng.integration.modules.draconicevolution;

import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brandon3055.draconicevolution.api.fusioncrafting.FusionRecipeAPI;
import com.brandon3055.draconicevolution.api.fusioncrafting.IFusionRecipe;
import com.brandon3055.draconicevolution.api.fusioncrafting.SimpleFusionRecipe;
import com.brandon3055.draconicevolution.api.itemupgrade.FusionUpgradeRecipe;
import com.brandon3055.draconicevolution.blocks.tileentity.TileCraftingInjector;

import appeng.TestGame;
import appeng.api.AEApi;
import appeng.api.features.IPatternTarget;
import appeng.api.features.PatternDeliveryResult;
import appeng.api.networking.IGrid;
import appeng.api.storage.data.IAEItemStack;
import appeng.helpers.SpecializedPatternHelper;
import appeng.tile.misc.TileDraconicFusionCrafter;
import appeng.util.item.AEItemStack;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class DraconicPatternTest
{
    private static World world;
    private static IPatternTarget target;
    private static ItemStack catalyst;
    private static ItemStack dust;
    private static ItemStack cell;
    private static IFusionRecipe three;

    @BeforeAll
    static void start() throws Exception
    {
        world = TestGame.start();
        target = AEApi.instance().registries().patternProviders().getProviders().get( 0 ).getTargets().get( 0 );
        catalyst = stack( "drive" );
        dust = stack( "material" );
        cell = stack( "mana_storage_cell_1k" );
        // Recipe three makes cable_bus from catalyst drive with energy 1000 and tier 1, from dust,
        // dust and cell.
        three = new SimpleFusionRecipe( stack( "cable_bus" ), catalyst, 1000, 1, dust, dust, cell );
        FusionRecipeAPI.addRecipe( three );
        // The other recipes: grand_assembler from a cell catalyst and three dust,
        // creative_energy_cell from a cell catalyst with dust, cell, cell, and multiblock_proxy
        // from a dust catalyst with five dust.
        FusionRecipeAPI.addRecipe( new SimpleFusionRecipe( stack( "grand_assembler" ), cell, 10, 1, dust, dust, dust ) );
        FusionRecipeAPI.addRecipe( new SimpleFusionRecipe( stack( "creative_energy_cell" ), cell, 10, 1, dust, cell, cell ) );
        FusionRecipeAPI.addRecipe( new SimpleFusionRecipe( stack( "multiblock_proxy" ), dust, 10, 1, dust, dust, dust, dust, dust ) );
    }

    private static ItemStack pattern( ItemStack... inputs )
    {
        // Encodes the inputs as AE stacks under the draconicevolution provider and fusion_crafter
        // target, with no outputs.
        final ItemStack pattern = stack( "encoded_specialized_pattern" );
        SpecializedPatternHelper.encode( pattern, "draconicevolution", "fusion_crafter",
                Arrays.stream( inputs ).map( AEItemStack::fromItemStack ).toArray( IAEItemStack[]::new ), Collections.emptyList() );
        return pattern;
    }

    @Test
    void recipesMatchCatalystAndIngredientsInAnyOrder()
    {
        // The same ingredients in any order find the recipe; cell, cell, dust has the wrong counts
        // and cell, dust is one short, so both give null.
        assertSame( three, DraconicFusion.findRecipe( catalyst, Arrays.asList( cell, dust, dust ) ) );
        assertNull( DraconicFusion.findRecipe( catalyst, Arrays.asList( cell, cell, dust ) ) );
        assertNull( DraconicFusion.findRecipe( catalyst, Arrays.asList( cell, dust ) ) );
        // Expected 3000 for a recipe built with energy 1000 and three ingredients.
        assertEquals( 3000, DraconicFusion.requiredEnergy( three ) );

        final IFusionRecipe upgrade = new FusionUpgradeRecipe( catalyst, catalyst, cell, 5, 2, cell, dust );
        // For the upgrade recipe one of dust and cell is not consumed; the plain recipe consumes
        // both.
        assertEquals( 1, DraconicFusion.nonConsumedIngredients( upgrade, Arrays.asList( dust, cell ) ).size() );
        assertTrue( DraconicFusion.nonConsumedIngredients( three, Arrays.asList( dust, cell ) ).isEmpty() );

        // The null entry is skipped, so catalyst drive with dust, cell, dust matches recipe three
        // and gives cable_bus; an array holding only null gives no outputs.
        final List<IAEItemStack> out = target.getMatchingOutputs( new IAEItemStack[] { AEItemStack.fromItemStack( catalyst ), null,
                AEItemStack.fromItemStack( dust ), AEItemStack.fromItemStack( cell ), AEItemStack.fromItemStack( dust ) }, world );
        assertTrue( ItemStack.func_77989_b( stack( "cable_bus" ), out.get( 0 ).createItemStack() ) );
        assertTrue( target.getMatchingOutputs( new IAEItemStack[] { null }, world ).isEmpty() );

        final List<String> tooltip = new ArrayList<>();
        final ItemStack encoded = pattern( catalyst, dust, cell, dust );
        encoded.func_77973_b().func_77624_a( encoded, world, tooltip, ITooltipFlag.TooltipFlags.NORMAL );
        // Three ingredients need three injectors, and the recipe's tier 1 shows as Wyvern; the
        // leading code sets the line's colour.
        assertEquals( "\u00a77Needs 3 injectors of tier Wyvern", tooltip.get( 0 ) );
    }

    @Test
    void patternsGoToTheCrafterWithLeastWasteThenFewestPatterns()
    {
        // The crafters stand 20 blocks apart, so the cables from x+1 to x+19 join them into one
        // grid.
        final BlockPos x = new BlockPos( 200, 0, 0 );
        final BlockPos y = new BlockPos( 220, 0, 0 );
        final TileDraconicFusionCrafter first = place( world, x, "draconic_fusion_crafter" );
        final TileDraconicFusionCrafter second = place( world, y, "draconic_fusion_crafter" );
        for( int i = 1; i < 20; i++ )
        {
            place( world, x.func_177982_a( i, 0, 0 ), "cable_bus" );
        }
        // Each crafter gets three tier-2 injectors, so at first they are equally suited to
        // three-ingredient recipes.
        for( int i = 0; i < 3; i++ )
        {
            world.func_175690_a( x.func_177982_a( -3, 0, i ), new TileCraftingInjector( 2 ) );
            world.func_175690_a( y.func_177982_a( 3, 0, i ), new TileCraftingInjector( 2 ) );
        }
        // Both crafters share this grid, so every send below can reach either one.
        final IGrid grid = first.getProxy().getNode().getGrid();
        // No crafter is offered before the creative energy cell sits on the cable line and a tick
        // has passed.
        assertEquals( PatternDeliveryResult.NO_TARGET_FOUND, target.sendPatternToGrid( grid, pattern( catalyst, dust, dust, cell ) ) );
        place( world, x.func_177982_a( 10, 1, 0 ), "creative_energy_cell" );
        tick( 1 );

        // equal waste: the second pattern goes to the crafter that holds fewer
        assertEquals( PatternDeliveryResult.SUCCESS, target.sendPatternToGrid( grid, pattern( catalyst, dust, dust, cell ) ) );
        // Both recipes use three injectors and waste none on either crafter; the second pattern
        // goes to the crafter the first did not take, so each holds one in slot 0.
        assertEquals( PatternDeliveryResult.SUCCESS, target.sendPatternToGrid( grid, pattern( cell, dust, dust, dust ) ) );
        assertTrue( !first.getPatternInventory().getStackInSlot( 0 ).func_190926_b() );
        assertTrue( !second.getPatternInventory().getStackInSlot( 0 ).func_190926_b() );

        // one more injector by the second: the first wastes less
        world.func_175690_a( y.func_177982_a( 0, 3, 0 ), new TileCraftingInjector( 1 ) );
        // The second crafter now has four injectors, so a three-ingredient recipe wastes one there
        // and none at the first, which stores it in slot 1.
        assertEquals( PatternDeliveryResult.SUCCESS, target.sendPatternToGrid( grid, pattern( cell, dust, cell, cell ) ) );
        assertTrue( !first.getPatternInventory().getStackInSlot( 1 ).func_190926_b() );

        // The first pattern is already held by a crafter, so it is not sent again.
        assertEquals( PatternDeliveryResult.ALREADY_PRESENT, target.sendPatternToGrid( grid, pattern( catalyst, dust, dust, cell ) ) );
        // Five ingredients need five injectors, more than either crafter has.
        assertEquals( PatternDeliveryResult.NO_MATCHING_INJECTOR, target.sendPatternToGrid( grid, pattern( dust, dust, dust, dust, dust, dust ) ) );
        assertEquals( PatternDeliveryResult.SUCCESS, target.sendPatternToGrid( grid, pattern( dust ) ) );

        // Every slot still empty in both crafters' nine-slot pattern inventories is filled, so no
        // crafter has room left.
        for( TileDraconicFusionCrafter crafter : new TileDraconicFusionCrafter[] { first, second } )
        {
            for( int slot = 0; slot < 9; slot++ )
            {
                crafter.getPatternInventory().insertItem( slot, stack( "drive" ), false );
            }
        }
        assertEquals( PatternDeliveryResult.NO_FREE_SLOT, target.sendPatternToGrid( grid, pattern( cell, cell, dust, cell ) ) );
        assertEquals( PatternDeliveryResult.NO_FREE_SLOT, target.sendPatternToGrid( grid, pattern( dust ) ) );
    }
}
