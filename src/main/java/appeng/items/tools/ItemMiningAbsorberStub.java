package appeng.items.tools;

/**
 * Subclass of {@link ItemMiningAbsorber} that declares its own flush interval.
 */
public class ItemMiningAbsorberStub extends ItemMiningAbsorber {

	// 100 ticks, ~5 s at 20 TPS.
	private static final int FLUSH_INTERVAL = 100;

}
