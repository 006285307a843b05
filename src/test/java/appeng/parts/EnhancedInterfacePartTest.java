/*
 * Tests enhanced interface parts on a cable bus. It covers placing each part from its item, its
 * tier and item form, and the static model it shows as power and a channel arrive. It also covers
 * the drop when the bus is broken, and that the client registered every model these parts name.
 * The put helper places a part the way a player would and returns it.
 */
package appeng.parts;

import static appeng.TestGame.place;
import static appeng.TestGame.stack;
import static appeng.TestGame.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import appeng.TestGame;
import appeng.api.util.AEPartLocation;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier1;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier2;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier3;
import appeng.parts.misc.PartEnhancedInterfaceTier3;
import appeng.parts.misc.PartInterface;
import appeng.tile.networking.TileCableBus;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class EnhancedInterfacePartTest
{
    /**
     * Uses the held part item on the bus from the given side, asserts the item was used up, and
     * returns the part now at that side.
     */
    private static PartInterface put( World world, TileCableBus bus, String item, EnumFacing side )
    {
        final EntityPlayer player = new EntityPlayer( world, "builder" );
        player.func_184611_a( EnumHand.MAIN_HAND, stack( item ) );
        player.func_184586_b( EnumHand.MAIN_HAND ).func_77973_b().func_180614_a( player, world, bus.func_174877_v(), EnumHand.MAIN_HAND, side, 0, 0, 0 );
        assertTrue( player.func_184586_b( EnumHand.MAIN_HAND ).func_190926_b() );
        return (PartInterface) bus.getPart( AEPartLocation.fromFacing( side ) );
    }

    @Test
    void aPartOnACableBusShowsPowerAndChannel() throws Exception
    {
        final World world = TestGame.start();
        final BlockPos pos = new BlockPos( 30, 10, 30 );
        final TileCableBus bus = place( world, pos, "cable_bus" );
        final PartInterface part = put( world, bus, "part_enhanced_interface_tier3", EnumFacing.UP );

        // Without power the part shows its off model; an adjacent energy cell switches it to on at
        // once, and one grid tick later it has a channel.
        assertSame( PartEnhancedInterfaceTier3.MODELS_OFF, part.getStaticModels() );
        place( world, pos.func_177982_a( 1, 0, 0 ), "creative_energy_cell" );
        assertSame( PartEnhancedInterfaceTier3.MODELS_ON, part.getStaticModels() );
        tick( 1 );
        assertSame( PartEnhancedInterfaceTier3.MODELS_HAS_CHANNEL, part.getStaticModels() );
        assertEquals( 3, part.getTier() );

        // Each duo tier goes on its own side; tier i + 1 must report tier i + 1 and turn back into
        // the same item.
        final String[] duos = { "part_enhanced_duo_interface_tier1", "part_enhanced_duo_interface_tier2", "part_enhanced_duo_interface_tier3" };
        final EnumFacing[] sides = { EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST };
        for( int i = 0; i < duos.length; i++ )
        {
            final PartInterface duo = put( world, bus, duos[i], sides[i] );
            assertEquals( i + 1, duo.getTier() );
            assertTrue( ItemStack.func_77989_b( stack( duos[i] ), duo.getItemStackRepresentation() ) );
        }
        tick( 1 );
        // After another tick the tier 2 duo on the south side also has a channel.
        assertSame( PartDuoEnhancedInterfaceTier2.MODELS_HAS_CHANNEL, bus.getPart( AEPartLocation.SOUTH ).getStaticModels() );

        // Breaking the bus drops its parts, among them the tier 3 interface item.
        world.func_175698_g( pos );
        assertTrue( world.field_72996_f.stream().anyMatch(
                e -> ItemStack.func_77989_b( stack( "part_enhanced_interface_tier3" ), ( (EntityItem) e ).func_92059_d() ) ) );
    }

    @Test
    void theClientRegistersEveryModelThePartsName() throws Exception
    {
        TestGame.start();
        // Every model in the tier 3 list, and every model of one state per duo tier, must be in
        // the registered set.
        for( ResourceLocation model : PartEnhancedInterfaceTier3.MODELS )
        {
            assertTrue( PartModelsHelper.getRegisteredModels().contains( model ) );
        }
        for( PartModel model : new PartModel[] { PartDuoEnhancedInterfaceTier1.MODELS_OFF, PartDuoEnhancedInterfaceTier2.MODELS_ON,
                PartDuoEnhancedInterfaceTier3.MODELS_HAS_CHANNEL } )
        {
            assertTrue( PartModelsHelper.getRegisteredModels().containsAll( model.getModels() ) );
        }
    }
}
