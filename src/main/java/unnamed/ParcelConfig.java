/*
 * Parcelable carrying a RootTelemetryConfiguration, two flags, a count and two optional int
 * arrays. writeToParcel writes them as numbered fields 1 to 6 inside one object header. CREATOR,
 * built by ConfigCreator(0), rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ParcelConfig extends ParcelableBase
{
    public static final Parcelable.Creator<ParcelConfig> CREATOR;
    public final RootTelemetryConfiguration config;
    public final boolean shouldRetry;
    public final boolean shouldCache;
    public final int[] sourceIds;
    public final int count;
    public final int[] targetIds;
    
    static {
        CREATOR = (Parcelable.Creator)new ConfigCreator(0);
    }
    
    public ParcelConfig(final RootTelemetryConfiguration config, final boolean shouldRetry, final boolean shouldCache, final int[] sourceIds, final int count, final int[] targetIds) {
        this.config = config;
        this.shouldRetry = shouldRetry;
        this.shouldCache = shouldCache;
        this.sourceIds = sourceIds;
        this.count = count;
        this.targetIds = targetIds;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header is opened first and finished last so it encloses every field written in
        // between. Each array field gets its own nested header in the same way.
        final int e = Assertions2.beginObjectHeader(parcel, 20293);
        Assertions2.writeParcelable(parcel, 1, this.config, n);
        // Booleans are written as an int, 1 or 0, after a field header declaring 4 bytes.
        Assertions2.writeHeader(parcel, 2, 4);
        parcel.writeInt((int)(this.shouldRetry ? 1 : 0));
        Assertions2.writeHeader(parcel, 3, 4);
        parcel.writeInt((int)(this.shouldCache ? 1 : 0));
        final int[] sourceIds = this.sourceIds;
        // A null array writes nothing, so field 4 or 6 is absent from the parcel rather than
        // encoded as empty.
        if (sourceIds != null) {
            final int e2 = Assertions2.beginObjectHeader(parcel, 4);
            parcel.writeIntArray(sourceIds);
            Assertions2.finishObjectHeader(parcel, e2);
        }
        Assertions2.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        final int[] targetIds = this.targetIds;
        if (targetIds != null) {
            final int e3 = Assertions2.beginObjectHeader(parcel, 6);
            parcel.writeIntArray(targetIds);
            Assertions2.finishObjectHeader(parcel, e3);
        }
        Assertions2.finishObjectHeader(parcel, e);
    }
}
