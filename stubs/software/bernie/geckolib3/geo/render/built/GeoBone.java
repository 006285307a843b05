// Stand-in for GeckoLib 3 (1.12.2): only the members this project calls.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.snapshot.BoneSnapshot;

public class GeoBone
{
    public final List<GeoBone> childBones = new ArrayList<>();
    public float rotationX, rotationY, rotationZ;
    public float positionX, positionY, positionZ;
    public float scaleX = 1, scaleY = 1, scaleZ = 1;
    private BoneSnapshot initialSnapshot;

    public void saveInitialSnapshot()
    {
        // Each call retakes the snapshot here, while GeckoLib keeps the first one.
        this.initialSnapshot = new BoneSnapshot( this );
    }

    public BoneSnapshot getInitialSnapshot()
    {
        return this.initialSnapshot;
    }

    public void setRotationX( float value )
    {
        this.rotationX = value;
    }

    public void setRotationY( float value )
    {
        this.rotationY = value;
    }

    public void setRotationZ( float value )
    {
        this.rotationZ = value;
    }

    public void setPositionX( float value )
    {
        this.positionX = value;
    }

    public void setPositionY( float value )
    {
        this.positionY = value;
    }

    public void setPositionZ( float value )
    {
        this.positionZ = value;
    }

    public void setScaleX( float value )
    {
        this.scaleX = value;
    }

    public void setScaleY( float value )
    {
        this.scaleY = value;
    }

    public void setScaleZ( float value )
    {
        this.scaleZ = value;
    }
}
