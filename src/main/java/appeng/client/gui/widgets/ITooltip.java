package appeng.client.gui.widgets;

/**
 * A widget with a tooltip.
 */
public interface ITooltip {

    String getMessage();

    int xPos();

    int yPos();

    int getWidth();

    int getHeight();

    boolean isVisible();
}
