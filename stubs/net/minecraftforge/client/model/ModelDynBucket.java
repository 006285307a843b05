// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

public final class ModelDynBucket implements IModel
{
    /**
     * Keeps none of its arguments.
     */
    public ModelDynBucket( ResourceLocation baseLocation, ResourceLocation liquidLocation, ResourceLocation coverLocation, Fluid fluid, boolean flipGas,
            boolean tint )
    {
    }
}
