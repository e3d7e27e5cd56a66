/*
 * Declares the single argument-free call that yields a ServiceComponent.
 */
package app.managers;

import app.di.factory.ServiceComponent;

/**
 * Builds the component of one service.
 */
public interface ServiceBuilderEntryPoint {
    ServiceComponent serviceComponent();
}
