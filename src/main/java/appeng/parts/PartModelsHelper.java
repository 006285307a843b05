/*
 * Collects the model locations from a part class's public fields that carry @PartModels into one
 * shared set, which keeps insertion order and holds no duplicates.
 */
package appeng.parts;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import appeng.api.parts.IPartModel;
import appeng.items.parts.PartModels;

import net.minecraft.util.ResourceLocation;

public final class PartModelsHelper
{
    private static final Set<ResourceLocation> REGISTERED = new LinkedHashSet<>();

    public static Set<ResourceLocation> getRegisteredModels()
    {
        return REGISTERED;
    }

    public static void registerModels( final Class<?> partClass )
    {
        // getFields sees public fields only, inherited ones included.
        for( final Field f : partClass.getFields() )
        {
            if( f.isAnnotationPresent( PartModels.class ) )
            {
                final Object value;
                try
                {
                    // Reads the value with a null receiver, so each annotated field must be
                    // static, or the read throws NullPointerException.
                    value = f.get( null );
                }
                catch( final IllegalAccessException e )
                {
                    // An access failure stops registration instead of skipping the field.
                    throw new IllegalStateException( e );
                }
                // A value of any other type, null included, is ignored.
                if( value instanceof ResourceLocation[] )
                {
                    REGISTERED.addAll( Arrays.asList( (ResourceLocation[]) value ) );
                }
                else if( value instanceof IPartModel )
                {
                    REGISTERED.addAll( ( (IPartModel) value ).getModels() );
                }
            }
        }
    }
}
