// Stand-in for Draconic Evolution (1.12.2): only what this project calls.
// An upgrade: the key item among the ingredients is given back, not used up.
package com.brandon3055.draconicevolution.api.itemupgrade;

import com.brandon3055.draconicevolution.api.fusioncrafting.SimpleFusionRecipe;

import net.minecraft.item.ItemStack;

public class FusionUpgradeRecipe extends SimpleFusionRecipe
{
    public final ItemStack upgradeKey;

    public FusionUpgradeRecipe( ItemStack result, ItemStack catalyst, ItemStack upgradeKey, long energyCost, int craftingTier, Object... ingredients )
    {
        super( result, catalyst, energyCost, craftingTier, ingredients );
        this.upgradeKey = upgradeKey;
    }
}
