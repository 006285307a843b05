/*
 * Turns ZenScript calls into Grand Assembler recipes. A recipe is not registered at the call: it
 * is wrapped in an Add action and queued on CTModule.MODIFICATIONS, and
 * GrandAssemblerRecipes.register runs only when that action's apply is invoked. Both entry points
 * share the same ingredient conversion and the same split of the output array into one main stack
 * and up to two secondary stacks.
 */
package appeng.integration.modules.crafttweaker;

import appeng.helpers.GrandAssemblerRecipes;
import appeng.helpers.GrandAssemblerShapedRecipe;
import appeng.helpers.GrandAssemblerShapelessRecipe;
import appeng.helpers.IGrandAssemblerRecipe;

import crafttweaker.IAction;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * ZenScript:
 * {@code mods.appliedenergistics2.GrandAssembler.addShaped(IItemStack[] output, IIngredient[][] ingredients);}
 * {@code mods.appliedenergistics2.GrandAssembler.addShapeless(IItemStack[] output, IIngredient[] ingredients);}
 */
@ZenClass("mods.appliedenergistics2.GrandAssembler")
@SuppressWarnings("unused")
public class GrandAssembler {

    private GrandAssembler() {
    }

    /**
     * Shaped Grand Assembler recipe. {@code ingredients[row][col]} with {@code null} for empty slots. The first output
     * stack is the main output, the next two are secondary outputs.
     */
    @ZenMethod
    public static void addShaped(IItemStack[] output, IIngredient[][] ingredients) {
        int rows = ingredients.length;
        // The grid width is the widest non-null row, and shorter rows are padded. For example,
        // rows of length 2 and 3 give a grid three columns wide.
        int columns = 0;
        for (IIngredient[] row : ingredients) {
            if (row != null)
                columns = Math.max(columns, row.length);
        }

        // An empty or all-null ingredient array makes no recipe and reports nothing.
        if (columns == 0 || rows == 0)
            return;

        // Each slot starts as the same default ingredient that toIngredient returns for an empty
        // match, so slots given as null or left by short rows keep that value.
        NonNullList<Ingredient> grid = NonNullList.func_191197_a(columns * rows, Ingredient.field_193370_a);

        for (int r = 0; r < rows; r++) {
            IIngredient[] row = ingredients[r];
            if (row == null)
                continue;
            for (int c = 0; c < row.length; c++) {
                // Slots are stored row-major. With 3 columns, row 1 column 2 lands at index 1*3+2
                // = 5.
                if (row[c] != null)
                    grid.set(r * columns + c, toIngredient(row[c]));
            }
        }

        // The recipe is only queued here; it becomes active when CTModule applies the action.
        CTModule.MODIFICATIONS.add(new Add(
                new GrandAssemblerShapedRecipe(
                        columns, rows,
                        grid,
                        mainOutput(output),
                        secondaryOutputs(output))));
    }

    /**
     * Shapeless Grand Assembler recipe. The first output stack is the main output, the next two are secondary outputs.
     */
    @ZenMethod
    public static void addShapeless(IItemStack[] output, IIngredient[] ingredients) {
        // Null ingredients are dropped, so {a, null, b} becomes a two-ingredient shapeless recipe.
        NonNullList<Ingredient> ings = NonNullList.func_191196_a();
        for (IIngredient ingredient : ingredients) {
            if (ingredient != null)
                ings.add(toIngredient(ingredient));
        }

        // With nothing left after filtering, no recipe is queued.
        if (ings.isEmpty())
            return;

        CTModule.MODIFICATIONS.add(new Add(
                new GrandAssemblerShapelessRecipe(
                        mainOutput(output),
                        ings,
                        secondaryOutputs(output))));
    }

    private static Ingredient toIngredient(IIngredient ingredient) {
        // An ingredient that CTModule cannot turn into stacks, or that yields none, becomes the
        // default ingredient rather than failing.
        Collection<ItemStack> stacks = CTModule.toStacks(ingredient)
                .orElse(Collections.emptyList());
        return stacks.isEmpty() ? Ingredient.field_193370_a
                : Ingredient.func_193369_a(stacks.toArray(new ItemStack[0]));
    }

    private static ItemStack mainOutput(IItemStack[] output) {
        // A null or empty output array gives the same ItemStack constant that IJEI returns by
        // default.
        return output == null || output.length == 0 ? ItemStack.field_190927_a : CTModule.toStack(output[0]);
    }

    private static NonNullList<ItemStack> secondaryOutputs(IItemStack[] output) {
        NonNullList<ItemStack> secondaries = NonNullList.func_191196_a();
        if (output == null)
            return secondaries;

        // Index 0 is the main output, so scanning starts at 1 and stops once two stacks have been
        // kept. With five outputs where output[1] fails the check, the secondaries come from
        // output[2] and output[3].
        for (int i = 1; i < output.length && secondaries.size() < 2; i++) {
            ItemStack s = CTModule.toStack(output[i]);
            if (!s.func_190926_b())
                secondaries.add(s);
        }

        return secondaries;
    }

    /**
     * Deferred registration action queued by both builders; describe labels it by the recipe's
     * output name.
     */
    private static class Add implements IAction {

        private final IGrandAssemblerRecipe recipe;

        private Add(IGrandAssemblerRecipe recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            GrandAssemblerRecipes.register(recipe);
        }

        @Override
        public String describe() {
            return "Adding ME Grand Assembler recipe for " + recipe.func_77571_b().func_82833_r();
        }
    }
}
