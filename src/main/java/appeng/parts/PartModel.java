/*
 * An IPartModel over a fixed list of model locations given at construction.
 */
package appeng.parts;

import java.util.Arrays;
import java.util.List;

import appeng.api.parts.IPartModel;

import net.minecraft.util.ResourceLocation;

public class PartModel implements IPartModel
{
    private final List<ResourceLocation> resources;

    public PartModel( final ResourceLocation... resources )
    {
        // Arrays.asList wraps the varargs array, so the list has a fixed size and is backed by
        // that array.
        this.resources = Arrays.asList( resources );
    }

    @Override
    public List<ResourceLocation> getModels()
    {
        return this.resources;
    }
}
