// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.util.text.translation;

public class I18n
{
    public static String func_74838_a( String key )
    {
        return net.minecraft.client.resources.I18n.func_135052_a( key );
    }
}
