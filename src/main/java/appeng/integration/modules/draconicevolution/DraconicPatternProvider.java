/*
 * Exposes DraconicEvolution fusion crafting to AE pattern encoding through one target. That target
 * reads flat encoder inputs with the catalyst at index 0 and the ingredients after it, resolves
 * them to a fusion recipe, and reports the output. When delivering an encoded pattern, the target
 * rebuilds the recipe from the pattern. It then places the pattern in the active
 * TileDraconicFusionCrafter on the grid that wastes the fewest injectors. Tooltips use the same
 * recipe reconstruction to show the ingredient count and tier.
 */
package appeng.integration.modules.draconicevolution;

import appeng.api.features.IPatternProvider;
import appeng.api.features.IPatternTarget;
import appeng.api.features.PatternDeliveryResult;
import appeng.api.features.PatternEncoderLayout;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.storage.data.IAEItemStack;
import appeng.core.features.registries.pattern.PatternDelivery;
import appeng.helpers.SpecializedPatternHelper;
import appeng.tile.misc.TileDraconicFusionCrafter;
import appeng.util.item.AEItemStack;

import com.brandon3055.draconicevolution.DEFeatures;
import com.brandon3055.draconicevolution.api.fusioncrafting.IFusionRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

/**
 * Pattern provider for DraconicEvolution's fusion crafting. A single {@link FusionCrafterTarget} covers every fusion
 * recipe. Core matching logic lives in {@link DraconicFusion}.
 */
public class DraconicPatternProvider implements IPatternProvider {

    /**
     * The list is built once per provider, and getTargets hands back this same list every time.
     */
    private final List<IPatternTarget> targets = Collections.singletonList(new FusionCrafterTarget());

    @Override
    public String getId() {
        return DraconicFusion.PROVIDER_ID;
    }

    @Override
    public ItemStack getIcon() {
        return new ItemStack(DEFeatures.fusionCraftingCore);
    }

    @Override
    public String getDisplayName() {
        return "Draconic Evolution";
    }

    @Override
    public List<IPatternTarget> getTargets() {
        return targets;
    }

    @Override
    public ResourceLocation getPatternModel() {
        return new ResourceLocation("appliedenergistics2", "item/specialized_pattern_draconic");
    }

    /** The single registered pattern target, shared by all fusion recipes/tiers. */
    private static final class FusionCrafterTarget implements IPatternTarget {

        /**
         * Built once when the class loads and shared by all calls to getLayout.
         */
        private static final PatternEncoderLayout LAYOUT = buildLayout();

        private static PatternEncoderLayout buildLayout() {
            // There are 13 input slots: index 0 is the catalyst at (275,54), and the 12
            // ingredients sit in two columns at x 234 and 316 with 18 px steps from y 36. For
            // example, row 2 gives indexes 5 and 6 at y 72.
            int[][] inputs = new int[13][];
            inputs[0] = new int[] {275, 54};
            for (int row = 0; row < 6; row++) {
                inputs[1 + row * 2] = new int[] {234, 36 + row * 18};
                inputs[2 + row * 2] = new int[] {316, 36 + row * 18};
            }
            int[][] outputs = new int[][] {new int[] {275, 108}};
            return new PatternEncoderLayout(
                    new ResourceLocation("appliedenergistics2", "textures/guis/pattern_drac.png"),
                    inputs, outputs,
                    new int[] {375, 135},
                    new int[] {417, 135},
                    new int[] {337, 35}
            );
        }

        @Override
        public PatternEncoderLayout getLayout() {
            return LAYOUT;
        }

        @Override
        public String getId() {
            return DraconicFusion.TARGET_FUSION;
        }

        @Override
        public ItemStack getIcon() {
            return new ItemStack(DEFeatures.fusionCraftingCore);
        }

        @Override
        public ItemStack getSendIcon() {
            // Prefers the icon of AE's own fusion crafter block, looked up by registry name, and
            // falls back to the fusion core icon when the lookup gives no usable block.
            Block block = Block.field_149771_c.func_82594_a(new ResourceLocation("appliedenergistics2", "draconic_fusion_crafter"));
            return (block != null && block != Blocks.field_150350_a) ? new ItemStack(block) : getIcon();
        }

        @Override
        public String getDisplayName() {
            return "Fusion Crafter";
        }

        @Override
        public String getJeiCategoryUid() {
            return "DraconicEvolution.Fusion";
        }

        @Override
        public List<IAEItemStack> getMatchingOutputs(IAEItemStack[] flatInputs, World world) {
            // The catalyst must be at index 0; without it no output is reported.
            if (flatInputs.length == 0 || flatInputs[0] == null) {
                return Collections.emptyList();
            }

            ItemStack catalyst = flatInputs[0].createItemStack();
            List<ItemStack> ingredients = new ArrayList<>();
            // Null slots are skipped. Matching ignores order, so gaps or placement in the encoder
            // do not change the result.
            for (int i = 1; i < flatInputs.length; i++) {
                if (flatInputs[i] != null) {
                    ingredients.add(flatInputs[i].createItemStack());
                }
            }

            IFusionRecipe recipe = DraconicFusion.findRecipe(catalyst, ingredients);
            if (recipe == null) {
                return Collections.emptyList();
            }

            // The output is requested with the actual catalyst, because the recipe computes it
            // from that stack.
            ItemStack out = recipe.getRecipeOutput(catalyst);
            if (out == null || out.func_190926_b()) {
                return Collections.emptyList();
            }
            return Collections.singletonList(AEItemStack.fromItemStack(out));
        }

        @Override
        public PatternDeliveryResult sendPatternToGrid(IGrid grid, ItemStack encodedPattern) {
            IFusionRecipe recipe = recipeFor(encodedPattern);
            if (recipe == null) {
                // Recipe doesn't resolve; fall back to plain delivery into a machine's pattern inventory.
                return PatternDelivery.intoMachineInventory(grid, TileDraconicFusionCrafter.class,
                        machine -> ((TileDraconicFusionCrafter) machine).getPatternInventory(), encodedPattern);
            }

            // Tier and ingredient count are what each machine is checked against through
            // injectorWaste.
            final int recipeTier = recipe.getRecipeTier();
            final int needed = recipe.getRecipeIngredients().size();

            // These two flags separate the three failure results at the end. The best values start
            // at their maximum, so the first usable machine always wins.
            boolean foundMachine = false;
            boolean anyFreeSlot = false;
            TileDraconicFusionCrafter best = null;
            int bestSlot = -1;
            int bestWaste = Integer.MAX_VALUE;
            int bestPatterns = Integer.MAX_VALUE;

            for (IGridNode node : grid.getMachines(TileDraconicFusionCrafter.class)) {
                // Inactive nodes are skipped entirely and do not count as a found machine.
                if (!node.isActive() || !(node.getMachine() instanceof TileDraconicFusionCrafter)) {
                    continue;
                }

                TileDraconicFusionCrafter tile = (TileDraconicFusionCrafter) node.getMachine();
                foundMachine = true;

                IItemHandler inv = tile.getPatternInventory();
                int patternCount = 0;
                int freeSlot = -1;
                // Each slot is scanned to find the first free slot and count stored patterns. An
                // identical pattern, matching both item and tag, returns ALREADY_PRESENT at once,
                // even from a full machine.
                for (int i = 0; i < inv.getSlots(); i++) {
                    ItemStack s = inv.getStackInSlot(i);
                    if (s.func_190926_b()) {
                        if (freeSlot < 0) {
                            freeSlot = i;
                        }
                    } else {
                        patternCount++;
                        if (ItemStack.func_179545_c(s, encodedPattern) && ItemStack.func_77970_a(s, encodedPattern)) {
                            return PatternDeliveryResult.ALREADY_PRESENT;
                        }
                    }
                }

                // A full machine cannot take the pattern, but it has already been checked for a
                // duplicate.
                if (freeSlot < 0) {
                    continue;
                }
                anyFreeSlot = true;

                // A negative injector waste means this machine can't run the recipe.
                int waste = tile.injectorWaste(recipeTier, needed);
                if (waste < 0) {
                    continue;
                }
                
                // Compare waste (lower -> better) and then pattern density (lower -> better)
                if (waste < bestWaste || (waste == bestWaste && patternCount < bestPatterns)) {
                    best = tile;
                    bestSlot = freeSlot;
                    bestWaste = waste;
                    bestPatterns = patternCount;
                }
            }

            if (best != null) {
                // A copy is inserted for real, not simulated. Any leftover stack means the slot
                // refused it, which is reported as FAILED.
                ItemStack remainder = best.getPatternInventory().insertItem(bestSlot, encodedPattern.func_77946_l(), false);
                return remainder.func_190926_b() ? PatternDeliveryResult.SUCCESS : PatternDeliveryResult.FAILED;
            }

            // Failure reasons are checked in order: no active machine, then no free slot anywhere,
            // then free slots existed but no machine could run the recipe.
            if (!foundMachine) {
                return PatternDeliveryResult.NO_TARGET_FOUND;
            }
            if (!anyFreeSlot) {
                return PatternDeliveryResult.NO_FREE_SLOT;
            }
            return PatternDeliveryResult.NO_MATCHING_INJECTOR;
        }

        @Override
        public List<String> getEncodedTooltip(ItemStack encodedPattern, World world) {
            // A pattern that no longer resolves gets no extra tooltip line.
            IFusionRecipe recipe = recipeFor(encodedPattern);
            if (recipe == null) {
                return Collections.emptyList();
            }

            int needed = recipe.getRecipeIngredients().size();
            int tier = recipe.getRecipeTier();
            // The tier number is appended to the key, so tier 2 reads ".tier.2". The requires text
            // is then formatted with the ingredient count followed by the tier name.
            String tierName = I18n
                    .func_74838_a("gui.appliedenergistics2.draconic_pattern.tier." + tier);
            String line = TextFormatting.GRAY + String.format(
                    I18n.func_74838_a("gui.appliedenergistics2.draconic_pattern.requires"),
                    needed, tierName);
            return Collections.singletonList(line);
        }

        /** Reconstruct the recipe an encoded specialized pattern describes, or null if it no longer resolves. */
        private static IFusionRecipe recipeFor(ItemStack encodedPattern) {
            // Any Throwable from reading the pattern or looking up the recipe yields null. Callers
            // then fall back to plain delivery or an empty tooltip instead of propagating the
            // error.
            try {
                SpecializedPatternHelper helper = new SpecializedPatternHelper(encodedPattern);
                IAEItemStack[] inputs = helper.getInputs();
                // Uses the same input layout as getMatchingOutputs: catalyst first, and null
                // entries dropped.
                if (inputs.length == 0 || inputs[0] == null) {
                    return null;
                }
                ItemStack catalyst = inputs[0].createItemStack();
                List<ItemStack> ingredients = new ArrayList<>();
                for (int i = 1; i < inputs.length; i++) {
                    if (inputs[i] != null) {
                        ingredients.add(inputs[i].createItemStack());
                    }
                }
                return DraconicFusion.findRecipe(catalyst, ingredients);
            } catch (Throwable fallthrough) {
                return null;
            }
        }
    }
}
