// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe
{
    boolean func_77569_a( InventoryCrafting inv, World world );

    ItemStack func_77571_b();
}
