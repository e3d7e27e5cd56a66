/*
 * Only the view-model form has a lazy. The views form leaves it null, and the view-model form
 * leaves every view slot null.
 */
package holders;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Two small holders in one class, told apart by the constructor: a screen's view model, made on
 * first getValue() (ViewModelLazy over its class, store, factory and creation extras); or a
 * screen's views, the layout root and five views in fixed slots.
 */
public final class MultiHolder {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;
    private final ViewModelLazy<ViewModel> lazy;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public MultiHolder(KClass viewModelClass, Object storeProducer, Object factoryProducer, Object extrasProducer) {
        // The casts to Function0 are checked here, so a producer of another type fails at
        // construction. The values the producers return are only requested on the first getValue.
        this.lazy = new ViewModelLazy<ViewModel>((KClass<ViewModel>) viewModelClass, (Function0) storeProducer,
                (Function0) factoryProducer, (Function0) extrasProducer);
        this.root = null;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.fifth = null;
        // Kind 4 marks the view-model form. The views form keeps whatever kind its caller passes.
        this.kind = 4;
    }

    public MultiHolder(View root, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.lazy = null;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    public Object getValue() {
        // ViewModelLazy caches the first result, so later calls return the same view model instead
        // of asking the store again.
        return lazy.getValue();
    }
}
