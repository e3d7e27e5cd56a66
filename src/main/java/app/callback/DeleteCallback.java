/*
 * The list is a raw ArrayList, so implementers cast its elements themselves.
 */
package app.callback;

import java.util.ArrayList;

/** Told when DeleteStatusesTask has deleted the selected items; gets the pruned list. */
public interface DeleteCallback {
    void deleteFinished(ArrayList list);
}
