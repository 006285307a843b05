/*
 * Base item that seals two inherited hooks as final and forwards each to a protected method.
 * func_77624_a goes to addCheckedInformation, which adds nothing by default, and func_150895_a
 * goes to getCheckedSubItems, which keeps the inherited behaviour. Subclasses override the checked
 * methods, not the originals.
 */
package appeng.items;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AEBaseItem extends Item
{
    @Override
    @SideOnly( Side.CLIENT )
    public final void func_77624_a( final ItemStack stack, final World world, final List<String> lines, final ITooltipFlag advancedTooltips )
    {
        this.addCheckedInformation( stack, world, lines, advancedTooltips );
    }

    @Override
    public final void func_150895_a( final CreativeTabs creativeTab, final NonNullList<ItemStack> itemStacks )
    {
        this.getCheckedSubItems( creativeTab, itemStacks );
    }

    /**
     * Client-only like the hook that calls it, so an override must not be reached from server-side
     * code.
     */
    @SideOnly( Side.CLIENT )
    protected void addCheckedInformation( final ItemStack stack, final World world, final List<String> lines, final ITooltipFlag advancedTooltips )
    {
    }

    protected void getCheckedSubItems( final CreativeTabs creativeTab, final NonNullList<ItemStack> itemStacks )
    {
        // Calls the inherited method directly through super; calling this.func_150895_a here would
        // loop back into this method.
        super.func_150895_a( creativeTab, itemStacks );
    }
}
