package appeng.core.features;

public enum AEFeature
{
    /**
     * Storage cells leave their housing behind when used in crafting.
     */
    ENABLE_DISASSEMBLY_CRAFTING
}
