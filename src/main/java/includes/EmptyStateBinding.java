/*
 * Keeps the empty-state root and its action button as final fields, so callers reach both without
 * looking them up by id.
 */
package includes;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the empty state of the message recovery screen: its root and action button.
 */
public class EmptyStateBinding {

    public final ConstraintLayout root;
    public final MaterialButton actionButton;

    public EmptyStateBinding(ConstraintLayout root, MaterialButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }
}
