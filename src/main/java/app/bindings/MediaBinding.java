/*
 * Adds no fields or behaviour: the constructor passes all seven views to
 * app.layouts.MediaFragmentBinding in the same order, so an instance works wherever that binding
 * is expected.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import version.VersionedHolder;

/**
 * The saved shorts binding under the name MediaFragment reads.
 */
public class MediaBinding extends app.layouts.MediaFragmentBinding {

    public MediaBinding(ConstraintLayout root, ConstraintLayout containerLayout, VersionedHolder header, LinearLayout contentLayout, ConstraintLayout innerLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        super(root, containerLayout, header, contentLayout, innerLayout, progressBar, recyclerView);
    }
}
