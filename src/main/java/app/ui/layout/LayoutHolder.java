package app.ui.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the given view unchanged to the RecyclerView.ViewHolder constructor.
 */
public final class LayoutHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;

    public LayoutHolder(View view) {
        super(view);
    }
}
