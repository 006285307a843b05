// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.util;

public class ActionResult<T>
{
    /**
     * Keeps neither argument, unlike the game's class.
     */
    public ActionResult( EnumActionResult type, T result )
    {
    }
}
