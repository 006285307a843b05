/*
 * Scans an item handler's slots in order for encoded specialized patterns. Returns the first
 * output, read through SpecializedPatternHelper, that equals the searched stack, or null when none
 * does.
 */
package appeng.util;

import appeng.api.storage.data.IAEItemStack;
import appeng.helpers.SpecializedPatternHelper;
import appeng.items.misc.ItemEncodedSpecializedPattern;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

public final class PatternLookupUtil {

    private PatternLookupUtil() {
    }

    public static IAEItemStack findPatternProducingItem(final IAEItemStack search, final IItemHandler inv, final World world) {
        for (int i = 0; i < inv.getSlots(); i++) {
            final ItemStack is = inv.getStackInSlot(i);
            // Only pattern stacks whose func_77978_p compound is non-null and passes func_74764_b
            // for "in" are decoded.
            if (is.func_77973_b() instanceof ItemEncodedSpecializedPattern && is.func_77978_p() != null && is.func_77978_p().func_74764_b("in")) {
                for (final IAEItemStack out : new SpecializedPatternHelper(is).getOutputs()) {
                    if (search.equals(out)) {
                        // Returns the pattern's own output with its own size, not the search
                        // stack; the equality check ignores size.
                        return out;
                    }
                }
            }
        }
        return null;
    }
}
