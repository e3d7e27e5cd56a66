/*
 * Static pass-throughs to the lifecycle KTX scopes, plus a converter that wraps a flow's
 * asLiveData in a MediatorLiveData, so the result offers the short e(owner, observer) name.
 */
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/** Lifecycle's coroutine scopes and a flow as LiveData, as the compiled Kotlin calls them. */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    /** The owner's lifecycleScope. */
    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The view model's viewModelScope. */
    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The flow's values as LiveData, collected while the LiveData is observed. */
    public static <T> FlowData<T> a(Flow<T> flow) {
        FlowData<T> data = new FlowData<>();
        // The inner asLiveData is active only while this mediator has active observers, so the
        // flow is collected only then; each value is copied into the mediator with setValue.
        data.addSource(FlowLiveDataConversions.asLiveData(flow), data::setValue);
        return data;
    }

    /** LiveData fed by a flow; e(owner, observer) observes it. */
    public static final class FlowData<T> extends MediatorLiveData<T> {
        public final void e(LifecycleOwner owner, Observer<? super T> observer) {
            observe(owner, observer);
        }
    }
}
