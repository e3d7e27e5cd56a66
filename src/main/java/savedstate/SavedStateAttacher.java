/*
 * Ties a SavedStateRegistry to its owner's lifecycle. attach must run exactly once, while the
 * owner is still INITIALIZED: it attaches the registry and adds a RestoreObserver that reacts to
 * later lifecycle events. Calling it at a later stage, or a second time, throws an
 * IllegalStateException.
 */
package savedstate;

import registry.SavedStateRegistry;

import structures.SafeIterableMap;

import owner.SavedStateRegistryOwner;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import observers.RestoreObserver;

import java.util.LinkedHashMap;

public final class SavedStateAttacher {
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;
    public final SafeIterableMap observers;
    public final LinkedHashMap providers;
    public Bundle restoredState;
    public boolean restored;
    public boolean restorable;
    public boolean attached;

    public SavedStateAttacher(SavedStateRegistryOwner owner, SavedStateRegistry registry) {
        this.owner = owner;
        this.registry = registry;
        this.observers = new SafeIterableMap(3);
        this.providers = new LinkedHashMap();
        this.restorable = true;
    }

    public final void attach() {
        SavedStateRegistryOwner owner = this.owner;
        if (owner.getLifecycle().state != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.registry.performAttach();
        owner.getLifecycle().addObserver(new RestoreObserver(2, this));
        // The flag is set last, so if performAttach throws, it stays false.
        this.attached = true;
    }
}
