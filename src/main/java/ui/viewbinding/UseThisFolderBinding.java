/*
 * Forwards the five views to viewbinding.UseThisFolderBinding, whose simple name it shares, so the
 * parent is written with its package; GroupBinding extends this class.
 */
package ui.viewbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;

/**
 * The folder-access binding under the name the activity callback reads.
 */
public class UseThisFolderBinding extends viewbinding.UseThisFolderBinding {

    public UseThisFolderBinding(ConstraintLayout root, ConstraintLayout container, Group statusInfoText, Group recoveryInfoText, MaterialButton useFolderButton) {
        super(root, container, statusInfoText, recoveryInfoText, useFolderButton);
    }
}
