/*
 * The constructor chosen sets the role. In the dialog role, the instance keeps at most one open
 * dialog and one loading dialog in its fields, and each new confirmation first dismisses both.
 * Callbacks arrive untyped and go through run(), which dispatches on their runtime type. Every
 * dialog method first checks that the activity is still usable, so calls made after the screen
 * closes either do nothing or go straight to the callback.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.net.http.ValueHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import preferences.AppPreferences;

/**
 * The screens' dialog helper, which also serves as several small holders, told apart by how they are built:
 * <ul>
 * <li>{@code DialogUtils(18, activity, prefs)}: the screens' dialog helper ({@code dialogUtils}):
 * confirmations, the "already downloaded" prompt, the download choice, the rating prompt and a
 * loading dialog. Callbacks are the app's Kotlin lambdas (Function0/Function1), Runnables, or
 * a {@link ValueHolder} whose {@code f()} is its confirm action.</li>
 * <li>{@code DialogUtils(context, trackSelector)}: the video player's holder, E = context,
 * F = track selector, G = the player (set by the screen).</li>
 * <li>{@code DialogUtils(kind, flag)}: a plain holder whose E/F/G the caller fills.</li>
 * </ul>
 */
public class DialogUtils extends MultiTaskHelper {

    public final int kind;
    /**
     * E, F and G have no meaning inside this class; what they hold depends on the constructor used
     * and on callers.
     */
    public Object E;
    public Object F;
    public Object G;

    /** The dialog helper's screen and preferences (kind 18). */
    public final Activity activity;
    public final AppPreferences prefs;

    /**
     * A non-null field may point to a dialog the user has already closed, which is why the dismiss
     * paths also check isShowing.
     */
    private AlertDialog dialog;
    private AlertDialog loading;

    /**
     * The casts run here, so an argument of the wrong type throws ClassCastException at
     * construction; null passes both casts.
     */
    public DialogUtils(int kind, Object activity, Object prefs) {
        this.kind = kind;
        this.activity = (Activity) activity;
        this.prefs = (AppPreferences) prefs;
    }

    /**
     * With a null activity, gone() reports true, so this instance's dialog methods either return
     * at once or run the callback straight away.
     */
    public DialogUtils(Context context, Object trackSelector) {
        this.kind = 0;
        this.activity = null;
        this.prefs = null;
        this.E = context;
        this.F = trackSelector;
    }

    public DialogUtils(int kind, boolean flag) {
        this.kind = kind;
        this.activity = null;
        this.prefs = null;
    }

    /** Runs a callback of any of the forms the app hands over; a Function1 gets {@code arg}. */
    public static void run(Object action, Object arg) {
        // Function1 is tried first, so an object of several of these types receives arg. An object
        // of none of the four types, null included, runs nothing.
        if (action instanceof Function1) {
            ((Function1) action).invoke(arg);
        } else if (action instanceof Function0) {
            ((Function0) action).invoke();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof ValueHolder) {
            ((ValueHolder) action).f();
        }
    }

    private static boolean gone(Activity activity) {
        // A destroyed activity can no longer host a dialog window, hence the isDestroyed check
        // alongside isFinishing.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The download choice: asks whether to save the status; "Download" runs the callback with
     * the choice "download".
     */
    public static void F(Activity activity, Object callback) {
        // Static and stateless: this dialog is not stored, so dismiss() cannot close it, and the
        // callback runs only on the positive button.
        if (gone(activity)) return;
        new AlertDialog.Builder(activity)
            .setTitle("Download")
            .setMessage("Save this status to your downloads?")
            .setPositiveButton("Download", (d, which) -> run(callback, "download"))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }

    private void showConfirm(String title, String message, String ok, Object action) {
        if (gone(activity)) return;
        // Closing the previous dialog first keeps the single dialog field pointing at the only
        // open one.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title)
            .setMessage(message);
        // A confirm action gets Boolean.TRUE and a cancel button. Without one, the dialog is a
        // notice with only OK, and the ok label is ignored.
        if (action != null) {
            builder.setPositiveButton(ok, (d, which) -> run(action, Boolean.TRUE))
                .setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        dialog = builder.show();
    }

    /** A confirmation; with no action, a plain notice that the status was saved. */
    public void show(Object action) {
        if (action == null) {
            showConfirm("Saved", "The status was saved to your downloads.", null, null);
            return;
        }
        showConfirm("Delete", "Delete the selected statuses?", "Delete", action);
    }

    /** The delete confirmation of the saved shorts list. */
    public void showDialog(Object action) {
        showConfirm("Delete", "Delete the selected videos?", "Delete", action);
    }

    /** The prompt for a status that is already downloaded. */
    public void showPrompt(Object action) {
        showConfirm("Already downloaded", "This status is already in your downloads. Save it again?",
            "Save", action);
    }

    /** The choice of what to do with an item; the callback gets the choice. */
    public void showOptionsDialog(Activity activity, Object callback) {
        // The passed activity, not the helper's own, decides whether the dialog shows, so this
        // works from a helper built with a null activity.
        F(activity, callback);
    }

    /**
     * The rating prompt shown when leaving: "Rate" opens the store page and remembers it; the
     * callback runs after either answer. A user who has rated goes on at once.
     */
    public void showRatingPrompt(Object callback) {
        // Both shortcuts pass TRUE, so callers go on without a prompt; a null prefs counts as not
        // rated.
        if (gone(activity) || (prefs != null && prefs.isRated())) {
            run(callback, Boolean.TRUE);
            return;
        }
        dismiss();
        // Later and a back-press cancel both give FALSE, so each user answer runs the callback
        // once, with TRUE only after Rate.
        dialog = new AlertDialog.Builder(activity)
            .setTitle("Rate us")
            .setMessage("Enjoying the app? Please take a moment to rate it.")
            .setPositiveButton("Rate", (d, which) -> {
                if (prefs != null) prefs.refresh();
                // If no app can open the store page, the error is ignored and the callback still
                // gets TRUE.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                }
                run(callback, Boolean.TRUE);
            })
            .setNegativeButton("Later", (d, which) -> run(callback, Boolean.FALSE))
            .setOnCancelListener(d -> run(callback, Boolean.FALSE))
            .show();
    }

    /**
     * No interstitial placement exists for these calls (no ad unit in the app), so the screen
     * goes straight on.
     */
    public void showInterstitial(Object action) {
        // The action gets TRUE at once, on the calling thread, with no dialog.
        run(action, Boolean.TRUE);
    }

    public void showInterstitialThen(Object action) {
        run(action, Boolean.TRUE);
    }

    public void showLoading(boolean show) {
        if (!show) {
            if (loading != null && loading.isShowing() && !gone(activity)) loading.dismiss();
            loading = null;
            return;
        }
        // A second request while one is showing is ignored, so repeated true calls never stack
        // loading dialogs.
        if (gone(activity) || (loading != null && loading.isShowing())) return;
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("Please wait\u2026");
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        // Not cancelable, so a back press cannot close it; only showLoading(false) or dismiss()
        // does.
        loading = new AlertDialog.Builder(activity).setView(content).setCancelable(false).show();
    }

    public void setLoading(boolean show) {
        showLoading(show);
    }

    public void setShowing(boolean show) {
        showLoading(show);
    }

    /** Closes the open dialog and the loading dialog. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing() && !gone(activity)) dialog.dismiss();
        dialog = null;
        // This also clears the loading dialog, so every showConfirm hides any spinner.
        showLoading(false);
    }
}
