package appeng.client.render.tesr;

import software.bernie.geckolib3.core.snapshot.BoneSnapshot;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

/**
 * Shared helper for rendering Geckolib models in an item-style transform (held in first
 * person, dropped on ground, rendered in an inventory GUI slot, etc.). Geckolib animations
 * are applied to the model's live bones, so without a reset an item model renders in
 * whatever pose was last applied. This helper re-applies every bone's initial
 * snapshot before each item render so the model always appears in its initial pose.
 */
final class GeoItemRenderHelper
{

	private GeoItemRenderHelper()
	{
	}

	/**
	 * A null model is ignored, so callers may pass a model that has not loaded yet.
	 */
	static void resetToInitialPose( GeoModel model )
	{
		if ( model == null )
		{
			return;
		}
		for ( GeoBone bone : model.topLevelBones )
		{
			resetBone( bone );
		}
	}

	/**
	 * Recurses through child bones, so every bone in the tree is restored, not just the top level.
	 */
	private static void resetBone( GeoBone bone )
	{
		BoneSnapshot snap = bone.getInitialSnapshot();
		// Bones without an initial snapshot keep their current values, but their children are
		// still reset.
		if ( snap != null )
		{
			bone.setRotationX( snap.rotationValueX );
			bone.setRotationY( snap.rotationValueY );
			bone.setRotationZ( snap.rotationValueZ );
			bone.setPositionX( snap.positionOffsetX );
			bone.setPositionY( snap.positionOffsetY );
			bone.setPositionZ( snap.positionOffsetZ );
			bone.setScaleX( snap.scaleValueX );
			bone.setScaleY( snap.scaleValueY );
			bone.setScaleZ( snap.scaleValueZ );
		}
		for ( GeoBone child : bone.childBones )
		{
			resetBone( child );
		}
	}

}
