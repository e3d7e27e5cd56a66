/*
 * Short aliases that call straight through to LiveData; like setValue, k must be called on the
 * main thread.
 */
package androidx.lifecycle;

/**
 * LiveData with its compiled member names: d = getValue,
 * e = observe, k = setValue. Mutable, because the app's shared values (AppMutableLiveData) are this type.
 */
public class AppLiveData<T> extends MutableLiveData<T> {
    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void k(T value) {
        setValue(value);
    }
}
