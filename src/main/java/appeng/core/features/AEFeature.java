/*
 * Enum of toggleable features with one constant, disassembly crafting.
 */
package appeng.core.features;

public enum AEFeature
{
    ENABLE_DISASSEMBLY_CRAFTING
}
