/*
 * Only holds the tutorial page's views as given to the constructor. Unlike the dialog binding,
 * nothing here looks them up or checks them for null.
 */
package rows;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a tutorial page (item_tutorial_page): image, title and description.
 */
public class RowBinding {

    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    public RowBinding(ConstraintLayout root, ImageView image, TextView title, TextView subtitle) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
