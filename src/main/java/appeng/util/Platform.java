/*
 * Static helpers for side detection, a namespace check on stacks, lazy creation of a stack's
 * compound, and power-gated insertion and extraction. Both powered methods first simulate against
 * the inventory. They then let affordable cap the amount by what the energy grid can pay, and
 * withdraw that power before the real transfer runs on the capped amount.
 */
package appeng.util;

import appeng.api.config.Actionable;
import appeng.api.networking.energy.IEnergyGrid;
import appeng.api.networking.security.IActionSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEStack;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;

public final class Platform
{
    private Platform()
    {
    }

    public static boolean isClient()
    {
        return FMLCommonHandler.instance().getEffectiveSide().isClient();
    }

    public static boolean isRecipePrioritized( final ItemStack what )
    {
        // True only for stacks that fail func_190926_b and whose item's registry name has
        // "appliedenergistics2" as its func_110624_b.
        return !what.func_190926_b() && "appliedenergistics2".equals( what.func_77973_b().getRegistryName().func_110624_b() );
    }

    public static NBTTagCompound openNbtData( final ItemStack i )
    {
        NBTTagCompound compound = i.func_77978_p();
        if( compound == null )
        {
            // Attaches the new compound to the stack, so later writes to the returned compound
            // land on the stack.
            i.func_77982_d( compound = new NBTTagCompound() );
        }
        return compound;
    }

    /**
     * Inserts what the inventory takes and the grid's power pays for, one unit of power per transfer
     * factor of the channel.
     *
     * @return what was not inserted, or null
     */
    public static <T extends IAEStack<T>> T poweredInsert( final IEnergyGrid energy, final IMEInventory<T> inv, final T input, final IActionSource src )
    {
        final T possible = inv.injectItems( input.copy(), Actionable.SIMULATE, src );
        // Power is charged only for what the simulation says will fit.
        final long amount = affordable( energy, inv, input.getStackSize() - ( possible == null ? 0 : possible.getStackSize() ) );
        if( amount <= 0 )
        {
            // Returns the caller's own input object, not a copy, when nothing is affordable.
            return input;
        }
        final T leftover = inv.injectItems( input.copy().setStackSize( amount ), Actionable.MODULATE, src );
        // The result is the unpaid part plus whatever the real insert refused. For example, input
        // 100 where 60 fit and power covers 40 gives amount 40; with no leftover, 60 is returned.
        final long rest = input.getStackSize() - amount + ( leftover == null ? 0 : leftover.getStackSize() );
        return rest <= 0 ? null : input.copy().setStackSize( rest );
    }

    /**
     * Extracts what the inventory holds and the grid's power pays for.
     *
     * @return what was extracted, or null
     */
    public static <T extends IAEStack<T>> T poweredExtraction( final IEnergyGrid energy, final IMEInventory<T> inv, final T request, final IActionSource src )
    {
        final T possible = inv.extractItems( request.copy(), Actionable.SIMULATE, src );
        final long amount = affordable( energy, inv, possible == null ? 0 : possible.getStackSize() );
        return amount <= 0 ? null : inv.extractItems( request.copy().setStackSize( amount ), Actionable.MODULATE, src );
    }

    private static long affordable( final IEnergyGrid energy, final IMEInventory<?> inv, final long wanted )
    {
        if( wanted <= 0 )
        {
            return 0;
        }
        final double factor = inv.getChannel().transferFactor();
        final double available = energy.extractAEPower( wanted / factor, Actionable.SIMULATE );
        // The power asked for is wanted / factor, and the power the grid can give is scaled back
        // by factor. The 0.0001 keeps a product such as 39.99999 from flooring to 39. With factor
        // 1, wanted 100 and 40 available, amount is 40 and 40 units are then withdrawn.
        final long amount = Math.min( wanted, (long) ( available * factor + 0.0001 ) );
        if( amount > 0 )
        {
            energy.extractAEPower( amount / factor, Actionable.MODULATE );
        }
        return amount;
    }
}
