/*
 * An interface part that reports tier 3 and returns its own tier-three item as its representation.
 * It picks one of three models from its power and active state.
 */
package appeng.parts.misc;

import appeng.api.AEApi;
import appeng.api.parts.IPartModel;
import appeng.items.parts.PartModels;
import appeng.parts.PartModel;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class PartEnhancedInterfaceTier3 extends PartInterface
{

	/**
	 * Order matters: entry 0 is the base shared by all three models below, then 1 is on, 2 is off
	 * and 3 is has-channel.
	 */
	@PartModels
	public static ResourceLocation[] MODELS = new ResourceLocation[] {
			new ResourceLocation("appliedenergistics2", "part/enhanced_interface_base_tier3"),
			new ResourceLocation("appliedenergistics2", "part/enhanced_interface_on"),
			new ResourceLocation("appliedenergistics2", "part/enhanced_interface_off"),
			new ResourceLocation("appliedenergistics2", "part/enhanced_interface_has_channel")
	};

	public final static PartModel MODELS_OFF = new PartModel( MODELS[0], MODELS[2] );
	public final static PartModel MODELS_ON = new PartModel( MODELS[0], MODELS[1] );
	public final static PartModel MODELS_HAS_CHANNEL = new PartModel( MODELS[0], MODELS[3] );

	public PartEnhancedInterfaceTier3( final ItemStack is )
	{
		super( is );
	}

	@Nonnull
	@Override
	public IPartModel getStaticModels()
	{
		// A part that is active but unpowered falls through to the off model, because power is
		// tested in both branches.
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
		// Falls back to the empty stack when the tier-three definition yields nothing.
		return AEApi.instance().definitions().parts().ifaceT3().maybeStack(1).orElse(ItemStack.field_190927_a);
	}

	@Override
	public int getTier()
	{
		return 3;
	}

}
