package appeng.core;

import java.io.File;

import appeng.api.AEApi;
import appeng.fluids.items.ManaStorageCell;
import appeng.fluids.mana.ManaIntegration;
import appeng.items.materials.ItemMaterial;
import appeng.items.materials.MaterialType;
import appeng.me.storage.ManaCellHandler;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

@Mod( modid = AppEng.MOD_ID, name = AppEng.MOD_NAME, version = "rv6-1.12.2", dependencies = AppEng.MOD_DEPENDENCIES )
public final class AppEng
{
    public static final String MOD_ID = "appliedenergistics2";
    public static final String MOD_NAME = "Applied Energistics 2";
    public static final String MOD_DEPENDENCIES = "after:botania;after:draconicevolution;after:crafttweaker;after:jei;"
            + "after:baubles;after:megaserver";

    @Mod.Instance
    private static AppEng instance;

    @Mod.EventHandler
    private void preInit( final FMLPreInitializationEvent event )
    {
        AEConfig.init( new File( new File( event.getModConfigurationDirectory(), MOD_ID ), "AppliedEnergistics2.cfg" ) );
        ManaIntegration.registerFluid();

        registerItem( new ItemMaterial(), "material" );
        registerItem( new ManaStorageCell( MaterialType.MANA_CELL_1K_PART, 1, 0.5 ), "mana_storage_cell_1k" );
    }

    @Mod.EventHandler
    private void init( final FMLInitializationEvent event )
    {
        AEApi.instance().registries().cell().addCellHandler( new ManaCellHandler() );
    }

    @Mod.EventHandler
    private void postInit( final FMLPostInitializationEvent event )
    {
        AELog.info( "Cell handlers: %s", AEApi.instance().registries().cell().getHandlers() );
    }

    private static <T extends Item> T registerItem( T item, String name )
    {
        item.setRegistryName( MOD_ID, name );
        item.func_77655_b( MOD_ID + "." + name );
        ForgeRegistries.ITEMS.register( item );
        return item;
    }
}
