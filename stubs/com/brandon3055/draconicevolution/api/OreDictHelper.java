// Stand-in for Draconic Evolution (1.12.2): only what this project calls.
package com.brandon3055.draconicevolution.api;

import net.minecraft.item.ItemStack;

public class OreDictHelper
{
    public static boolean areStacksEqual( Object ingredient, ItemStack stack )
    {
        if( ingredient instanceof ItemStack )
        {
            final ItemStack is = (ItemStack) ingredient;
            return !stack.func_190926_b() && is.func_77973_b() == stack.func_77973_b() && is.func_77952_i() == stack.func_77952_i();
        }
        // Ore dictionary names always give false here, unlike the real helper.
        return false;
    }
}
