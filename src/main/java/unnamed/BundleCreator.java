/*
 * Turns a safe-parcel byte stream back into one of six objects, choosing the class by kind.
 * createFromParcel first reads the object header to learn where the object's data ends, then reads
 * field headers in a loop, storing each known field id into a local and skipping every other id,
 * until the parcel position reaches that end. Fields that never appear keep their start values
 * (null, false or 0), and a repeated id keeps the last value read. newArray builds a typed array
 * for the same kinds, and both methods throw IllegalStateException for any other kind.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads safe-parcel objects back; kind names the class: 6 BundleHolder, 13 ParcelFileHolder, 17 ParamsBundle, 18 bf0,
 * 20 ParcelableStringData, 22 ParcelableInfo.
 */
public final class BundleCreator implements Parcelable.Creator {
    public final int kind;

    public BundleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end bounds every loop below, so reading stops at this object's own size
        // even when more data follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (this.kind) {
            case 6: {
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // For this kind the bundle sits in field 1; with no such field the holder gets
                    // a null bundle.
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else {
                        // Skipping uses the size stored in the field header, so ids this code
                        // doesn't know are passed over instead of breaking the read.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws when the last field read ended past end rather than exactly on it, so a
                // corrupt size shows up here and not as a wrong object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            case 17: {
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // ParamsBundle keeps its bundle in field 2, not field 1 as kind 6 does, so an
                    // id 1 here is skipped.
                    if (SafeParcelReader.getFieldId(header) == 2) {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParamsBundle(bundle);
            }
            case 18: {
                String name = null;
                ParamsBundle params = null;
                String origin = null;
                // Stays 0 when field 5 is absent, which the built object can't tell apart from a
                // real 0.
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // Field 3 is a nested safe-parcel object, read through ParamsBundle's
                            // own creator within this field's size.
                            params = SafeParcelReader.createParcelable(parcel, header, ParamsBundle.CREATOR);
                            break;
                        case 4:
                            origin = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new bf0(name, params, origin, timestamp);
            }
            case 13: {
                ParcelFileDescriptor descriptor = null;
                boolean isDone = false;
                boolean isFinal = false;
                long time = 0;
                boolean isRequested = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // Field 2 carries a file descriptor, read with the platform's
                            // ParcelFileDescriptor creator; when absent the holder gets null.
                            descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 3:
                            isDone = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            isFinal = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            time = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            isRequested = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow field ids 2 to 6 in order.
                return new ParcelFileHolder(descriptor, isDone, isFinal, time, isRequested);
            }
            case 20: {
                String label = null;
                String[] keys = null;
                String[] values = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            // Keys (field 2) and values (field 3) are read as separate arrays;
                            // nothing here checks that both are present or that their lengths
                            // match.
                            keys = SafeParcelReader.createStringArray(parcel, header);
                            break;
                        case 3:
                            values = SafeParcelReader.createStringArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableStringData(label, keys, values);
            }
            case 22: {
                String name = null;
                boolean enabled = false;
                int priority = 0;
                String description = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            priority = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            description = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor order is priority, name, description, enabled, unlike field ids 1 to
                // 4 (name, enabled, priority, description); swapping the two strings would still
                // compile.
                return new ParcelableInfo(priority, name, description, enabled);
            }
            default:
                // Reached only for a kind with no case above, for example 7; the message names the
                // kind.
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Lists the same six kinds as createFromParcel; a kind added there needs a case here too,
        // or building arrays of it throws.
        switch (this.kind) {
            case 6:
                return new BundleHolder[size];
            case 17:
                return new ParamsBundle[size];
            case 18:
                return new bf0[size];
            case 13:
                return new ParcelFileHolder[size];
            case 20:
                return new ParcelableStringData[size];
            case 22:
                return new ParcelableInfo[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }
}
