package app.config;

import app.parcelable.AbstractParcelable;
import app.parcelwriter.ParcelWriter;
import app.tasks.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedParcelable extends AbstractParcelable {

    public final String label;
    public final int   count;

    /**
     * The constructor takes count before label, the reverse of the field order.
     */
    public TaggedParcelable(int count, String label) {
        this.label = label;
        this.count = count;
    }

    /**
     * Writes the label as field 1 and the count as field 2 inside a framed header.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param writeFlags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int writeFlags) {
        // Keep every field write between beginHeader and finishHeader, which needs this start
        // position to close the frame.
        final int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, label);
        // Field 2 needs its own header of size 4 because the int is then written raw.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(count);
        ParcelWriter.finishHeader(dest, start);
    }

    public static final Parcelable.Creator<TaggedParcelable> CREATOR = new ParcelCreator(28);
}
