/*
 * Stores the two objects it is given and acts only in onCleared, which the ViewModel store calls
 * when it is cleared.
 */
package managers;

import androidx.lifecycle.ViewModel;

import app.di.factory.RetainedComponent;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import savedstate.SavedStateHolder;

/**
 * Keeps an activity's RetainedComponent across configuration changes. When the activity finishes
 * for good, the retained lifecycle is told so.
 */
public final class RetainedComponentViewModel extends ViewModel {
    public final RetainedComponent component;
    public final SavedStateHolder savedStateHolder;

    public RetainedComponentViewModel(RetainedComponent component, SavedStateHolder savedStateHolder) {
        this.component = component;
        this.savedStateHolder = savedStateHolder;
    }

    @Override
    public void onCleared() {
        // super.onCleared runs first, then the RetainedLifecycleImpl from provider0 is told; the
        // cast throws if provider0 supplies anything else.
        super.onCleared();
        ((RetainedLifecycleImpl) component.provider0.get()).dispatchOnCleared();
    }
}
