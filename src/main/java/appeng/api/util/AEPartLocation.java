/*
 * The six block sides, each with its unit offset, plus INTERNAL with no offset. fromFacing maps by
 * ordinal, so the first six constants must stay in EnumFacing's order: DOWN, UP, NORTH, SOUTH,
 * WEST, EAST.
 */
package appeng.api.util;

import net.minecraft.util.EnumFacing;

public enum AEPartLocation
{
    DOWN( 0, -1, 0 ), UP( 0, 1, 0 ), NORTH( 0, 0, -1 ), SOUTH( 0, 0, 1 ), WEST( -1, 0, 0 ), EAST( 1, 0, 0 ), INTERNAL( 0, 0, 0 );

    public final int xOffset;
    public final int yOffset;
    public final int zOffset;

    AEPartLocation( final int x, final int y, final int z )
    {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    public static AEPartLocation fromFacing( final EnumFacing side )
    {
        // For example, a facing with ordinal 2 (NORTH) maps to values()[2], which is NORTH with
        // offset (0, 0, -1); INTERNAL is never returned.
        return values()[side.ordinal()];
    }
}
