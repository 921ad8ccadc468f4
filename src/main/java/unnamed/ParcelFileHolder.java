/*
 * Parcelable holder of an optional ParcelFileDescriptor, three flags and a timestamp. The
 * descriptor is the only mutable field. detachInputStream can hand it out once, after which the
 * field reads as null. Every access to it, and every field read in writeToParcel, happens under
 * the object's monitor. writeToParcel writes numbered fields through Assertions2: 2 descriptor, 3
 * isDone, 4 isFinal, 5 timestamp, 6 isRequested.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelFileHolder extends ParcelableBase
{
    public static final Parcelable.Creator<ParcelFileHolder> CREATOR = new BundleCreator(13);
    public final boolean isRequested;
    public ParcelFileDescriptor fileDescriptor;
    public final boolean isDone;
    public final boolean isFinal;
    public final long timestamp;

    public ParcelFileHolder()
    {
        // Default state: no descriptor, all three flags false, timestamp 0.
        this((ParcelFileDescriptor) null, false, false, 0L, false);
    }

    public ParcelFileHolder(ParcelFileDescriptor parcelFileDescriptor, boolean isDone, boolean isFinal, long timestamp, boolean isRequested)
    {
        this.fileDescriptor = parcelFileDescriptor;
        this.isDone = isDone;
        this.isFinal = isFinal;
        this.timestamp = timestamp;
        this.isRequested = isRequested;
    }

    /**
     * Ownership moves to the returned AutoCloseInputStream, which closes the descriptor when the
     * stream is closed. Clearing the field makes every later call return null, so only one stream
     * ever wraps the descriptor.
     */
    public final synchronized ParcelFileDescriptor.AutoCloseInputStream detachInputStream()
    {
        ParcelFileDescriptor.AutoCloseInputStream stream;
        if (this.fileDescriptor == null) {
            stream = null;
        } else {
            stream = new ParcelFileDescriptor.AutoCloseInputStream(this.fileDescriptor);
            this.fileDescriptor = null;
        }
        return stream;
    }

    public final boolean hasFileDescriptor()
    {
        boolean condition;
        synchronized (this) {
            // Uses the same lock as detachInputStream, so the answer reflects whether a detach has
            // completed at that moment.
            condition = this.fileDescriptor != null;
        }
        return condition;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The value returned here must be passed to finishObjectHeader once all fields are
        // written.
        int header = Assertions2.beginObjectHeader(parcel, 20293);
        ParcelFileDescriptor descriptor;
        synchronized (this)
        {
            descriptor = this.fileDescriptor;
        }
        // After detachInputStream has run, the descriptor read above is null, and that null is
        // what gets written.
        Assertions2.writeParcelable(parcel, 2, descriptor, flags);
        boolean done;
        synchronized (this)
        {
            done = this.isDone;
        }
        // Each primitive field gets a header with its number and byte size: 4 for booleans sent as
        // 1 or 0, and 8 for the long timestamp. The value follows the header.
        Assertions2.writeHeader(parcel, 3, 4);
        parcel.writeInt(done ? 1 : 0);
        boolean last;
        synchronized (this)
        {
            last = this.isFinal;
        }
        Assertions2.writeHeader(parcel, 4, 4);
        parcel.writeInt(last ? 1 : 0);
        long time;
        synchronized (this)
        {
            time = this.timestamp;
        }
        Assertions2.writeHeader(parcel, 5, 8);
        parcel.writeLong(time);
        boolean requested;
        synchronized (this)
        {
            requested = this.isRequested;
        }
        Assertions2.writeHeader(parcel, 6, 4);
        parcel.writeInt(requested ? 1 : 0);
        Assertions2.finishObjectHeader(parcel, header);
    }
}
