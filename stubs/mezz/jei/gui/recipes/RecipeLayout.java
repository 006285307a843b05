// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.gui.recipes;

import java.awt.Color;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IGuiIngredientGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class RecipeLayout implements IRecipeLayout
{
    private final String categoryUid;
    private final GuiIngredientGroup<ItemStack> itemStacks = new GuiIngredientGroup<>();
    private final GuiIngredientGroup<FluidStack> fluidStacks = new GuiIngredientGroup<>();

    public RecipeLayout( String categoryUid )
    {
        this.categoryUid = categoryUid;
    }

    @Override
    public GuiIngredientGroup<ItemStack> getItemStacks()
    {
        return this.itemStacks;
    }

    @Override
    public GuiIngredientGroup<FluidStack> getFluidStacks()
    {
        return this.fluidStacks;
    }

    @Override
    public IRecipeCategory getRecipeCategory()
    {
        return () -> this.categoryUid;
    }

    public static class GuiIngredientGroup<T> implements IGuiIngredientGroup<T>
    {
        private final Map<Integer, GuiIngredient<T>> guiIngredients = new TreeMap<>();

        public void init( int slotIndex, boolean input, List<T> ingredients )
        {
            this.guiIngredients.put( slotIndex, new GuiIngredient<>( input, ingredients ) );
        }

        @Override
        public Map<Integer, GuiIngredient<T>> getGuiIngredients()
        {
            return this.guiIngredients;
        }

        @Override
        public void set( int slotIndex, List<T> ingredients )
        {
            this.guiIngredients.get( slotIndex ).ingredients = ingredients;
        }
    }

    public static class GuiIngredient<T> implements IGuiIngredient<T>
    {
        private final boolean input;
        private List<T> ingredients;
        public Color highlight;

        GuiIngredient( boolean input, List<T> ingredients )
        {
            this.input = input;
            this.ingredients = ingredients;
        }

        @Override
        public List<T> getAllIngredients()
        {
            return this.ingredients;
        }

        @Override
        public T getDisplayedIngredient()
        {
            // Always the first entry here; real JEI cycles through the list over time.
            return this.ingredients.isEmpty() ? null : this.ingredients.get( 0 );
        }

        @Override
        public boolean isInput()
        {
            return this.input;
        }

        @Override
        public void drawHighlight( Minecraft minecraft, Color color, int xOffset, int yOffset )
        {
            // Only records the color here; real JEI draws the highlight over the slot.
            this.highlight = color;
        }
    }
}
