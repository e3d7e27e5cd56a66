/*
 * Registers as enabled from construction, so while it is added it takes every back press and hands
 * each one to the activity's handleBack.
 */
package fragment;

import androidx.activity.OnBackPressedCallback;

import app.di.factory.BaseActivity;

/**
 * Sends every back press to the screen's handleBack().
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseActivity activity;

    public BackPressCallback(BaseActivity activity) {
        // true enables the callback at once. The system's default back handling does not run while
        // this callback stays enabled.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleBack();
    }
}
