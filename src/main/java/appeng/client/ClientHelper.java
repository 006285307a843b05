package appeng.client;

import appeng.client.render.tesr.ManaPoolTESR;
import appeng.client.render.tesr.SmartStorageTESR;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier1;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier2;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier3;
import appeng.parts.PartModelsHelper;
import appeng.parts.misc.PartEnhancedInterfaceTier3;
import appeng.tile.misc.TileManaPoolExport;
import appeng.tile.misc.TileManaPoolImport;
import appeng.tile.storage.TileSmartStorage;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly( Side.CLIENT )
public final class ClientHelper
{
    private ClientHelper()
    {
    }

    public static void init()
    {
        ClientRegistry.bindTileEntitySpecialRenderer( TileManaPoolImport.class, new ManaPoolTESR() );
        ClientRegistry.bindTileEntitySpecialRenderer( TileManaPoolExport.class, new ManaPoolTESR() );
        ClientRegistry.bindTileEntitySpecialRenderer( TileSmartStorage.class, new SmartStorageTESR() );
        PartModelsHelper.registerModels( PartEnhancedInterfaceTier3.class );
        PartModelsHelper.registerModels( PartDuoEnhancedInterfaceTier1.class );
        PartModelsHelper.registerModels( PartDuoEnhancedInterfaceTier2.class );
        PartModelsHelper.registerModels( PartDuoEnhancedInterfaceTier3.class );
    }
}
