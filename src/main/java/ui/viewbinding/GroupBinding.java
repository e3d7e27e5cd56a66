/*
 * Forwards root, container, the two Group views and the button unchanged to
 * ui.viewbinding.UseThisFolderBinding, which forwards them again to
 * viewbinding.UseThisFolderBinding.
 */
package ui.viewbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;

/**
 * The folder-access binding as the container builds it.
 */
public class GroupBinding extends ui.viewbinding.UseThisFolderBinding {

    public GroupBinding(ConstraintLayout root, ConstraintLayout container, Group statusInfoText, Group recoveryInfoText, MaterialButton useFolderButton) {
        super(root, container, statusInfoText, recoveryInfoText, useFolderButton);
    }
}
