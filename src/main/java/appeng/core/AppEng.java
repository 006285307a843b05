/*
 * Mod entry point that Forge drives through three startup phases. preInit loads the config and
 * registers every item and block. init adds the cell handler, tick handler, GUI handler and the
 * optional integrations. postInit logs what ended up in the cell and pattern provider registries.
 * Blocks go through registerBlock, which also registers an item form and a tile entity under the
 * same name. A few registered items are kept so client-only rendering can be attached to them, and
 * client-only work is guarded by a side check in both preInit and init.
 */
package appeng.core;

import java.io.File;

import appeng.api.AEApi;
import appeng.block.AEBaseTileBlock;
import appeng.block.misc.BlockGrandAssembler;
import appeng.bootstrap.ItemRendering;
import appeng.block.misc.BlockManaPool;
import appeng.block.misc.BlockMiningReceiver;
import appeng.block.networking.BlockCableBus;
import appeng.client.ClientHelper;
import appeng.fluids.items.ItemFluidPacketRendering;
import appeng.fluids.items.ManaStorageCell;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier1;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier2;
import appeng.fluids.parts.PartDuoEnhancedInterfaceTier3;
import appeng.fluids.mana.ManaIntegration;
import appeng.integration.modules.crafttweaker.CTModule;
import appeng.integration.modules.draconicevolution.DraconicPatternProvider;
import appeng.items.materials.ItemMaterial;
import appeng.items.materials.MaterialType;
import appeng.items.misc.ItemEncodedSpecializedPattern;
import appeng.items.parts.ItemPart;
import appeng.items.tools.ItemMiningAbsorber;
import appeng.items.tools.MiningAbsorberRendering;
import appeng.core.sync.GuiBridge;
import appeng.hooks.TickHandler;
import appeng.items.AEBaseItem;
import appeng.me.storage.ManaCellHandler;
import appeng.parts.misc.PartEnhancedInterfaceTier3;
import appeng.tile.misc.TileDraconicFusionCrafter;
import appeng.tile.misc.TileManaPoolExport;
import appeng.tile.misc.TileManaPoolImport;
import appeng.tile.misc.TileMultiblockProxy;
import appeng.tile.misc.TileSpecializedPatternEncoder;
import appeng.tile.networking.TileCreativeEnergyCell;
import appeng.tile.qnb.TileTinyQuantumBridge;
import appeng.tile.storage.TileDrive;
import appeng.tile.storage.TileSmartStorage;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The dependency string only orders loading after the listed mods when they are present and does
 * not require them, so each integration is checked again at runtime in init.
 */
@Mod( modid = AppEng.MOD_ID, name = AppEng.MOD_NAME, version = "1.12.2", dependencies = AppEng.MOD_DEPENDENCIES )
public final class AppEng
{
    public static final String MOD_ID = "appliedenergistics2";
    public static final String MOD_NAME = MOD_ID;
    public static final String MOD_DEPENDENCIES = "after:botania;after:draconicevolution;after:crafttweaker;after:jei;"
            + "after:baubles;after:megaserver";

    /**
     * Forge fills this with the instance it constructs, so instance() returns null if called
     * before that.
     */
    @Mod.Instance
    private static AppEng instance;

    public static AppEng instance()
    {
        return instance;
    }

    @Mod.EventHandler
    private void preInit( final FMLPreInitializationEvent event )
    {
        // With a configuration directory named config, this reads
        // config/appliedenergistics2/appliedenergistics2.cfg, and it runs before any registration
        // in preInit.
        AEConfig.init( new File( new File( event.getModConfigurationDirectory(), MOD_ID ), MOD_ID + ".cfg" ) );
        ManaIntegration.registerFluid();

        // Registry names become appliedenergistics2:<name>, and the holders in
        // core.api.definitions resolve items by these same strings, so renaming one here leaves
        // the matching definition empty.
        registerItem( new ItemMaterial(), "material" );
        registerItem( new ManaStorageCell( MaterialType.MANA_CELL_1K_PART, 1, 0.5 ), "mana_storage_cell_1k" );

        registerBlock( new AEBaseTileBlock( TileDrive.class ), "drive" );
        registerBlock( new AEBaseTileBlock( TileCreativeEnergyCell.class ), "creative_energy_cell" );
        registerBlock( new BlockManaPool( TileManaPoolImport.class ), "mana_pool_import" );
        registerBlock( new BlockManaPool( TileManaPoolExport.class ), "mana_pool_export" );
        // The proxy block instance is kept because it is handed to the grand assembler's
        // constructor on the next line.
        final AEBaseTileBlock proxy = registerBlock( new AEBaseTileBlock( TileMultiblockProxy.class ), "multiblock_proxy" );
        registerBlock( new BlockGrandAssembler( proxy ), "grand_assembler" );
        registerBlock( new BlockCableBus(), "cable_bus" );

        registerItem( new ItemPart( PartEnhancedInterfaceTier3::new ), "part_enhanced_interface_tier3" );
        registerItem( new ItemPart( PartDuoEnhancedInterfaceTier1::new ), "part_enhanced_duo_interface_tier1" );
        registerItem( new ItemPart( PartDuoEnhancedInterfaceTier2::new ), "part_enhanced_duo_interface_tier2" );
        registerItem( new ItemPart( PartDuoEnhancedInterfaceTier3::new ), "part_enhanced_duo_interface_tier3" );
        registerItem( new ItemEncodedSpecializedPattern(), "encoded_specialized_pattern" );
        registerBlock( new AEBaseTileBlock( TileDraconicFusionCrafter.class ), "draconic_fusion_crafter" );
        registerItem( new AEBaseItem(), "specialized_blank_pattern" );
        // FakeFluids builds fluid_packet and fluid_drop stacks by these names. The packet and
        // mining absorber references are kept for the client rendering hookup below.
        final Item fluidPacket = registerItem( new AEBaseItem(), "fluid_packet" );
        registerItem( new AEBaseItem(), "fluid_drop" );
        registerItem( new AEBaseItem(), "storage_cell_256k" );
        final Item miningAbsorber = registerItem( new ItemMiningAbsorber(), "mining_absorber" );
        registerBlock( new BlockMiningReceiver(), "mining_receiver" );
        registerBlock( new AEBaseTileBlock( TileTinyQuantumBridge.class ), "tiny_quantum_bridge" );
        registerBlock( new AEBaseTileBlock( TileSmartStorage.class, GuiBridge.GUI_SMART_STORAGE ), "smart_storage" );
        // Only the client side attaches these renderers; a dedicated server skips the block.
        if( FMLCommonHandler.instance().getSide().isClient() )
        {
            ItemRendering.apply( fluidPacket, new ItemFluidPacketRendering() );
            ItemRendering.apply( miningAbsorber, new MiningAbsorberRendering() );
        }
        registerBlock( new AEBaseTileBlock( TileSpecializedPatternEncoder.class, GuiBridge.GUI_SPECIALIZED_PATTERN_ENCODER ), "specialized_pattern_encoder" );
    }

    @Mod.EventHandler
    private void init( final FMLInitializationEvent event )
    {
        // Handlers are added in init, after preInit has registered every item, and CellRegistry
        // consults them in the order added.
        AEApi.instance().registries().cell().addCellHandler( new ManaCellHandler() );
        MinecraftForge.EVENT_BUS.register( TickHandler.INSTANCE );
        NetworkRegistry.INSTANCE.registerGuiHandler( this, GuiBridge.HANDLER );
        // Each integration is touched only when its mod is loaded, and the CTModule instance is
        // built for its constructor's effects and not kept.
        if( Loader.isModLoaded( "crafttweaker" ) )
        {
            new CTModule();
        }
        if( Loader.isModLoaded( "draconicevolution" ) )
        {
            AEApi.instance().registries().patternProviders().register( new DraconicPatternProvider() );
        }
        if( FMLCommonHandler.instance().getSide().isClient() )
        {
            ClientHelper.init();
        }
    }

    /**
     * postInit runs after every mod's init, so these lines list all handlers and providers
     * registered by then.
     */
    @Mod.EventHandler
    private void postInit( final FMLPostInitializationEvent event )
    {
        AELog.info( "Cell handlers: %s", AEApi.instance().registries().cell().getHandlers() );
        AELog.info( "Pattern providers: %s", AEApi.instance().registries().patternProviders().getProviders() );
    }

    /**
     * Sets the registry name and the func_77655_b string "appliedenergistics2.<name>", then
     * returns the same item so callers keep a typed reference.
     */
    private static <T extends Item> T registerItem( T item, String name )
    {
        item.setRegistryName( MOD_ID, name );
        item.func_77655_b( MOD_ID + "." + name );
        ForgeRegistries.ITEMS.register( item );
        return item;
    }

    /**
     * Each block also gets an ItemBlock under the same name and a tile entity keyed
     * appliedenergistics2:<name>. A block name therefore must not be reused by registerItem; for
     * example, "drive" takes both the block and the item appliedenergistics2:drive. The bound on T
     * admits only AEBaseTileBlock types.
     */
    private static <T extends AEBaseTileBlock> T registerBlock( T block, String name )
    {
        block.setRegistryName( MOD_ID, name );
        block.func_149663_c( MOD_ID + "." + name );
        ForgeRegistries.BLOCKS.register( block );
        registerItem( new ItemBlock( block ), name );
        GameRegistry.registerTileEntity( block.getTileEntityClass(), new ResourceLocation( MOD_ID, name ) );
        return block;
    }
}
