package app.scope;

/**
 * The fragment-level component.
 */
public interface FragmentScope {
}
