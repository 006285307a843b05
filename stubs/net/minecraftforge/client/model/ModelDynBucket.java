// Stand-in for Forge 1.12.2 (host): only the members this project calls.
// A bucket model from its base, liquid and cover textures; nothing is baked or drawn.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

public final class ModelDynBucket implements IModel
{
    public final ResourceLocation baseLocation;
    public final ResourceLocation liquidLocation;
    public final ResourceLocation coverLocation;
    public final Fluid fluid;
    public final boolean flipGas;
    public final boolean tint;

    public ModelDynBucket( ResourceLocation baseLocation, ResourceLocation liquidLocation, ResourceLocation coverLocation, Fluid fluid, boolean flipGas,
            boolean tint )
    {
        this.baseLocation = baseLocation;
        this.liquidLocation = liquidLocation;
        this.coverLocation = coverLocation;
        this.fluid = fluid;
        this.flipGas = flipGas;
        this.tint = tint;
    }
}
