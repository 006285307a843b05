// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls.
package mezz.jei.api.gui;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;

public interface IGuiIngredient<T>
{
    List<T> getAllIngredients();

    @Nullable
    T getDisplayedIngredient();

    boolean isInput();

    void drawHighlight( Minecraft minecraft, Color color, int xOffset, int yOffset );
}
