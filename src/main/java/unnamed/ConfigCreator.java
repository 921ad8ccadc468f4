/*
 * Rebuilds a ParcelConfig from a safe-parcel. It reads the object header to find where the data
 * ends, then reads tagged fields up to that point, keeping ids 1 to 6 in locals and skipping the
 * rest. Absent fields keep their defaults of null, false or 0, and the six values go to the
 * constructor in field-id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelConfig back from the fields 1 to 6 that ParcelConfig writes.
 */
public final class ConfigCreator implements Parcelable.Creator {
    public final int kind;

    public ConfigCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object's data, so reading stops
        // there and does not consume what follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration config = null;
        boolean shouldRetry = false;
        boolean shouldCache = false;
        int[] sourceIds = null;
        int count = 0;
        int[] targetIds = null;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value because
        // each case only assigns.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    config = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    shouldRetry = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    shouldCache = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    sourceIds = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    targetIds = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // An id outside 1 to 6 is skipped by the size in its header, so it does not
                    // stop the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This fails the read unless parsing ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelConfig(config, shouldRetry, shouldCache, sourceIds, count, targetIds);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is sized for the caller and every slot is null.
        return new ParcelConfig[size];
    }
}
