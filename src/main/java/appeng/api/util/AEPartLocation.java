package appeng.api.util;

import net.minecraft.util.EnumFacing;

/**
 * A side of a block, or INTERNAL for its centre.
 */
public enum AEPartLocation
{
    DOWN, UP, NORTH, SOUTH, WEST, EAST, INTERNAL;

    public static AEPartLocation fromFacing( final EnumFacing side )
    {
        return side == null ? INTERNAL : values()[side.ordinal()];
    }

    public EnumFacing getFacing()
    {
        return this == INTERNAL ? null : EnumFacing.field_82609_l[this.ordinal()];
    }
}
