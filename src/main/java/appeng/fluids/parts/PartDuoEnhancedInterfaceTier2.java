/*
 * A tier 2 duo interface part that adds its own static models and item representation to
 * PartDuoInterface. The model is picked from the power and active state each time it is asked for.
 * The item form comes from the duoIfaceT2 part definition, and getTier reports 2.
 */
package appeng.fluids.parts;

import appeng.api.AEApi;
import appeng.api.parts.IPartModel;
import appeng.items.parts.PartModels;
import appeng.parts.PartModel;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Tier 2 enhanced duo interface part.
 */
public class PartDuoEnhancedInterfaceTier2 extends PartDuoInterface
{
    /**
     * All three PartModels share this tier 2 base and differ only in their second, state-specific
     * location.
     */
    public static final ResourceLocation MODEL_BASE = new ResourceLocation( "appliedenergistics2",
            "part/enhanced_duo_interface_tier2" );

    @PartModels
    public static final PartModel MODELS_OFF = new PartModel( MODEL_BASE,
            new ResourceLocation( "appliedenergistics2", "part/enhanced_interface_off" ) );

    @PartModels
    public static final PartModel MODELS_ON = new PartModel( MODEL_BASE,
            new ResourceLocation( "appliedenergistics2", "part/enhanced_interface_on" ) );

    @PartModels
    public static final PartModel MODELS_HAS_CHANNEL = new PartModel( MODEL_BASE,
            new ResourceLocation( "appliedenergistics2", "part/enhanced_interface_has_channel" ) );

    public PartDuoEnhancedInterfaceTier2( ItemStack is )
    {
        super( is );
    }

    @Nonnull
    @Override
    public IPartModel getStaticModels()
    {
        // Active counts only when powered: active and powered gives HAS_CHANNEL, powered only
        // gives ON, and active but unpowered falls through to OFF.
        if( this.isActive() && this.isPowered() )
        {
            return MODELS_HAS_CHANNEL;
        }
        else if( this.isPowered() )
        {
            return MODELS_ON;
        }
        else
        {
            return MODELS_OFF;
        }
    }

    @Override
    public ItemStack getItemStackRepresentation()
    {
        // If the duoIfaceT2 definition yields no stack, an empty stack is returned instead of an
        // exception being thrown.
        return AEApi.instance().definitions().parts().duoIfaceT2().maybeStack( 1 ).orElse( ItemStack.field_190927_a );
    }

    @Override
    public int getTier()
    {
        // The fixed tier number for this variant; tiers 1 and 3 return their own.
        return 2;
    }
}
