// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public class Ingredient
{
    public static final Ingredient field_193370_a = new Ingredient();

    private final ItemStack[] field_193371_b;

    protected Ingredient( ItemStack... stacks )
    {
        this.field_193371_b = stacks;
    }

    public static Ingredient func_193369_a( ItemStack... stacks )
    {
        return stacks.length == 0 ? field_193370_a : new Ingredient( stacks );
    }

    /**
     * Matches damage exactly; Minecraft also treats 32767 in an ingredient stack as any damage.
     */
    public boolean apply( @Nullable ItemStack stack )
    {
        if( stack == null || stack.func_190926_b() )
        {
            return this.field_193371_b.length == 0;
        }
        for( ItemStack s : this.field_193371_b )
        {
            if( s.func_77973_b() == stack.func_77973_b() && s.func_77952_i() == stack.func_77952_i() )
            {
                return true;
            }
        }
        return false;
    }
}
