/*
 * Holds a code with a timestamp and a duration in milliseconds, and writes the three values to a
 * Parcel as tagged fields.
 */
package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import writer.ParcelWriter;

public final class TimedCode extends BaseParcelable {
    /**
     * Uses ParcelCreator variant 0 to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TimedCode> CREATOR = new ParcelCreator(0);
    public final long timestamp;
    public final int code;
    public final long durationMillis;

    public TimedCode(int code, long timestamp, long durationMillis) {
        this.timestamp = timestamp;
        this.code = code;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position, which finishObject needs in order to close the
        // object.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each value is preceded by its field id and its size in bytes.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.durationMillis);
        ParcelWriter.finishObject(parcel, start);
    }
}
