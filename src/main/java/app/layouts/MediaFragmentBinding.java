/*
 * Groups the views of one page into final fields, so callers reach each view through a field
 * instead of looking it up. The constructor takes seven views and stores four of them a second
 * time: emptyState is containerLayout, loadingLayout is contentLayout, toolbar is header and
 * permissionLayout is innerLayout. Each alias and its original therefore always refer to the same
 * object.
 */
package app.layouts;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import version.VersionedHolder;

/**
 * Holds the views of the saved shorts page (fragment_saved_shorts): empty state, header, loading
 * strip, permission layout, progress bar and list.
 */
public class MediaFragmentBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout containerLayout;
    public final VersionedHolder header;
    public final LinearLayout contentLayout;
    public final ConstraintLayout innerLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    // The same views under the other names the code reads.
    public final ConstraintLayout emptyState;
    public final LinearLayout loadingLayout;
    public final VersionedHolder toolbar;
    public final ConstraintLayout permissionLayout;

    /**
     * Each argument is stored as given, with no null check, so a null view leaves its field and
     * any alias of it null.
     */
    public MediaFragmentBinding(ConstraintLayout root, ConstraintLayout containerLayout, VersionedHolder header, LinearLayout contentLayout, ConstraintLayout innerLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.header = header;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyState = containerLayout;
        this.loadingLayout = contentLayout;
        this.toolbar = header;
        this.permissionLayout = innerLayout;
    }
}
