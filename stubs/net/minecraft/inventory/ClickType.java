// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.inventory;

public enum ClickType
{
    PICKUP
}
