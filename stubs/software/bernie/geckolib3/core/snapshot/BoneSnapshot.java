// Stand-in for GeckoLib 3 (1.12.2): only the members this project calls.
package software.bernie.geckolib3.core.snapshot;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class BoneSnapshot
{
    public float rotationValueX, rotationValueY, rotationValueZ;
    public float positionOffsetX, positionOffsetY, positionOffsetZ;
    public float scaleValueX, scaleValueY, scaleValueZ;

    public BoneSnapshot( GeoBone bone )
    {
        this.rotationValueX = bone.rotationX;
        this.rotationValueY = bone.rotationY;
        this.rotationValueZ = bone.rotationZ;
        this.positionOffsetX = bone.positionX;
        this.positionOffsetY = bone.positionY;
        this.positionOffsetZ = bone.positionZ;
        this.scaleValueX = bone.scaleX;
        this.scaleValueY = bone.scaleY;
        this.scaleValueZ = bone.scaleZ;
    }
}
