/*
 * Marker type for integration modules, with Stub as an empty implementation.
 */
package appeng.integration;

public interface IIntegrationModule {

    class Stub implements IIntegrationModule {
    }
}
