/*
 * Adds i to the number in a text box and writes back the result clamped to 0..limit, treating text
 * that does not parse as 0. For example, text 95 with i = 10 and limit 100 gives 100.
 */
package appeng.client.gui.implementations;

import appeng.client.gui.widgets.GuiNumberBox;

public final class GuiLevelEmitter {

    public static void addQty(final GuiNumberBox level, final long i, final long limit) {
        long result;
        try {
            result = Long.parseLong(level.func_146179_b());
        } catch (final NumberFormatException e) {
            result = 0;
        }
        level.func_146180_a(Long.toString(Math.max(0, Math.min(limit, result + i))));
    }
}
