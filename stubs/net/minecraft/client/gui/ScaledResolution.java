// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution( Minecraft mc )
    {
        int scale = 1;
        final int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        while( scale < limit && mc.field_71443_c / ( scale + 1 ) >= 320 && mc.field_71440_d / ( scale + 1 ) >= 240 )
        {
            scale++;
        }
        // The game also lowers an odd scale by one when the Unicode font is forced; this stub does
        // not.
        this.scaledWidth = (int) Math.ceil( mc.field_71443_c / (double) scale );
        this.scaledHeight = (int) Math.ceil( mc.field_71440_d / (double) scale );
    }

    public int func_78326_a()
    {
        return this.scaledWidth;
    }

    public int func_78328_b()
    {
        return this.scaledHeight;
    }
}
