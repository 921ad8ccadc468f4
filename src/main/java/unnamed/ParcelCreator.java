/*
 * Turns parcels back into one of four classes, chosen by the kind given at construction. Kinds 11
 * and 18 read safe-parcel fields in a loop, matching each header's field id and skipping unknown
 * ids. Kinds 23 and 25 hand the parcel to their class's constructor. newArray follows the same
 * kind mapping, and any other kind makes both methods throw IllegalStateException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads parcelables back; kind names the class: 11 ReportParcel, 18 PackedIntPair, 23
 * CommentFrame, 25 CommentFrame2.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 11: {
                // validateObjectHeader reads the object header and returns the end position, which
                // bounds the field loop below.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields absent from the parcel keep these defaults: zero times, false, and null
                // strings and bundle.
                long startTime = 0;
                long endTime = 0;
                boolean enabled = false;
                String name = null;
                String label = null;
                String key = null;
                Bundle extras = null;
                String source = null;
                // Fields may arrive in any order because each header names its id, and a repeated
                // id overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            startTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            endTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            name = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            key = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 8:
                            source = SafeParcelReader.createString(parcel, header);
                            break;
                        // Unknown ids are skipped, so a parcel that carries extra fields still
                        // reads.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // ensureAtEnd checks that reading stopped exactly at the end position and fails if
                // it did not.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes its arguments in field-id order, 1 to 8.
                return new ReportParcel(startTime, endTime, enabled, name, label, key, extras, source);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // For example, a parcel that sets only field 2, to 7, yields PackedIntPair(0, 7).
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            first = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PackedIntPair(first, second);
            }
            // These two classes parse the parcel themselves in their constructors.
            case 23:
                return new CommentFrame(parcel);
            case 25:
                return new CommentFrame2(parcel);
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    /**
     * Returns an array of the given size, typed for the same kind that createFromParcel builds.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 11:
                return new ReportParcel[size];
            case 18:
                return new PackedIntPair[size];
            case 23:
                return new CommentFrame[size];
            case 25:
                return new CommentFrame2[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }
}
