// Stand-in for CraftTweaker 1.12 / ZenScript: only what this project calls.
package crafttweaker.mc1120.item;

import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public class MCItemStack implements IItemStack
{
    private final ItemStack stack;

    public MCItemStack( ItemStack stack )
    {
        this.stack = stack;
    }

    @Override
    public Object getInternal()
    {
        return this.stack;
    }
}
