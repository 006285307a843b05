package appeng.me.cache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import appeng.api.storage.data.IAEItemStack;
import appeng.core.AELog;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Stand-in for autocrafting (crafting jobs, CPUs, the crafting status and amount screens), which belongs
 * to the larger program: only what a test marks is craftable; requests are counted and logged, and the
 * crafting status is logged instead of opened.
 */
public final class CraftingGridCache {

    private static final Set<IAEItemStack> CRAFTABLE = new HashSet<>();
    private static final List<IAEItemStack> REQUESTS = new ArrayList<>();

    private CraftingGridCache() {
    }

    public static void markCraftable(final IAEItemStack stack) {
        // Stores a copy, so later changes to the caller's stack do not affect the set.
        CRAFTABLE.add(stack.copy());
    }

    /**
     * Returns the live collections, not copies.
     */
    public static Set<IAEItemStack> getCraftables() {
        return CRAFTABLE;
    }

    public static List<IAEItemStack> getRequests() {
        return REQUESTS;
    }

    public static void requestCrafting(final EntityPlayer player, final IAEItemStack what) {
        // Null stacks and stacks not marked craftable are ignored silently. The player must not be
        // null.
        if (what != null && CRAFTABLE.contains(what)) {
            REQUESTS.add(what.copy());
            AELog.info("AUTO_CRAFT request by %s: %s", player.func_70005_c_(), what);
        }
    }

    public static void openCraftingStatus(final EntityPlayer player) {
        AELog.info("Crafting status for %s: %d requested crafts", player.func_70005_c_(), REQUESTS.size());
    }
}
