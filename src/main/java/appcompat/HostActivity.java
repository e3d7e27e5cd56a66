/*
 * Gives AppCompatActivity members the short names the screens call, and routes action-bar up
 * navigation through navigateUp so that screens can override it.
 */
package appcompat;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * AppCompatActivity under the names the app's screens use for its members.
 */
public abstract class HostActivity extends app.host.HostActivity {

    public final void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public final OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public final CreationExtras defaultCreationExtras() {
        return getDefaultViewModelCreationExtras();
    }

    /**
     * Up navigation from the action bar; screens override it.
     */
    public boolean navigateUp() {
        // Calls super directly rather than onSupportNavigateUp, which would call back into
        // navigateUp without end.
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // A screen's navigateUp override therefore decides the result of up navigation.
        return navigateUp();
    }
}
