// Stand-in for Forge 1.12.2 (host): only the members this project calls.
// The channel hands messages over within the JVM, so nothing is serialized.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessage
{
}
