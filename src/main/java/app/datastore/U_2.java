/*
 * Supplies a view model store owner on demand: each invoke asks the producer again and returns its
 * result.
 */
package app.datastore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner lambda of fragment-ktx viewModels() under its compiled name: the view model store
 * owner the given producer returns (kind 1: shorts view model, 2: trend view model).
 */
public final class U_2 implements Function0<Object> {
    public final int kind;
    public final Function0<?> ownerProducer;

    public U_2(int kind, Function0<?> ownerProducer) {
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast only checks the type, and a producer that returns something other than a
        // ViewModelStoreOwner throws ClassCastException here.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
