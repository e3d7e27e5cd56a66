/*
 * Wraps a delegate tagged by an int kind. For kind 26, built by bind from an inflated layout, the
 * delegate is a header TextView, while snapshot treats the delegate as a HashSet and hands out a
 * read-only view of it.
 */
package version;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.ViewBindings;

import com.lanrinor.statussaver.savevideos.downloader.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Holds one delegate object whose meaning depends on kind.
public class VersionedHolder {
    public final int kind;
    public Object delegate;
    /** Kind 26, the media lists' header: its title TextView. */
    public Object titleView;

    public VersionedHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        if (kind == 26) {
            this.titleView = delegate;
        }
    }

    /**
     * The view must be a LinearLayout. i tracks the ID looked up last, so the exception names the
     * first required child that was missing: the progress bar first, then the text view.
     */
    public static VersionedHolder bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.progress_2e4;
        if (((ProgressBar) ViewBindings.k(view, R.id.progress_2e4)) != null) {
            i = R.id.tv_3c0;
            TextView textView = (TextView) ViewBindings.k(view, R.id.tv_3c0);
            if (textView != null) {
                return new VersionedHolder(26, textView);
            }
        }
        String prefix = "Missing required view with ID: ";
        String message = prefix + view.getResources().getResourceName(i);
        throw new NullPointerException(message);
    }

    /**
     * Needs a HashSet delegate or the cast throws ClassCastException; the lock covers only the
     * wrapping, and the returned view reflects later changes to the set.
     */
    public Set snapshot() {
        HashSet hashSet = (HashSet) this.delegate;
        synchronized (hashSet) {
            return Collections.unmodifiableSet((HashSet) this.delegate);
        }
    }
}
