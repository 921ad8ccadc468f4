/*
 * Parcelable pair of two ints, written as one headed object with field ids 1 and 2, and its
 * CREATOR comes from ParcelCreator(18).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PackedIntPair extends ParcelableBase {
    public static final Parcelable.Creator<PackedIntPair> CREATOR = new ParcelCreator(18);
    public final int first;
    public final int second;
    
    public PackedIntPair(final int first, final int second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, int beginObjectHeader) {
        // The incoming flags value is overwritten with the position returned here, and that
        // position is passed to finishObjectHeader at the end.
        beginObjectHeader = Assertions2.beginObjectHeader(parcel, 20293);
        // Each field: id followed by a 4-byte int value.
        Assertions2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.first);
        Assertions2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.second);
        Assertions2.finishObjectHeader(parcel, beginObjectHeader);
    }
}
