/*
 * Parcelable pair of a name and a count, written to and rebuilt from a Parcel through
 * ParcelableEntryCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry implements Parcelable {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelableEntryCreator(9);
    public String name;
    public int count;

    public ParcelableEntry(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Name then count: the creator has to read the fields back in this same order.
        parcel.writeString(this.name);
        parcel.writeInt(this.count);
    }

    /**
     * Leaves name null and count 0 until set.
     */
    public ParcelableEntry() {
    }
}
