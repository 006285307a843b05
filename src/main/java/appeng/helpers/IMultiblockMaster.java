package appeng.helpers;

/**
 * The master block of a multiblock whose other blocks are {@link appeng.tile.misc.TileMultiblockProxy}s.
 */
public interface IMultiblockMaster
{
    /**
     * True when proxies on every level hand out the master's grid node, not only those on its own level.
     */
    boolean bridgesGridOnAllSides();
}
