package app.di.factory;

/**
 * An entry point of a component.
 */
public interface DialogEntryPoint {
}
