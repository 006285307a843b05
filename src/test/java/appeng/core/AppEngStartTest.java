package appeng.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import crafttweaker.CraftTweakerAPI;
import mezz.jei.startup.JeiStarter;

import appeng.api.AEApi;
import appeng.client.render.tesr.ManaPoolTESR;
import appeng.fluids.items.ManaStorageCell;
import appeng.me.storage.ManaCellHandler;
import appeng.tile.misc.TileManaPoolImport;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.HostLauncher;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

class AppEngStartTest
{
    @Test
    void startRegistersFluidItemsAndHandlers() throws Exception
    {
        // target/run is the game directory; the returned list holds the loaded mod instances, and
        // this mod is expected first.
        final List<Object> mods = HostLauncher.start( new File( "target/run" ), Side.CLIENT, HostLauncher.STAND_IN_MODS );

        assertEquals( AppEng.class, mods.get( 0 ).getClass() );
        assertNotNull( FluidRegistry.getFluid( "ae2_mana" ) );
        final Item cell = Item.func_111206_d( "appliedenergistics2:mana_storage_cell_1k" );
        assertTrue( cell instanceof ManaStorageCell );
        assertTrue( AEApi.instance().registries().cell().getHandler( new ItemStack( cell ) ) instanceof ManaCellHandler );
        // Each name must be found under the mod's namespace in both the block registry and the
        // tile-entity registry.
        for( String block : new String[] { "drive", "creative_energy_cell", "mana_pool_import", "mana_pool_export", "multiblock_proxy",
                "grand_assembler", "cable_bus", "draconic_fusion_crafter",
                "specialized_pattern_encoder", "smart_storage", "mining_receiver", "tiny_quantum_bridge" } )
        {
            assertNotNull( ForgeRegistries.BLOCKS.getValue( new ResourceLocation( "appliedenergistics2", block ) ) );
            assertNotNull( TileEntity.field_190562_f.get( new ResourceLocation( "appliedenergistics2", block ) ) );
        }
        // The Draconic Evolution provider is expected to be the first pattern provider registered.
        assertEquals( "draconicevolution", AEApi.instance().registries().patternProviders().getProviders().get( 0 ).getId() );
        assertTrue( CraftTweakerAPI.ZEN_CLASSES.containsKey( "mods.appliedenergistics2.GrandAssembler" ) );
        assertEquals( "ContainerSpecializedPatternEncoder", JeiStarter.HANDLERS.get( 0 ).getContainerClass().getSimpleName() );
        assertEquals( ManaPoolTESR.class, TileEntityRendererDispatcher.field_147556_a.field_147559_m.get( TileManaPoolImport.class ).getClass() );
        // The renderer map is keyed by tile class, so the smart storage class is first looked up
        // in the tile-entity registry; the renderer is matched by its simple name.
        assertEquals( "SmartStorageTESR", TileEntityRendererDispatcher.field_147556_a.field_147559_m.get( TileEntity.field_190562_f.get(
                new ResourceLocation( "appliedenergistics2", "smart_storage" ) ) ).getClass().getSimpleName() );
    }
}
