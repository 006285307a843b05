/*
 * Stores one fluid, mana, in a storage cell item as a single running count and exposes it on the
 * fluid storage channel. getCell checks the item and builds the inventory, which reads the count
 * from the stack's tag once. Inserts and extracts then change that cached count and call
 * saveChanges. saveChanges hands the inventory to the save provider, or writes straight back
 * through persist when there is none.
 */
package appeng.me.storage;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.config.FuzzyMode;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.ICellInventory;
import appeng.api.storage.ICellInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.IStorageChannel;
import appeng.api.storage.channels.IFluidStorageChannel;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IItemList;
import appeng.api.util.ChangeMonitor;
import appeng.fluids.items.ManaStorageCell;
import appeng.fluids.mana.ManaGuard;
import appeng.fluids.mana.ManaIntegration;
import appeng.fluids.util.AEFluidStack;
import appeng.util.Platform;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.EmptyHandler;

public class ManaCellInventory implements ICellInventory<IAEFluidStack> {

    /**
     * Key for the mana count in the cell stack's tag; readStoredMana reads the same key, so the
     * two must stay in step.
     */
    private static final String MANA_TAG = "manaStored";

    private final ItemStack cellStack;
    private final ManaStorageCell cellType;
    private final ISaveProvider container;
    private final NBTTagCompound tagCompound;

    /**
     * Working copy of the mana count; it can run ahead of the tag until persist runs.
     */
    private long storedMana;

    /**
     * Starts true because the count was just read from the tag, so a persist before any change
     * does nothing.
     */
    private boolean isPersisted = true;

    private ManaCellInventory( ManaStorageCell cellType, ItemStack cellStack, ISaveProvider container )
    {
        this.cellStack = cellStack;
        this.cellType = cellType;
        this.container = container;
        this.tagCompound = Platform.openNbtData( cellStack );
        this.storedMana = this.tagCompound.func_74763_f( MANA_TAG );
    }

    /**
     * A null container is allowed; saveChanges then persists each change straight away.
     */
    @Nullable
    public static ICellInventoryHandler<IAEFluidStack> getCell( ItemStack cellStack, @Nullable ISaveProvider container )
    {
        if( cellStack.func_190926_b() || !( cellStack.func_77973_b() instanceof ManaStorageCell ) )
        {
            return null;
        }

        return new BasicCellInventoryHandler<>( new ManaCellInventory( (ManaStorageCell) cellStack.func_77973_b(), cellStack, container ), channel() );
    }

    /**
     * Reads the count without building an inventory, so unsaved changes held by a live inventory
     * are not seen; a stack with no tag counts as zero.
     */
    public static long readStoredMana( ItemStack cellStack )
    {
        NBTTagCompound tag = cellStack.func_77978_p();
        return tag == null ? 0 : tag.func_74763_f( MANA_TAG );
    }

    private static IStorageChannel<IAEFluidStack> channel()
    {
        return AEApi.instance().storage().getStorageChannel( IFluidStorageChannel.class );
    }

    private long getManaCapacity()
    {
        return this.cellType.getManaCapacity();
    }

    @Nullable
    private IAEFluidStack storedStack()
    {
        // Builds the one stack shown to the network: a unit stack of the mana fluid resized to the
        // whole count. It gives null when the cell is empty or no mana fluid is available.
        Fluid mana = ManaIntegration.getManaFluid();
        if( mana == null || this.storedMana <= 0 )
        {
            return null;
        }

        IAEFluidStack stack = AEFluidStack.fromFluidStack( new FluidStack( mana, 1 ) );
        return stack == null ? null : stack.setStackSize( this.storedMana );
    }

    @Override
    public IAEFluidStack injectItems( IAEFluidStack input, Actionable type, IActionSource src )
    {
        return this.injectItems( input, type, src, ChangeMonitor.createVoid() );
    }

    @Override
    public IAEFluidStack injectItems( IAEFluidStack input, Actionable type, IActionSource src, ChangeMonitor<IAEFluidStack> stored )
    {
        // Anything that is not a positive amount of mana is handed back whole.
        if( input == null || input.getStackSize() <= 0 || !ManaGuard.isMana( input ) )
        {
            return input;
        }

        long free = this.getManaCapacity() - this.storedMana;
        if( free <= 0 )
        {
            return input;
        }

        // Takes as much as fits: with capacity 1000 and 800 stored, an input of 500 accepts 200
        // and overflows 300. SIMULATE works out the same overflow but changes nothing.
        long accepted = Math.min( free, input.getStackSize() );
        if( type == Actionable.MODULATE )
        {
            this.storedMana += accepted;

            IAEFluidStack added = input.copy();
            added.setStackSize( accepted );
            // The monitor sees only the accepted part, not the whole input.
            if( stored != null )
            {
                stored.recordChange( added, accepted );
            }
            this.saveChanges();
        }

        if( accepted >= input.getStackSize() )
        {
            return null;
        }

        IAEFluidStack overflow = input.copy();
        overflow.setStackSize( input.getStackSize() - accepted );
        return overflow;
    }

    @Override
    public IAEFluidStack extractItems( IAEFluidStack request, Actionable mode, IActionSource src )
    {
        return this.extractItems( request, mode, src, ChangeMonitor.createVoid() );
    }

    @Override
    public IAEFluidStack extractItems( IAEFluidStack request, Actionable mode, IActionSource src, ChangeMonitor<IAEFluidStack> extracted )
    {
        // Null means nothing can be given: the request is empty, is not mana, or the cell holds
        // none.
        if( request == null || request.getStackSize() <= 0 || !ManaGuard.isMana( request ) || this.storedMana <= 0 )
        {
            return null;
        }

        // Gives at most what is stored, so with 300 stored a request for 500 yields 300. The
        // result copies the request, keeping its fluid with the new size.
        long removed = Math.min( this.storedMana, request.getStackSize() );
        IAEFluidStack result = request.copy();
        result.setStackSize( removed );

        if( mode == Actionable.MODULATE )
        {
            this.storedMana -= removed;
            if( extracted != null )
            {
                extracted.recordChange( result, removed );
            }
            this.saveChanges();
        }

        return result;
    }

    @Override
    public IItemList<IAEFluidStack> getAvailableItems( IItemList<IAEFluidStack> out )
    {
        IAEFluidStack stack = this.storedStack();
        if( stack != null )
        {
            out.add( stack );
        }
        return out;
    }

    @Override
    public IStorageChannel<IAEFluidStack> getChannel()
    {
        return channel();
    }

    @Override
    public ItemStack getItemStack()
    {
        return this.cellStack;
    }

    @Override
    public double getIdleDrain()
    {
        return this.cellType.getIdleDrain();
    }

    /**
     * The cell offers no partitioning or upgrades: it ignores fuzzy matching, has empty config and
     * upgrade inventories and uses zero bytes per type.
     */
    @Override
    public FuzzyMode getFuzzyMode()
    {
        return FuzzyMode.IGNORE_ALL;
    }

    @Override
    public IItemHandler getConfigInventory()
    {
        return EmptyHandler.INSTANCE;
    }

    @Override
    public IItemHandler getUpgradesInventory()
    {
        return EmptyHandler.INSTANCE;
    }

    @Override
    public int getBytesPerType()
    {
        return 0;
    }

    /**
     * True only while the cell is empty; a partly filled cell still takes more mana through
     * injectItems, which does not check this.
     */
    @Override
    public boolean canHoldNewItem()
    {
        return this.storedMana <= 0 && this.getManaCapacity() > 0;
    }

    @Override
    public long getTotalBytes()
    {
        return this.cellType.getTotalBytes();
    }

    @Override
    public long getFreeBytes()
    {
        return this.getTotalBytes() - this.getUsedBytes();
    }

    /**
     * Adding MANA_PER_BYTE - 1 before dividing rounds up, so even 1 mana uses a whole byte, while
     * exactly one byte's worth still uses only one.
     */
    @Override
    public long getUsedBytes()
    {
        // one byte per 2000 mana, rounded up
        return ( this.storedMana + ManaIntegration.MANA_PER_BYTE - 1 ) / ManaIntegration.MANA_PER_BYTE;
    }

    /**
     * Only mana can be held, so the type counts here are always 0 or 1.
     */
    @Override
    public long getTotalItemTypes()
    {
        return 1;
    }

    @Override
    public long getStoredItemCount()
    {
        return this.storedMana;
    }

    @Override
    public long getStoredItemTypes()
    {
        return this.storedMana > 0 ? 1 : 0;
    }

    @Override
    public long getRemainingItemTypes()
    {
        return this.canHoldNewItem() ? 1 : 0;
    }

    /**
     * Clamped at zero, so a count above capacity never reports negative room.
     */
    @Override
    public long getRemainingItemCount()
    {
        return Math.max( 0, this.getManaCapacity() - this.storedMana );
    }

    /**
     * Room left in the last partly used byte: writing MANA_PER_BYTE as P, storing P + 1 leaves P -
     * 1 unused, while any exact multiple of P leaves none.
     */
    @Override
    public int getUnusedItemCount()
    {
        int div = (int) ( this.storedMana % ManaIntegration.MANA_PER_BYTE );
        return div == 0 ? 0 : ManaIntegration.MANA_PER_BYTE - div;
    }

    /**
     * A zero-capacity cell also gets 3, because the remaining count is clamped at zero.
     */
    @Override
    public int getStatusForCell()
    {
        return this.getRemainingItemCount() > 0 ? 1 : 3;
    }

    @Override
    public void persist()
    {
        // Does nothing unless a change is pending, so repeated calls are cheap.
        if( this.isPersisted )
        {
            return;
        }

        if( this.storedMana <= 0 )
        {
            this.tagCompound.func_82580_o( MANA_TAG );
        }
        else
        {
            this.tagCompound.func_74772_a( MANA_TAG, this.storedMana );
        }

        this.isPersisted = true;
    }

    /**
     * Marks the count unsaved first, so that the persist that follows actually writes it, whether
     * the container triggers it or it runs right here.
     */
    private void saveChanges()
    {
        this.isPersisted = false;
        if( this.container != null )
        {
            this.container.saveChanges( this );
        }
        else
        {
            this.persist();
        }
    }

}
