// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessage
{
}
