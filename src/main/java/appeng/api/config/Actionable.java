package appeng.api.config;

public enum Actionable
{
    /**
     * Perform the action.
     */
    MODULATE,

    /**
     * Only work out what the action would do.
     */
    SIMULATE
}
