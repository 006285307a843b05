/*
 * The bounds, text and visibility that a widget reports so that its tooltip can be placed and
 * shown.
 */
package appeng.client.gui.widgets;

public interface ITooltip {

    String getMessage();

    int xPos();

    int yPos();

    int getWidth();

    int getHeight();

    boolean isVisible();
}
