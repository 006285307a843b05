// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.util;

import net.minecraft.util.text.translation.I18n;

public final class Translator
{
    public static String translateToLocal( String key )
    {
        return I18n.func_74838_a( key );
    }
}
