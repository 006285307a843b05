/*
 * Outcomes of placing a pattern into a slot, each translated from
 * "gui.appliedenergistics2.pattern_slot." plus the constant name, so renaming one changes its key.
 */
package appeng.core.localization;

import net.minecraft.util.text.translation.I18n;

public enum PatternSlotMessage {
    SUCCESS, NOT_CONNECTED, ENCODE_FAILED, NO_MATCHING_INJECTOR, ALREADY_PRESENT, NO_SUITABLE_INTERFACE;

    public String getLocal() {
        return I18n.func_74838_a("gui.appliedenergistics2.pattern_slot." + this.name());
    }
}
