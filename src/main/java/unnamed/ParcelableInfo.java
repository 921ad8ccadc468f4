/*
 * Immutable parcelable record of a name, description, priority and enabled flag, written as
 * numbered fields through Assertions2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends ParcelableBase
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
        // Field order in the parcel is 1 name, 2 enabled as a 4-byte 1 or 0, 3 priority, 4
        // description. This numbering, not the constructor's argument order, defines the layout.
        int header = Assertions2.beginObjectHeader(parcel, 20293);
        Assertions2.writeString(parcel, 1, this.name);
        Assertions2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        Assertions2.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.priority);
        Assertions2.writeString(parcel, 4, this.description);
        Assertions2.finishObjectHeader(parcel, header);
    }
}
