/*
 * Holds one mutable field, so the retained owner can set it for each new activity instance and
 * clear it to null in between.
 */
package savedstate;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept by the retained component of one activity: the creation extras of the activity instance
 * that is alive now, or null between instances.
 */
public final class SavedStateHolder {
    public CreationExtras extras;

    public SavedStateHolder(CreationExtras extras) {
        this.extras = extras;
    }
}
