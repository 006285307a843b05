package appeng.tile.misc;

import appeng.helpers.IMultiblockMaster;
import appeng.tile.grid.AENetworkTile;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * The Grand Assembler (great constructor): the master at the bottom centre of a 3×3×3 multiblock whose
 * cables join on the bottom platform.
 */
public class TileGrandAssembler extends AENetworkTile implements IMultiblockMaster, IAnimatable
{
    @Override
    public boolean bridgesGridOnAllSides()
    {
        return false;
    }
}
