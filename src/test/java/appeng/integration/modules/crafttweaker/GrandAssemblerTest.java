/*
 * Drives the GrandAssembler CraftTweaker zen class through script statements and checks the shaped
 * and shapeless recipes that land in GrandAssemblerRecipes. A statement only queues its action;
 * recipes appear after CraftTweakerAPI.applyLateActions, so run calls both and returns the newest
 * recipe, or null if none. The recipe list is global, so it is cleared before each test and again
 * inside a test before a second run that must add nothing.
 */
package appeng.integration.modules.crafttweaker;

import static appeng.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.mc1120.item.MCItemStack;

import appeng.TestGame;
import appeng.helpers.GrandAssemblerRecipes;
import appeng.helpers.GrandAssemblerShapedRecipe;
import appeng.helpers.GrandAssemblerShapelessRecipe;
import appeng.helpers.IGrandAssemblerRecipe;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

class GrandAssemblerTest
{
    private static final String ZEN = "mods.appliedenergistics2.GrandAssembler";
    /**
     * Built after the start because stack lookup needs the mod's items registered.
     */
    private static IItemStack CELL;

    @BeforeAll
    static void start() throws Exception
    {
        TestGame.start();
        CELL = ct( "mana_storage_cell_1k" );
    }

    private static IItemStack ct( String item )
    {
        return new MCItemStack( stack( item ) );
    }

    @BeforeEach
    void clear()
    {
        GrandAssemblerRecipes.getRecipes().clear();
    }

    private static IGrandAssemblerRecipe run( String method, Object outputs, Object ingredients ) throws Exception
    {
        CraftTweakerAPI.runStatement( ZEN, method, outputs, ingredients );
        CraftTweakerAPI.applyLateActions();
        final List<IGrandAssemblerRecipe> recipes = GrandAssemblerRecipes.getRecipes();
        // Returns the last recipe, the one just added, since earlier ones may still be in the
        // list.
        return recipes.isEmpty() ? null : recipes.get( recipes.size() - 1 );
    }

    @Test
    void aScriptsShapedRecipeIsRegisteredAndMatchesItsGrid() throws Exception
    {
        CraftTweakerAPI.runStatement( ZEN, "addShaped", new IItemStack[] { ct( "drive" ) }, new IIngredient[][] { { CELL, null }, { null, ct( "material" ) } } );
        // The add is only queued, so the list stays empty until the late actions run.
        assertTrue( GrandAssemblerRecipes.getRecipes().isEmpty() );
        CraftTweakerAPI.applyLateActions();

        final IGrandAssemblerRecipe recipe = GrandAssemblerRecipes.getRecipes().get( 0 );
        // In this 2x2 grid slots 0 and 3 are the diagonal corners, matching the cell and material
        // of the pattern.
        final InventoryCrafting grid = new InventoryCrafting( null, 2, 2 );
        grid.func_70299_a( 0, stack( "mana_storage_cell_1k" ) );
        grid.func_70299_a( 3, stack( "material" ) );
        assertTrue( recipe.func_77569_a( grid, null ) );
        // An item in slot 1, where the pattern has null, breaks the match; an empty 3x3 grid does
        // not match either.
        grid.func_70299_a( 1, stack( "material" ) );
        assertFalse( recipe.func_77569_a( grid, null ) );
        assertFalse( recipe.func_77569_a( new InventoryCrafting( null, 3, 3 ), null ) );
    }

    @Test
    void raggedRowsArePaddedNullRowsKeptAndEmptyGridsIgnored() throws Exception
    {
        // Rows {CELL}, null, {null, null, CELL}: the widest row gives 3 columns and the null row
        // is kept, so 3 rows. Read row by row, index 1 is padding that accepts an empty stack and
        // index 8 is the last CELL.
        final GrandAssemblerShapedRecipe recipe = (GrandAssemblerShapedRecipe) run( "addShaped", new IItemStack[] { ct( "drive" ) },
                new IIngredient[][] { { CELL }, null, { null, null, CELL } } );
        assertEquals( 3, recipe.getColumns() );
        assertEquals( 3, recipe.getRows() );
        assertTrue( recipe.getGrid().get( 1 ).apply( ItemStack.field_190927_a ) );
        assertTrue( recipe.getGrid().get( 8 ).apply( stack( "mana_storage_cell_1k" ) ) );

        GrandAssemblerRecipes.getRecipes().clear();
        // Rows that are null or empty leave no ingredient, and no recipe is registered.
        assertEquals( null, run( "addShaped", new IItemStack[] { ct( "drive" ) }, new IIngredient[][] { null, {} } ) );
    }

    @Test
    void shapelessDropsNullsAndOutputsKeepAtMostTwoSecondaries() throws Exception
    {
        // Outputs drive, material, null, cable_bus, CELL: drive is the main output, the null is
        // dropped and only two secondaries stay, material then cable_bus, so CELL is lost. The
        // null ingredient is dropped, leaving CELL and material.
        final GrandAssemblerShapelessRecipe recipe = (GrandAssemblerShapelessRecipe) run( "addShapeless",
                new IItemStack[] { ct( "drive" ), ct( "material" ), null, ct( "cable_bus" ), CELL }, new IIngredient[] { CELL, null, ct( "material" ) } );
        assertEquals( 2, recipe.getIngredients().size() );
        assertEquals( 2, recipe.getSecondaryOutputs().size() );
        assertTrue( ItemStack.func_77989_b( stack( "cable_bus" ), recipe.getSecondaryOutputs().get( 1 ) ) );

        // Order does not matter for a shapeless recipe, so slots 7 and 2 match; a third item in
        // slot 4 is more than the two ingredients and fails.
        final InventoryCrafting grid = new InventoryCrafting( null, 3, 3 );
        grid.func_70299_a( 7, stack( "mana_storage_cell_1k" ) );
        grid.func_70299_a( 2, stack( "material" ) );
        assertTrue( recipe.func_77569_a( grid, null ) );
        grid.func_70299_a( 4, stack( "material" ) );
        assertFalse( recipe.func_77569_a( grid, null ) );

        GrandAssemblerRecipes.getRecipes().clear();
        // Only null ingredients means nothing is left to craft from, so no recipe is added.
        assertEquals( null, run( "addShapeless", new IItemStack[] { ct( "drive" ) }, new IIngredient[] { null } ) );
    }

    @Test
    void theActionNamesItsOutput() throws Exception
    {
        CraftTweakerAPI.runStatement( ZEN, "addShapeless", new IItemStack[] { ct( "mana_storage_cell_1k" ) }, new IIngredient[] { CELL } );
        // The queued action's description uses the output's display name; the late actions run
        // afterwards.
        assertEquals( "Adding ME Grand Assembler recipe for 1k ME Mana Storage Cell", CTModule.MODIFICATIONS.get( 0 ).describe() );
        CraftTweakerAPI.applyLateActions();
    }
}
