// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i
{
    public static final BlockPos field_177992_a = new BlockPos( 0, 0, 0 );

    public BlockPos( int x, int y, int z )
    {
        super( x, y, z );
    }

    public BlockPos func_177982_a( int x, int y, int z )
    {
        return new BlockPos( this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z );
    }

    public BlockPos func_177972_a( EnumFacing facing )
    {
        return this.func_177982_a( facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e() );
    }
}
