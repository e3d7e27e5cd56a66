/*
 * Subclasses MediaBinding only to give the saved shorts screen its own binding type. Every view,
 * from root to RecyclerView, goes to the parent constructor in the same order.
 */
package download;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import version.VersionedHolder;

/**
 * The saved shorts binding as InjectableDownloadFragment builds it.
 */
public class DownloadBinding extends app.bindings.MediaBinding {

    public DownloadBinding(ConstraintLayout root, ConstraintLayout containerLayout, VersionedHolder header, LinearLayout contentLayout, ConstraintLayout innerLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        super(root, containerLayout, header, contentLayout, innerLayout, progressBar, recyclerView);
    }
}
