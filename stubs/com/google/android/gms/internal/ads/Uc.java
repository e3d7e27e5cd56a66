// Stand-in for a class the app reaches under a Google SDK name that holds several small roles (one merged
// holder, as the shrinker left it):
//  - a view binding of four views (root E, divider F, icon G, text H) for the language rows;
//  - screen facts for a library branch of TaskWrapper (E width, F height, G density, H cutout rects);
//  - a loaded emoji font and its metadata for a library branch of DispatchRunnable;
//  - a ViewModel provider: c(classRef, key) answers the ViewModel kept under key (UseThisFolder).
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public class Uc {
    public final int kind;
    public Object E;
    public Object F;
    public Object G;
    public Object H;
    private final ViewModelProviderImpl viewModels;

    /** An empty holder of the given kind, filled through its fields. */
    public Uc(int kind) {
        this.kind = kind;
        this.viewModels = null;
    }

    /** A loaded font (E) with its metadata (F). */
    public Uc(Typeface typeface, Object metadata) {
        this(0);
        this.E = typeface;
        this.F = metadata;
    }

    /** A binding of four views. */
    public Uc(Object root, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.E = root;
        this.F = second;
        this.G = third;
        this.H = fourth;
        this.viewModels = null;
    }

    /** A ViewModel provider over the store, making missing ViewModels with the factory. */
    public Uc(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.kind = 0;
        this.viewModels = new ViewModelProviderImpl(store, factory, extras);
    }

    /** The ViewModel of the class (KClass or Class) kept under key. */
    public final ViewModel c(Object modelClass, String key) {
        if (viewModels == null) {
            throw new IllegalStateException("Not a ViewModel provider");
        }
        return viewModels.getViewModel(modelClass, key);
    }
}
