// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.client.util;

public interface ITooltipFlag
{
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag
    {
        NORMAL, ADVANCED;

        @Override
        public boolean func_194127_a()
        {
            return this == ADVANCED;
        }
    }
}
