package viewmodels;

/**
 * The fragment component, as the ViewModel factory looks it up.
 */
public interface FragmentEntryPoint {
}
