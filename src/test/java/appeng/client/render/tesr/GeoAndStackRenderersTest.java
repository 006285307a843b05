/*
 * Checks two client renderers in a started test game: the draconic fusion crafter's item renderer
 * and the tiny quantum bridge's tile renderer. The first test renders an encoder through the
 * renderer registered for its tile class and checks the crafter's registered renderer answers true
 * for a null tile. It then hangs a two-level chain of new bones under the first top-level bone of
 * the crafter's loaded Geo model and shows how drawing the item resets their poses. The second
 * test counts calls to a stack supplier to show the bridge renderer asks for its stack only once a
 * singularity sits in the bridge's slot.
 */
package appeng.client.render.tesr;

import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

import appeng.TestGame;
import appeng.items.materials.MaterialType;
import appeng.tile.misc.TileDraconicFusionCrafter;
import appeng.tile.misc.TileSpecializedPatternEncoder;
import appeng.tile.qnb.TileTinyQuantumBridge;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class GeoAndStackRenderersTest
{
    @Test
    void itemRenderersDrawTheModelInItsInitialPoseDeepChildrenIncluded() throws Exception
    {
        final World world = TestGame.start();
        final ItemStack item = stack( "draconic_fusion_crafter" );
        final DraconicFusionItemRenderer renderer = (DraconicFusionItemRenderer) item.func_77973_b().getTileEntityItemStackRenderer();
        final TemplateBuilderRenderer block = (TemplateBuilderRenderer) TileEntityRendererDispatcher.field_147556_a.field_147559_m
                .get( TileSpecializedPatternEncoder.class );
        final TileSpecializedPatternEncoder encoder = place( world, new BlockPos( 900, 0, 0 ), "specialized_pattern_encoder" );
        block.func_192841_a( encoder, 0, 0, 0, 0, 0, 1 );
        assertTrue( TileEntityRendererDispatcher.field_147556_a.field_147559_m.get( TileDraconicFusionCrafter.class ).func_188185_a( null ) );

        final GeoModel model = renderer.getGeoModelProvider().getModel( new DraconicFusionGeoModel().getModelLocation( null ) );
        final GeoBone root = model.topLevelBones.get( 0 );
        final GeoBone child = new GeoBone();
        final GeoBone grandchild = new GeoBone();
        root.childBones.add( child );
        child.childBones.add( grandchild );
        // Only the grandchild gets a saved snapshot, taken before any change, so its starting
        // scale of 1 is what the render is expected to restore.
        grandchild.saveInitialSnapshot();
        root.setRotationX( 1 );
        child.setPositionY( 2 );
        grandchild.setScaleZ( 3 );
        // After the draw the root's rotation is back to 0 and the grandchild's scale to 1, while
        // the child, never snapshotted here, keeps its moved position of 2.
        renderer.func_179022_a( item );
        assertEquals( 0, root.rotationX );
        assertEquals( 2, child.positionY );
        assertEquals( 1, grandchild.scaleZ );
    }

    @Test
    void theBridgeShowsItsStackOnlyWithAQES() throws Exception
    {
        final TileTinyQuantumBridge bridge = place( TestGame.start(), new BlockPos( 901, 0, 0 ), "tiny_quantum_bridge" );
        // A one-element array lets the supplier lambda count its own calls.
        final int[] asked = { 0 };
        final TinyQuantumBridgeTESR tesr = new TinyQuantumBridgeTESR( () ->
        {
            asked[0]++;
            return MaterialType.QUANTUM_ENTANGLED_SINGULARITY.stack( 1 );
        } );
        // The bridge's slot is still empty here, so the render must not ask the supplier at all.
        tesr.func_192841_a( bridge, 0, 0, 0, 0, 0, 1 );
        assertEquals( 0, asked[0] );
        bridge.getInternalInventory().setStackInSlot( 0, MaterialType.QUANTUM_ENTANGLED_SINGULARITY.stack( 1 ) );
        // With a singularity in slot 0 the same render asks exactly once, and the scale reads 1.
        tesr.func_192841_a( bridge, 0, 0, 0, 0, 0, 1 );
        assertEquals( 1, asked[0] );
        assertEquals( 1, tesr.getScale() );
    }
}
