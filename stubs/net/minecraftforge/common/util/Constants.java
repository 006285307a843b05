// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.common.util;

public class Constants
{
    public static class NBT
    {
        public static final int TAG_COMPOUND = 10;
    }
}
