/*
 * Passes its context and optional theme resource straight to AppCompatDialog and adds no behaviour
 * of its own.
 */
package appcompat;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * AppCompatDialog under the name the app uses.
 */
public class HostDialog extends AppCompatDialog {
    public HostDialog(Context context) {
        super(context);
    }

    public HostDialog(Context context, int theme) {
        super(context, theme);
    }
}
