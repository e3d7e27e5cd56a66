package app.scope;

/**
 * The viewmodel-level component.
 */
public interface ViewModelScope {
}
