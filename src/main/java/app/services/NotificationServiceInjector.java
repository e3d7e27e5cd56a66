package app.services;

/**
 * Injects a service; the service component implements it.
 */
public interface NotificationServiceInjector {
}
