package appeng.helpers;

public enum InventoryAction {
    /**
     * Ask the network to craft the container's target stack.
     */
    AUTO_CRAFT
}
