/*
 * Turns a forward and an up facing into yaw, pitch and roll angles in degrees. glRotateCurrentMat
 * applies them to the current GL matrix in that order, about Y, then X, then Z.
 */
package appeng.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;

public final class FacingToRotation {

    private final float yaw;
    private final float pitch;
    private final float roll;

    private FacingToRotation(final float yaw, final float pitch, final float roll) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    public static FacingToRotation get(final EnumFacing forward, final EnumFacing up) {
        // When func_96559_d() is nonzero the yaw is 0; otherwise it is atan2(-func_82601_c(),
        // -func_82599_e()) in degrees, so offsets 0 and 1 give atan2(0, -1), which is 180.
        final float yaw = forward.func_96559_d() != 0 ? 0 : (float) Math.toDegrees(Math.atan2(-forward.func_82601_c(), -forward.func_82599_e()));
        final float pitch = forward.func_96559_d() * 90F;
        // Roll depends on up through atan2 only when func_96559_d() is nonzero; otherwise it is
        // 180 when up is DOWN and 0 for any other up.
        final float roll = forward.func_96559_d() != 0 ? (float) Math.toDegrees(Math.atan2(up.func_82601_c(), -up.func_82599_e() * forward.func_96559_d()))
                : up == EnumFacing.DOWN ? 180F : 0F;
        return new FacingToRotation(yaw, pitch, roll);
    }

    public void glRotateCurrentMat() {
        GlStateManager.func_179114_b(this.yaw, 0, 1, 0);
        GlStateManager.func_179114_b(this.pitch, 1, 0, 0);
        GlStateManager.func_179114_b(this.roll, 0, 0, 1);
    }
}
