/*
 * Passes an int to the BaseItem constructor and adds a mutable long timestamp, which stays zero
 * until set.
 */
package app.util;

import base.BaseItem;

public final class TimedItem extends BaseItem {

    public long timestamp;

    public TimedItem(int value) {
        super(value);
    }
}
