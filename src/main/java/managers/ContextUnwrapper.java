package managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.factory.AppComponent;
import com.bumptech.glide.Checks;
import components.GeneratedComponentManager;

/**
 * Builds a fragment's component from its host activity's component.
 */
public final class ContextUnwrapper implements GeneratedComponentManager {
    public final Fragment fragment;
    private volatile Object component;
    private final Object lock = new Object();

    public ContextUnwrapper(Fragment fragment) {
        this.fragment = fragment;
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
        Checks.checkState(fragment.getHost() != null, "Hilt Fragments must be attached before creating the component.");
        Activity activity = fragment.getActivity();
        Checks.checkState(activity instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity.");
        AppComponent appComponent = (AppComponent) ((GeneratedComponentManager) activity).generatedComponent();
        return appComponent.fragmentComponent(fragment);
    }

    /**
     * The activity under a chain of context wrappers, or null.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
