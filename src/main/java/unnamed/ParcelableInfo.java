package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends AbstractParcelable
{
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new BundleCreator(22);
    public final boolean enabled;
    public final int priority;
    public final String name;
    public final String description;

    public ParcelableInfo(int priority, String name, String description, boolean enabled)
    {
        this.name = name;
        this.enabled = enabled;
        this.priority = priority;
        this.description = description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeString(parcel, 4, this.description);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
