/*
 * Registers both absorber models and picks one per stack from its damage: 1, written by
 * MiningAbsorberHelper.bind, selects the bound model, any other value the unbound one.
 */
package appeng.items.tools;

import appeng.bootstrap.IItemRendering;
import appeng.bootstrap.ItemRenderingCustomizer;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MiningAbsorberRendering extends ItemRenderingCustomizer {
    private static final ModelResourceLocation UNBOUND = new ModelResourceLocation(
            "appliedenergistics2:mining_absorber", "inventory");
    private static final ModelResourceLocation BOUND = new ModelResourceLocation(
            "appliedenergistics2:mining_absorber_bound", "inventory");

    @SideOnly(Side.CLIENT)
    @Override
    public void customize(IItemRendering rendering) {
        rendering.variants(ImmutableList.of(UNBOUND, BOUND));
        // The lookup runs per render, so a stack shows bound as soon as bind changes its damage.
        rendering.meshDefinition(stack -> stack.func_77952_i() == 1 ? BOUND : UNBOUND);
    }
}
