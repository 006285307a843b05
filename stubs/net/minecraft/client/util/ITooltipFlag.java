// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.client.util;

public interface ITooltipFlag
{
    enum TooltipFlags implements ITooltipFlag
    {
        NORMAL
    }
}
