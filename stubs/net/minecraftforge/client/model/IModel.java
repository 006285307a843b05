// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.client.model;

public interface IModel
{
}
