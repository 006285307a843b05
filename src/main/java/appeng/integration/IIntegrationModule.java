package appeng.integration;

/**
 * The mod's side of an integration; the Stub stands in while the other mod is absent.
 */
public interface IIntegrationModule {

    class Stub implements IIntegrationModule {
    }
}
