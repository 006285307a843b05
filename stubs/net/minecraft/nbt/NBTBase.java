// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.nbt;

public abstract class NBTBase
{
    public abstract NBTBase func_74737_b();
}
