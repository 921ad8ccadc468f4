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
        beginObjectHeader = Ug.E(parcel, 20293);
        // Each field: id followed by a 4-byte int value.
        Ug.L(parcel, 1, 4);
        parcel.writeInt(this.first);
        Ug.L(parcel, 2, 4);
        parcel.writeInt(this.second);
        Ug.K(parcel, beginObjectHeader);
    }
}
