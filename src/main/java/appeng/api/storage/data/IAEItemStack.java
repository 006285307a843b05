package appeng.api.storage.data;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface IAEItemStack extends IAEStack<IAEItemStack>
{
    /**
     * A Minecraft stack of this kind, its count the stack size as far as an int holds it.
     */
    ItemStack createItemStack();

    Item getItem();

    /**
     * True for a stack of this kind: same item, damage and NBT.
     */
    boolean isSameType( ItemStack other );

    boolean isCraftable();

    IAEItemStack setCraftable( boolean isCraftable );
}
