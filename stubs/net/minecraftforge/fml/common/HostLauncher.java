// Stand-in for the host's launcher (Forge's mod loading, no more): marks the stand-in mods as loaded,
// finds the @Mod classes on the class path, sends them pre-init, init and post-init and prints what was
// registered. Tests start their game through start(...).
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import crafttweaker.CraftTweakerAPI;
import mezz.jei.api.JEIPlugin;
import mezz.jei.startup.JeiStarter;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public final class HostLauncher
{
    public static final String[] STAND_IN_MODS = { "botania", "draconicevolution", "crafttweaker", "jei", "baubles", "megaserver" };

    private static List<Object> started;

    public static void main( String[] args ) throws Exception
    {
        final List<String> mods = new ArrayList<>( Arrays.asList( STAND_IN_MODS ) );
        Side side = Side.CLIENT;
        for( String arg : args )
        {
            if( arg.equals( "server" ) )
            {
                side = Side.SERVER;
            }
            else if( arg.startsWith( "without=" ) )
            {
                mods.removeAll( Arrays.asList( arg.substring( 8 ).split( "," ) ) );
            }
        }
        start( new File( "run" ), side, mods.toArray( new String[0] ) );
        System.out.println( "Fluids: " + FluidRegistry.getRegisteredFluids().keySet() );
        System.out.println( "Items: " + ForgeRegistries.ITEMS.getKeys() );
        System.out.println( "Blocks: " + ForgeRegistries.BLOCKS.getKeys() );
        System.out.println( "Tile entities: " + TileEntity.field_190562_f.keySet() );
        System.out.println( "CraftTweaker classes: " + CraftTweakerAPI.ZEN_CLASSES.keySet() );
        System.out.println( "JEI transfer handlers: " + JeiStarter.HANDLERS.stream().map( h -> h.getContainerClass().getSimpleName() )
                .collect( Collectors.toList() ) );
        System.out.println( "Tile renderers: " + TileEntityRendererDispatcher.field_147556_a.field_147559_m.entrySet().stream()
                .map( e -> e.getKey().getSimpleName() + "=" + e.getValue().getClass().getSimpleName() ).collect( Collectors.toList() ) );
    }

    /**
     * The config directory is gameDir/config. A game starts once per JVM; later calls return it.
     */
    public static synchronized List<Object> start( File gameDir, Side side, String... standInMods ) throws Exception
    {
        if( started != null )
        {
            return started;
        }
        System.setProperty( "org.apache.logging.log4j.level", "INFO" );
        System.setProperty( "org.apache.logging.log4j.simplelog.StatusLogger.level", "FATAL" );
        FMLCommonHandler.instance().side = side;
        // A server exists on either side here, while on a Forge client getMinecraftServerInstance
        // gives null until a world is opened.
        FMLCommonHandler.instance().server = new MinecraftServer( new World( false ) );
        Loader.loadedMods.addAll( Arrays.asList( standInMods ) );
        final List<Object> mods = new ArrayList<>();
        // Mods come only from class-path directories, in file-walk order, while Forge also reads
        // jars in the mods folder and orders mods by their declared dependencies.
        for( Class<?> modClass : findAnnotated( Mod.class ) )
        {
            Loader.loadedMods.add( modClass.getAnnotation( Mod.class ).modid() );
            Object instance = modClass.newInstance();
            for( Field f : modClass.getDeclaredFields() )
            {
                if( f.isAnnotationPresent( Mod.Instance.class ) )
                {
                    f.setAccessible( true );
                    f.set( null, instance );
                }
            }
            mods.add( instance );
        }
        final File configDir = new File( gameDir, "config" );
        // Only these three phases are sent, while Forge also sends construction, load-complete and
        // server lifecycle events.
        send( mods, new FMLPreInitializationEvent( configDir ) );
        send( mods, new FMLInitializationEvent() );
        send( mods, new FMLPostInitializationEvent() );
        if( Loader.isModLoaded( "crafttweaker" ) )
        {
            CraftTweakerAPI.applyLateActions();
        }
        if( Loader.isModLoaded( "jei" ) )
        {
            final List<Object> plugins = new ArrayList<>();
            for( Class<?> plugin : findAnnotated( JEIPlugin.class ) )
            {
                plugins.add( plugin.newInstance() );
            }
            JeiStarter.start( plugins );
        }
        return started = mods;
    }

    private static void send( List<Object> mods, Object event ) throws Exception
    {
        for( Object mod : mods )
        {
            for( Method m : mod.getClass().getDeclaredMethods() )
            {
                if( m.isAnnotationPresent( Mod.EventHandler.class )
                        && m.getParameterTypes()[0] == event.getClass() )
                {
                    m.setAccessible( true );
                    m.invoke( mod, event );
                }
            }
        }
    }

    private static List<Class<?>> findAnnotated( Class<? extends Annotation> annotation ) throws Exception
    {
        final String descriptor = "L" + annotation.getName().replace( '.', '/' ) + ";";
        final List<Class<?>> found = new ArrayList<>();
        for( URL root : Collections.list( HostLauncher.class.getClassLoader().getResources( "" ) ) )
        {
            if( !"file".equals( root.getProtocol() ) )
            {
                continue;
            }
            final Path base = Paths.get( root.toURI() );
            try( Stream<Path> files = Files.walk( base ) )
            {
                for( Path p : files.filter( f -> f.toString().endsWith( ".class" ) ).collect( Collectors.toList() ) )
                {
                    if( new String( Files.readAllBytes( p ), StandardCharsets.ISO_8859_1 ).contains( descriptor ) )
                    {
                        final String name = base.relativize( p ).toString().replace( File.separatorChar, '.' );
                        final Class<?> c = Class.forName( name.substring( 0, name.length() - 6 ), false,
                                HostLauncher.class.getClassLoader() );
                        if( c.isAnnotationPresent( annotation ) )
                        {
                            found.add( c );
                        }
                    }
                }
            }
        }
        return found;
    }
}
