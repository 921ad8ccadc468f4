package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; kind 9 reads a ParcelableEntry (name, then count).
 */
public final class ParcelableEntryCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableEntryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableEntry(parcel.readString(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableEntry[size];
    }
}
