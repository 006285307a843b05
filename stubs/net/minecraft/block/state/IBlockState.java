// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState
{
    Block func_177230_c();
}
