/*
 * Pairs each saved media view with a second field name. The constructor sets both from the same
 * argument, so each pair always refers to one object.
 */
package app.layouts;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import version.VersionedHolder;

/**
 * Holds the views of the saved media page (fragment_saved_media): empty view, header, loading
 * strip, progress bar and list.
 */
public class Binding {

    public final ConstraintLayout root;
    public final ConstraintLayout containerLayout;
    public final VersionedHolder header;
    public final LinearLayout tabs;
    public final ProgressBar loadingBar;
    public final RecyclerView pager;
    public final int kind;

    // The same views under the other names the code reads.
    public final ConstraintLayout rootView;
    public final ConstraintLayout emptyView;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * The two ConstraintLayout arguments can be swapped without a compile error, which would make
     * emptyView the root.
     */
    public Binding(ConstraintLayout root, ConstraintLayout containerLayout, VersionedHolder header, LinearLayout tabs, ProgressBar loadingBar, RecyclerView pager, int kind) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.header = header;
        this.tabs = tabs;
        this.loadingBar = loadingBar;
        this.pager = pager;
        this.kind = kind;
        this.rootView = root;
        // emptyView is containerLayout and contentLayout is tabs, so changing visibility through
        // either name changes the same view.
        this.emptyView = containerLayout;
        this.contentLayout = tabs;
        this.progressBar = loadingBar;
        this.recyclerView = pager;
    }
}
