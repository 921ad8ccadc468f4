/*
 * Parcelable record of a named report with start and end times, an enabled flag, three strings and
 * a Bundle of extras. writeToParcel writes the fields under ids 1 to 8, between a header opened
 * first and closed last. CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReportParcel extends ParcelableBase {
    public static final Parcelable.Creator<ReportParcel> CREATOR = new ParcelCreator(11);
    public final long endTime;
    public final long startTime;

    public final boolean enabled;
    public final String label;
    public final String name;
    public final String source;
    public final String key;
    public final Bundle extras;


    public ReportParcel(long startTime, long endTime, boolean enabled, String name, String label, String key, Bundle extras, String source) {

        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.name = name;
        this.label = label;
        this.key = key;
        this.extras = extras;
        this.source = source;


    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishObjectHeader once all fields are written.
        int headerStart = Assertions2.beginObjectHeader(parcel, 20293);
        // Each fixed-size field gets its id and byte size: 8 for a long, 4 for an int.
        Assertions2.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);

        Assertions2.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.endTime);

        Assertions2.writeHeader(parcel, 3, 4);
        // The boolean is stored as int 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);

        // Strings and the Bundle go through helpers that take only the id. Changing any id here
        // changes the written layout, so the reader behind CREATOR would have to change with it.
        Assertions2.writeString(parcel, 4, this.name);

        Assertions2.writeString(parcel, 5, this.label);

        Assertions2.writeString(parcel, 6, this.key);

        Assertions2.writeBundle(parcel, 7, this.extras);

        Assertions2.writeString(parcel, 8, this.source);

        Assertions2.finishObjectHeader(parcel, headerStart);
    }

}
