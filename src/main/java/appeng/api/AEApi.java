/*
 * Holds one shared instance, created when the class loads, that bundles the definitions,
 * registries, storage and client helper objects. Callers reach each one through instance() and its
 * accessor, and every accessor returns the same object each time.
 */
package appeng.api;

import appeng.core.api.ApiClientHelper;
import appeng.core.api.ApiStorage;
import appeng.core.api.definitions.ApiDefinitions;
import appeng.core.features.registries.RegistryContainer;

public final class AEApi
{
    private static final AEApi INSTANCE = new AEApi();

    private final ApiDefinitions definitions = new ApiDefinitions();
    private final RegistryContainer registries = new RegistryContainer();
    private final ApiStorage storage = new ApiStorage();
    private final ApiClientHelper client = new ApiClientHelper();

    /**
     * Private, so INSTANCE stays the only AEApi there is.
     */
    private AEApi()
    {
    }

    public static AEApi instance()
    {
        return INSTANCE;
    }

    public ApiDefinitions definitions()
    {
        return this.definitions;
    }

    public RegistryContainer registries()
    {
        return this.registries;
    }

    public ApiStorage storage()
    {
        return this.storage;
    }

    public ApiClientHelper client()
    {
        return this.client;
    }
}
