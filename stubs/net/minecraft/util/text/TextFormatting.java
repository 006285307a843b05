// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.util.text;

public enum TextFormatting
{
    /**
     * Holds only four of the game's colours.
     */
    DARK_GREEN( '2' ), DARK_RED( '4' ), GRAY( '7' ), RED( 'c' );

    private final String field_96303_y;

    TextFormatting( char code )
    {
        this.field_96303_y = "\u00a7" + code;
    }

    @Override
    public String toString()
    {
        return this.field_96303_y;
    }
}
