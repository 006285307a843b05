package appeng.tile.misc;

import appeng.me.helpers.MachineSource;

/**
 * Mining receiver tile without any delivery logic.
 */
public class TileMiningReceiverStub extends TileMiningReceiverBase {

	private final MachineSource mySrc = new MachineSource(this);
}
