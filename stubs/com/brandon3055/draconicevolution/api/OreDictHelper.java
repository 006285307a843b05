// Stand-in for Draconic Evolution (1.12.2): only what this project calls, with its fusion recipe registry.
package com.brandon3055.draconicevolution.api;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictHelper
{
    /**
     * An ingredient (ItemStack, Item or Block) against a stack: same item, and same damage unless the
     * ingredient's is the wildcard 32767.
     */
    public static boolean areStacksEqual( Object ingredient, ItemStack stack )
    {
        if( ingredient instanceof Block )
        {
            ingredient = Item.func_150898_a( (Block) ingredient );
        }
        if( ingredient instanceof Item )
        {
            return !stack.func_190926_b() && stack.func_77973_b() == ingredient;
        }
        if( ingredient instanceof ItemStack )
        {
            final ItemStack is = (ItemStack) ingredient;
            return !stack.func_190926_b() && is.func_77973_b() == stack.func_77973_b() && ( is.func_77952_i() == 32767 || is.func_77952_i() == stack.func_77952_i() );
        }
        return false;
    }
}
