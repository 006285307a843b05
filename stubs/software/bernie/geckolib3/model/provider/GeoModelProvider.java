// Stand-in for GeckoLib 3 (1.12.2): only the members this project calls.
// Models load once from the class path's assets and are cached by location: their renderers share the bones.
package software.bernie.geckolib3.model.provider;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

import net.minecraft.util.ResourceLocation;

public abstract class GeoModelProvider<T>
{
    private static final Map<ResourceLocation, GeoModel> MODELS = new HashMap<>();

    public abstract ResourceLocation getModelLocation( T object );

    public abstract ResourceLocation getTextureLocation( T object );

    public GeoModel getModel( ResourceLocation location )
    {
        return MODELS.computeIfAbsent( location, GeoModelProvider::load );
    }

    private static GeoModel load( ResourceLocation location )
    {
        final String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        try( Reader in = new InputStreamReader( GeoModelProvider.class.getResourceAsStream( path ), StandardCharsets.UTF_8 ) )
        {
            final JsonObject geometry = new JsonParser().parse( in ).getAsJsonObject().getAsJsonArray( "minecraft:geometry" ).get( 0 ).getAsJsonObject();
            final Map<String, GeoBone> bones = new HashMap<>();
            final GeoModel model = new GeoModel();
            for( JsonElement e : geometry.getAsJsonArray( "bones" ) )
            {
                final JsonObject json = e.getAsJsonObject();
                // Only bone names and parents are read here, so every bone starts at zero rotation
                // and position with unit scale. GeckoLib instead builds pivots, rotations and
                // cubes from the file.
                final GeoBone bone = new GeoBone();
                bone.saveInitialSnapshot();
                bones.put( json.get( "name" ).getAsString(), bone );
                ( json.has( "parent" ) ? bones.get( json.get( "parent" ).getAsString() ).childBones : model.topLevelBones ).add( bone );
            }
            return model;
        }
        catch( Exception e )
        {
            throw new IllegalStateException( "Could not load the geo model " + location, e );
        }
    }
}
