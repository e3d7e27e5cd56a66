/*
 * Hands a screen's context-available event to ActivityDispatchCallback. The stored activity and
 * index are read on every event, and each event builds a new dispatcher, so the index decides
 * which setup step runs.
 */
package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.tabs.ActivityDispatchCallback;

/**
 * Runs the screen's setup step (ActivityDispatchCallback, by index) once its context is there:
 * for a screen, its injection.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final AppCompatActivity target;
    public final int index;

    public ContextListener(AppCompatActivity target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onContextAvailable(Context context) {
        new ActivityDispatchCallback(target, index).onContextAvailable(context);
    }
}
