/*
 * Connects to CraftTweaker. Construction registers the GrandAssembler class and adds a late action
 * that applies every action queued in MODIFICATIONS. toStacks and toStack convert CraftTweaker
 * ingredients and stacks into item stacks.
 */
package appeng.integration.modules.crafttweaker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.IAction;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

import appeng.core.AppEng;

public class CTModule
{
    public static final List<IAction> MODIFICATIONS = new ArrayList<>();

    public CTModule()
    {
        CraftTweakerAPI.registerClass( GrandAssembler.class );
        CraftTweakerAPI.LATE_ACTIONS.add( new IAction()
        {
            @Override
            public void apply()
            {
                // The queue is copied and cleared before anything is applied. Actions added to
                // MODIFICATIONS during this run therefore stay out of this batch, and no queued
                // action is applied twice by one run.
                final List<IAction> queued = new ArrayList<>( MODIFICATIONS );
                MODIFICATIONS.clear();
                queued.forEach( CraftTweakerAPI::apply );
            }

            @Override
            public String describe()
            {
                return "Applying " + MODIFICATIONS.size() + " " + AppEng.MOD_ID + " modifications";
            }
        } );
    }

    public static Optional<Collection<ItemStack>> toStacks( final IIngredient ingredient )
    {
        // A null ingredient gives an empty Optional. Otherwise each listed item is converted, and
        // the results that func_190926_b reports are dropped, so entries that can't be converted
        // vanish instead of showing up as blanks.
        return Optional.ofNullable( ingredient ).map( i -> i.getItems().stream().map( CTModule::toStack ).filter( s -> !s.func_190926_b() )
                .collect( Collectors.toList() ) );
    }

    public static ItemStack toStack( final IItemStack stack )
    {
        // A null stack, or an internal object that is not an ItemStack, gives field_190927_a;
        // otherwise the result of func_77946_l on the internal stack is returned.
        return stack == null || !( stack.getInternal() instanceof ItemStack ) ? ItemStack.field_190927_a : ( (ItemStack) stack.getInternal() ).func_77946_l();
    }
}
