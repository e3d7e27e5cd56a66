/*
 * Declares the single argument-free call that yields a RetainedComponent.
 */
package app.managers;

import app.di.factory.RetainedComponent;

/**
 * Builds the retained component of one activity (it lives as long as the activity's ViewModels).
 */
public interface RetainedBuilderEntryPoint {
    RetainedComponent retainedComponent();
}
