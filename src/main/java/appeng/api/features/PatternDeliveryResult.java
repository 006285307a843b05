/*
 * Outcomes of sending a pattern to a grid. isSuccess is true only for SUCCESS, and every other
 * value names a separate failure reason.
 */
package appeng.api.features;

public enum PatternDeliveryResult
{
    SUCCESS, NOT_CONNECTED, FAILED, NO_TARGET_FOUND, NO_FREE_SLOT, NO_MATCHING_INJECTOR, ALREADY_PRESENT;

    public boolean isSuccess()
    {
        return this == SUCCESS;
    }
}
