package appeng.util;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;

public final class Platform
{
    private Platform()
    {
    }

    /**
     * True on the logical client.
     */
    public static boolean isClient()
    {
        return FMLCommonHandler.instance().getEffectiveSide().isClient();
    }

    /**
     * The stack's tag, created when it has none.
     */
    public static NBTTagCompound openNbtData( final ItemStack i )
    {
        NBTTagCompound compound = i.func_77978_p();
        if( compound == null )
        {
            i.func_77982_d( compound = new NBTTagCompound() );
        }
        return compound;
    }
}
