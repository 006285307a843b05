/*
 * Client-only setup that binds a special tile renderer to each of seven tile classes, gives three
 * items a built-in stack renderer, and registers part models for four part classes. It must run
 * after those items exist in the registry, because each is looked up by name.
 */
package appeng.client;

import appeng.client.render.tesr.DraconicFusionItemRenderer;
import appeng.client.render.tesr.DraconicFusionRenderer;
import appeng.client.render.tesr.GreatConstructorItemRenderer;
import appeng.client.render.tesr.GreatConstructorRenderer;
import appeng.client.render.tesr.ManaPoolTESR;
import appeng.client.render.tesr.SmartStorageTESR;
import appeng.client.render.tesr.TemplateBuilderItemRenderer;
import appeng.client.render.tesr.TemplateBuilderRenderer;
import appeng.client.render.tesr.TinyQuantumBridgeTESR;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier1;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier2;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier3;
import appeng.items.materials.MaterialType;
import appeng.parts.PartModelsHelper;
import appeng.parts.misc.PartEnhancedInterfaceTier3;
import appeng.tile.misc.TileDraconicFusionCrafter;
import appeng.tile.misc.TileGrandAssembler;
import appeng.tile.misc.TileManaPoolExport;
import appeng.tile.misc.TileManaPoolImport;
import appeng.tile.misc.TileSpecializedPatternEncoder;
import appeng.tile.qnb.TileTinyQuantumBridge;
import appeng.tile.storage.TileSmartStorage;

import net.minecraft.item.Item;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * SideOnly marks the class as client-only, so only client code may call init.
 */
@SideOnly( Side.CLIENT )
public final class ClientHelper
{
    public static void init()
    {
        // Each binding gets its own ManaPoolTESR instance, so the two tile classes do not share a
        // renderer object.
        ClientRegistry.bindTileEntitySpecialRenderer( TileManaPoolImport.class, new ManaPoolTESR() );
        ClientRegistry.bindTileEntitySpecialRenderer( TileManaPoolExport.class, new ManaPoolTESR() );
        ClientRegistry.bindTileEntitySpecialRenderer( TileSmartStorage.class, new SmartStorageTESR() );
        ClientRegistry.bindTileEntitySpecialRenderer( TileDraconicFusionCrafter.class, new DraconicFusionRenderer() );
        ClientRegistry.bindTileEntitySpecialRenderer( TileGrandAssembler.class, new GreatConstructorRenderer() );
        ClientRegistry.bindTileEntitySpecialRenderer( TileSpecializedPatternEncoder.class, new TemplateBuilderRenderer() );
        // The singularity stack is given as a supplier, so the renderer builds it when it needs it
        // rather than here.
        ClientRegistry.bindTileEntitySpecialRenderer( TileTinyQuantumBridge.class,
                new TinyQuantumBridgeTESR( () -> MaterialType.QUANTUM_ENTANGLED_SINGULARITY.stack( 1 ) ) );
        // Looks the item up by registry name; a name with no registered item gives null, and this
        // call then throws.
        Item.func_111206_d( "appliedenergistics2:draconic_fusion_crafter" ).setTileEntityItemStackRenderer( new DraconicFusionItemRenderer() );
        Item.func_111206_d( "appliedenergistics2:grand_assembler" ).setTileEntityItemStackRenderer( new GreatConstructorItemRenderer() );
        Item.func_111206_d( "appliedenergistics2:specialized_pattern_encoder" ).setTileEntityItemStackRenderer( new TemplateBuilderItemRenderer() );
        // Each call registers the models of one part class.
        PartModelsHelper.registerModels( PartEnhancedInterfaceTier3.class );
        PartModelsHelper.registerModels( PartDuoEnhancedInterfaceTier1.class );
        PartModelsHelper.registerModels( PartDuoEnhancedInterfaceTier2.class );
        PartModelsHelper.registerModels( PartDuoEnhancedInterfaceTier3.class );
    }
}
