/*
 * Declares one accessor for the retained lifecycle, typed only as Object.
 */
package app.managers;

/**
 * Gives the lifecycle of a retained component.
 */
public interface LifecycleEntryPoint {
    Object retainedLifecycle();
}
