package app.status;

/**
 * Injects a service; the service component implements it.
 */
public interface StatusServiceInjector {
}
