/*
 * Translated GUI labels, each keyed "gui.appliedenergistics2." plus the constant's name, for
 * example gui.appliedenergistics2.CraftingStatus.
 */
package appeng.core.localization;

import net.minecraft.util.text.translation.I18n;

public enum GuiText {
    RequestPatterns, SendToBlock, CraftingStatus;

    public String getLocal() {
        return I18n.func_74838_a("gui.appliedenergistics2." + this.name());
    }
}
