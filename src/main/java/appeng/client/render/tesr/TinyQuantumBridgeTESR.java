/*
 * Shows the supplied stack on a tiny quantum bridge at a scale of 1 rather than StackTESR's 0.5.
 * It draws only when hasQES() is true; otherwise it returns before any GL state is touched.
 */
package appeng.client.render.tesr;

import appeng.tile.qnb.TileTinyQuantumBridge;

import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TinyQuantumBridgeTESR extends StackTESR<TileTinyQuantumBridge>
{

	public TinyQuantumBridgeTESR(Supplier<ItemStack> stack)
	{
		super(stack);
	}

	@Override
	public double getScale()
	{
		return 1;
	}

	@Override
	public void func_192841_a(TileTinyQuantumBridge tile, double x, double y, double z, float partialTicks,
			int destroyStage, float alpha)
	{
		if (!tile.hasQES())
		{
			return;
		}
		super.func_192841_a(tile, x, y, z, partialTicks, destroyStage, alpha);
	}
}
