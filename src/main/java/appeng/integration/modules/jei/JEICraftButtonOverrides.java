/*
 * shouldIgnoreNbtMeta holds when func_77942_o holds for the stack or func_77645_m for its item.
 * findCraftableVariant returns the first craftable entry with the same item, comparing nothing
 * else, or null.
 */
package appeng.integration.modules.jei;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

import net.minecraft.item.ItemStack;

final class JEICraftButtonOverrides {

    static boolean shouldIgnoreNbtMeta(final ItemStack stack) {
        return stack.func_77942_o() || stack.func_77973_b().func_77645_m();
    }

    static IAEItemStack findCraftableVariant(final IItemList<IAEItemStack> items, final ItemStack stack) {
        for (final IAEItemStack is : items) {
            if (is.isCraftable() && is.getItem() == stack.func_77973_b()) {
                return is;
            }
        }
        return null;
    }
}
