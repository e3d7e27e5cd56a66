package recycler;

import androidx.recyclerview.widget.DiffUtil;

/** DiffUtil's item callback over plain objects. */
public abstract class DiffCallback extends DiffUtil.ItemCallback<Object> {
}
