// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls.
package net.minecraft.client.settings;

public class GameSettings
{
    public int field_74335_Z;
}
