/*
 * Supplies a new RetainedLifecycleImpl on every get() call, so two callers never share a lifecycle
 * through this provider.
 */
package app.lifecycle;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Makes the lifecycle of one retained (activity-spanning) component.
 */
public final class RetainedLifecycleFactory implements Provider<RetainedLifecycleImpl> {
    @Override
    public RetainedLifecycleImpl get() {
        return new RetainedLifecycleImpl();
    }
}
