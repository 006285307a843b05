/*
 * Help texts for the specialized encoder screen, keyed "gui.appliedenergistics2.help." plus the
 * constant name, so renaming a constant changes its language key.
 */
package appeng.core.localization;

import net.minecraft.util.text.translation.I18n;

public enum HelpText {
    TitleSpecializedEncoder, EncoderHeader, EncoderProviderTabs, EncoderSendToBlock;

    public String getLocal() {
        return I18n.func_74838_a("gui.appliedenergistics2.help." + this.name());
    }
}
