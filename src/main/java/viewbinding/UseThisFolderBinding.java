/*
 * Holds the folder-access screen's views. Four arrive through the constructor, while the back
 * button is looked up inside root, so that field is the one that depends on the inflated layout's
 * ids.
 */
package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Holds the views of the folder-access screen (activity_use_this_folder): the status and recovery
 * explanations, the use-folder button and the back arrow. The root fills two slots.
 */
public class UseThisFolderBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout container;
    /**
     * Group is a ConstraintLayout helper that sets the visibility of all its referenced views
     * together.
     */
    public final Group statusInfoText;
    public final Group recoveryInfoText;
    public final MaterialButton useFolderButton;
    public final View backButton;

    public UseThisFolderBinding(ConstraintLayout root, ConstraintLayout container, Group statusInfoText, Group recoveryInfoText, MaterialButton useFolderButton) {
        this.root = root;
        this.container = container;
        this.statusInfoText = statusInfoText;
        this.recoveryInfoText = recoveryInfoText;
        this.useFolderButton = useFolderButton;
        // findViewById searches root and its descendants; if no view has R.id.iv_213 the field is
        // null, and a null root throws here.
        this.backButton = root.findViewById(R.id.iv_213);
    }
}
