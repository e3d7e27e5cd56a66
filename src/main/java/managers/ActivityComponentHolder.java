/*
 * Double-checked locking on the volatile component field makes each holder build its component at
 * most once, even across threads. A kind-0 holder asks its kind-1 partner for the
 * RetainedComponent and builds on it. The kind-1 holder reads that component from a ViewModel made
 * through the static viewModelProvider.
 */
package managers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.factory.AppContainer;
import app.di.factory.RetainedComponent;
import components.GeneratedComponentManager;
import savedstate.SavedStateHolder;

/**
 * Builds an activity's component once. Kind 0 is the activity's own holder: its target is the
 * kind-1 holder, which keeps the activity's RetainedComponent in a ViewModel so it outlives
 * configuration changes; kind 0 builds the per-instance AppComponent on top of it.
 */
public final class ActivityComponentHolder implements GeneratedComponentManager {
    public final int kind;
    public final Object target;
    public final Context context;
    private volatile Object component;
    private final Object lock = new Object();

    public ActivityComponentHolder(Activity activity, int kind) {
        this.kind = kind;
        this.context = activity;
        // Kind 0 builds its kind-1 partner at once for the same activity, while kind 1 keeps the
        // activity itself as target. Any other kind also keeps the activity, yet createComponent
        // then casts it to ActivityComponentHolder and throws ClassCastException.
        this.target = kind == 0 ? new ActivityComponentHolder(activity, 1) : activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        Activity activity = (Activity) context;
        if (kind == 1) {
            // ViewModelProvider.get returns the existing RetainedComponentViewModel from the
            // activity's store when there is one, so after a configuration change the same
            // RetainedComponent comes back and the factory runs only the first time.
            return viewModelProvider(context, (ComponentActivity) target).get(RetainedComponentViewModel.class).component;
        }
        RetainedComponent retained = (RetainedComponent) ((ActivityComponentHolder) target).generatedComponent();
        // The activity must be an appcompat.HostActivity or the cast throws; each new activity
        // instance gets a fresh component built on the shared retained one.
        return retained.activityComponent((appcompat.HostActivity) activity);
    }

    /**
     * The provider of the activity's retained ViewModels; the factory makes a RetainedComponent
     * from the application's container.
     */
    public static ViewModelProvider viewModelProvider(Context context, ViewModelStoreOwner owner) {
        final Context appContext = context.getApplicationContext();
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                // The creation extras are wrapped in a SavedStateHolder and kept on the ViewModel
                // beside the component.
                SavedStateHolder holder = new SavedStateHolder(extras);
                // The application must itself be a GeneratedComponentManager whose component is an
                // AppContainer; either cast throws otherwise.
                AppContainer container = (AppContainer) ((GeneratedComponentManager) appContext).generatedComponent();
                return (T) new RetainedComponentViewModel(container.retainedComponent(), holder);
            }
        });
    }
}
