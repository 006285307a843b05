/*
 * Marks a multiblock master that answers whether it bridges the grid on all sides.
 */
package appeng.helpers;

public interface IMultiblockMaster
{
    boolean bridgesGridOnAllSides();
}
