package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Snackbar whose content layout depends on the theme, and whose timeout is adjusted for
 * accessibility before it is queued.
 */
public final class Snackbar extends TransientBottomBar {

    /**
     * Theme attributes checked to choose which content layout gets inflated.
     */
    public static final int[] THEME_ATTRS = { com.google.android.material.R.attr.snackbarButtonStyle, com.google.android.material.R.attr.snackbarTextViewStyle };

    public final AccessibilityManager accessibilityManager;
    public boolean touchExplorationEnabled;

    public Snackbar(
            Context context,
            ViewGroup parent,
            SnackbarContentLayout content,
            SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        // Looked up from the parent's context and used only by updateTimeout to adjust the
        // duration.
        accessibilityManager = (AccessibilityManager)
                parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Make a Snackbar to display. Snackbar will walk up the view tree from {@code view} trying to
     * find a suitable parent to hold Snackbar's view. The Snackbar is shown indefinitely.
     *
     * @param view The view to find a parent from.
     * @param text The text to show.
     */
    public static Snackbar make(View view, String text) {
        ViewGroup parent = null;

        // The first CoordinatorLayout going up always wins. Otherwise each FrameLayout overwrites
        // the fallback, so the highest one on the path is kept.
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) view;
                    break;
                }
                // It's not the content view but we'll use it as our fallback
                parent = (ViewGroup) view;
            }

            // A null starting view skips the walk, leaves parent null and ends in the exception
            // below.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parentView = view.getParent();
                view = parentView instanceof View ? (View) parentView : null;
            }
        } while (view != null);

        // Thrown when neither a CoordinatorLayout nor a FrameLayout lies on the path, including
        // when the view is null.
        if (parent == null) {
            // If we still don't have a parent, we can't find a suitable ancestor.
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Check which of the attributes the current theme defines.
        final TypedArray typedArray = context.obtainStyledAttributes(THEME_ATTRS);
        // -1 is the default returned when the theme leaves the attribute unset.
        final int backgroundColorId = typedArray.getResourceId(0, -1);
        final int textColorId = typedArray.getResourceId(1, -1);
        typedArray.recycle();

        // Both attributes must resolve; a theme that defines only one gets the default layout.
        final boolean shouldInflateCustomLayout = backgroundColorId != -1 && textColorId != -1;
        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                shouldInflateCustomLayout
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                parent,
                                false);

        // The same inflated layout serves as both content and callback. The text is then set on
        // the first child of the bar's view.
        final Snackbar snackbar = new Snackbar(context, parent, content, content);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView()
                .setText(text);
        // -2 shows the snackbar until it is dismissed
        snackbar.duration = LENGTH_INDEFINITE;
        return snackbar;
    }

    @Override
    public final void updateTimeout() {
        int duration = this.duration;
        // An indefinite duration (-2) is never shortened or otherwise adjusted.
        if (duration != LENGTH_INDEFINITE) {
            // From Q on, the platform may lengthen the timeout. The controls flag is added only
            // when this bar's touchExplorationEnabled is set. Below Q, the bar becomes indefinite
            // only if both that field and system touch exploration are on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                duration =
                        accessibilityManager.getRecommendedTimeoutMillis(
                                duration,
                                (touchExplorationEnabled ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                        | AccessibilityManager.FLAG_CONTENT_ICONS
                                        | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else if (touchExplorationEnabled && accessibilityManager.isTouchExplorationEnabled()) {
                duration = LENGTH_INDEFINITE;
            }
        }

        // Material's public show() queues the bar in its SnackbarManager with this duration.
        setDuration(duration);
        show();
    }

    /** Dismisses the bar, reporting {@code event} (1 = by its action) to its callbacks. */
    public final void dismissWithEvent(int event) {
        dispatchDismiss(event);
    }
}
