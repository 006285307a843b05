/*
 * Declares the JEI hooks for search text and the hovered item, each with an inert default, so the
 * nested Stub overrides nothing.
 */
package appeng.integration.abstraction;

import appeng.integration.IIntegrationModule;

import net.minecraft.item.ItemStack;

public interface IJEI extends IIntegrationModule {

    default String getSearchText() {
        return "";
    }

    default void setSearchText(String text) {

    }

    default ItemStack getItemUnderMouse() {
        return ItemStack.field_190927_a;
    }

    class Stub extends IIntegrationModule.Stub implements IJEI {
    }

}
