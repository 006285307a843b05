/*
 * An item stack with a long size. It can build a vanilla ItemStack, compare its type with one, and
 * carry a craftable flag set through a setter that returns the stack.
 */
package appeng.api.storage.data;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface IAEItemStack extends IAEStack<IAEItemStack>
{
    ItemStack createItemStack();

    Item getItem();

    boolean isSameType( ItemStack other );

    boolean isCraftable();

    IAEItemStack setCraftable( boolean isCraftable );
}
