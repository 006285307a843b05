/*
 * Inventory action kinds; AUTO_CRAFT is the only one defined.
 */
package appeng.helpers;

public enum InventoryAction {
    AUTO_CRAFT
}
