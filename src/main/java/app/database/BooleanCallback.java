/*
 * Wraps Room's ValidationResult, so a schema check reports validity and, on failure, its message.
 */
package app.database;

import androidx.room.RoomOpenHelper;

/** The schema check's answer: valid, or the expected and found shapes. */
public final class BooleanCallback extends RoomOpenHelper.ValidationResult {
    public BooleanCallback(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
