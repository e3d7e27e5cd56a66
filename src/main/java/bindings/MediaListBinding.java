/*
 * Names the saved-media binding for its callers and forwards the six views and the kind number
 * unchanged to app.layouts.Binding, with no state of its own.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import version.VersionedHolder;

/**
 * The saved media binding as InjectableMediaFragment builds it.
 */
public class MediaListBinding extends app.layouts.Binding {

    public MediaListBinding(ConstraintLayout root, ConstraintLayout containerLayout, VersionedHolder header, LinearLayout tabs, ProgressBar loadingBar, RecyclerView pager, int kind) {
        super(root, containerLayout, header, tabs, loadingBar, pager, kind);
    }
}
