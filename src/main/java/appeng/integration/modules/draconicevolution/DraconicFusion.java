package appeng.integration.modules.draconicevolution;

import com.brandon3055.draconicevolution.api.OreDictHelper;
import com.brandon3055.draconicevolution.api.fusioncrafting.FusionRecipeAPI;
import com.brandon3055.draconicevolution.api.fusioncrafting.IFusionRecipe;
import com.brandon3055.draconicevolution.api.itemupgrade.FusionUpgradeRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/**
 * Shared logic between the DraconicEvolution {@link appeng.api.features.IPatternProvider} and the AE machine it
 * targets. The catalyst and the reagent/upgrade items come in as flat lists; here they are matched against DE's
 * fusion recipe registry.
 */
public final class DraconicFusion {

    public static final String PROVIDER_ID = "draconicevolution";
    /** The single AE-side {@code IPatternTarget} for every fusion recipe/tier. */
    public static final String TARGET_FUSION = "fusion_crafter";

    private DraconicFusion() {
    }

    /**
     * Find the fusion recipe matching a catalyst and a list of reagent/upgrade items, or null. Matching checks the
     * catalyst plus an order-insensitive multiset comparison of the ingredients.
     */
    @Nullable
    public static IFusionRecipe findRecipe(ItemStack catalyst, List<ItemStack> ingredients) {
        // An empty catalyst can never match, so the registry scan is skipped.
        if (catalyst.func_190926_b()) {
            return null;
        }

        // Returns the first recipe in registry order that matches; later matching recipes are
        // never seen.
        for (IFusionRecipe recipe : FusionRecipeAPI.getRecipes()) {
            if (!recipe.isRecipeCatalyst(catalyst)) {
                continue;
            }
            if (!ingredientsMatch(recipe.getRecipeIngredients(), ingredients)) {
                continue;
            }
            return recipe;
        }

        return null;
    }

    /** True if the two lists contain the same items with the same multiplicities (order-insensitive). */
    private static boolean ingredientsMatch(List recipeIngredients, List<ItemStack> placed) {
        // A size check first rejects lists of different lengths, since a multiset match needs
        // equal counts.
        if (recipeIngredients.size() != placed.size()) {
            return false;
        }

        // Working copy: each placed stack removes exactly one matching recipe entry, so duplicates
        // must be matched once each.
        List<Object> remaining = new ArrayList<>(recipeIngredients);
        for (ItemStack stack : placed) {
            boolean consumed = false;
            for (Iterator<Object> it = remaining.iterator(); it.hasNext(); ) {
                if (OreDictHelper.areStacksEqual(it.next(), stack)) {
                    it.remove();
                    consumed = true;
                    break;
                }
            }
            if (!consumed) {
                return false;
            }
        }
        // Given equal sizes and every placed stack consumed, this always holds; it stays as a
        // final guard.
        return remaining.isEmpty();
    }

    /** Total fusion energy demand: the per-ingredient cost times the number of ingredients. */
    public static long requiredEnergy(IFusionRecipe recipe) {
        // E.g. a cost of 1000 per ingredient with 8 ingredients gives 8000.
        return recipe.getIngredientEnergyCost() * recipe.getRecipeIngredients().size();
    }

    /**
     * Copies of the ingredients matching an upgrade recipe's upgrade key; empty for any other recipe.
     */
    public static List<ItemStack> nonConsumedIngredients(IFusionRecipe recipe, List<ItemStack> ingredients) {
        // Only upgrade recipes keep an ingredient; every other fusion recipe consumes all of them.
        if (!(recipe instanceof FusionUpgradeRecipe)) {
            return Collections.emptyList();
        }

        ItemStack key = ((FusionUpgradeRecipe) recipe).upgradeKey;
        if (key.func_190926_b()) {
            return Collections.emptyList();
        }

        List<ItemStack> kept = new ArrayList<>();
        for (ItemStack stack : ingredients) {
            // Copies are returned so callers cannot alter the caller's list entries.
            if (!stack.func_190926_b() && stack.func_77969_a(key)) {
                kept.add(stack.func_77946_l());
            }
        }
        return kept;
    }
}
