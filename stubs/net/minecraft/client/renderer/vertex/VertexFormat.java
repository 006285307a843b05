// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls.
package net.minecraft.client.renderer.vertex;

public class VertexFormat
{
}
