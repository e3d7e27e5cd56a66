// Stand-in for lifecycle's ViewModelProviderImpl as the app reaches it under a Google SDK name: getViewModel
// answers the ViewModel kept under key in the store, made by the factory the first time (androidx's
// ViewModelProvider.get(key, class)).
package com.google.android.gms.internal.ads;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelProviderImpl {
    private final ViewModelProvider provider;

    public ViewModelProviderImpl(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    /** modelClass is a Kotlin class reference (KClass) or a Java Class. */
    @SuppressWarnings("unchecked")
    public ViewModel getViewModel(Object modelClass, String key) {
        return provider.get(key, (Class<ViewModel>) javaClassOf(modelClass));
    }

    static Class<?> javaClassOf(Object modelClass) {
        if (modelClass instanceof Class) {
            return (Class<?>) modelClass;
        }
        if (modelClass instanceof KClass) {
            return JvmClassMappingKt.getJavaClass((KClass<?>) modelClass);
        }
        throw new IllegalArgumentException("Not a class reference: " + modelClass);
    }
}
