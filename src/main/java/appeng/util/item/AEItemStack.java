/*
 * An item stack for the ME system: a single-count ItemStack holds the identity, a long holds the
 * size, and a flag marks it craftable. equals and hashCode look only at the identity, so stacks of
 * any size or craftable state match. That is what lets ItemList merge stacks and TileSmartStorage
 * compare types. setStackSize and incStackSize change the object in place, so callers copy before
 * resizing.
 */
package appeng.util.item;

import java.util.Objects;

import javax.annotation.Nullable;

import appeng.api.config.FuzzyMode;
import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class AEItemStack implements IAEItemStack
{
    /**
     * Copies share this same ItemStack object, so nothing may modify it after construction.
     */
    private final ItemStack definition;
    private long stackSize;
    private boolean craftable;

    private AEItemStack( final ItemStack definition, final long stackSize )
    {
        this.definition = definition;
        this.stackSize = stackSize;
    }

    @Nullable
    public static AEItemStack fromItemStack( final ItemStack stack )
    {
        // Empty stacks give null rather than a zero-size stack.
        if( stack.func_190926_b() )
        {
            return null;
        }
        // Copied so later changes to the caller's stack don't reach this one.
        final ItemStack definition = stack.func_77946_l();
        definition.func_190920_e( 1 );
        return new AEItemStack( definition, stack.func_190916_E() );
    }

    @Override
    public ItemStack createItemStack()
    {
        final ItemStack is = this.definition.func_77946_l();
        // Sizes beyond int range are capped: 3,000,000,000 gives 2,147,483,647.
        is.func_190920_e( (int) Math.min( Integer.MAX_VALUE, this.stackSize ) );
        return is;
    }

    @Override
    public boolean isSameType( final ItemStack other )
    {
        return other != null && this.definition.func_77969_a( other ) && ItemStack.func_77970_a( this.definition, other );
    }

    @Override
    public Item getItem()
    {
        return this.definition.func_77973_b();
    }

    @Override
    public boolean fuzzyComparison( final IAEItemStack other, final FuzzyMode mode )
    {
        // Compares items only; damage, compound and mode don't affect the result.
        return other.getItem() == this.getItem();
    }

    @Override
    public boolean isCraftable()
    {
        return this.craftable;
    }

    @Override
    public AEItemStack setCraftable( final boolean isCraftable )
    {
        this.craftable = isCraftable;
        return this;
    }

    @Override
    public long getStackSize()
    {
        return this.stackSize;
    }

    @Override
    public IAEItemStack setStackSize( final long stackSize )
    {
        this.stackSize = stackSize;
        return this;
    }

    @Override
    public void incStackSize( final long i )
    {
        this.stackSize += i;
    }

    @Override
    public AEItemStack copy()
    {
        // Keeps the craftable flag along with the size.
        return new AEItemStack( this.definition, this.stackSize ).setCraftable( this.craftable );
    }

    @Override
    public boolean equals( final Object o )
    {
        return o instanceof AEItemStack && this.definition.func_77969_a( ( (AEItemStack) o ).definition )
                && ItemStack.func_77970_a( this.definition, ( (AEItemStack) o ).definition );
    }

    @Override
    public int hashCode()
    {
        // Built from the item, func_77952_i and func_77978_p, leaving out size and craftable just
        // as equals does.
        return Objects.hash( this.definition.func_77973_b(), this.definition.func_77952_i(), this.definition.func_77978_p() );
    }

    @Override
    public String toString()
    {
        return this.stackSize + "x" + this.definition;
    }
}
