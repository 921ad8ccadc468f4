/*
 * One Parcelable creator serves two saved-state classes. The kind given at construction decides
 * which class createFromParcel reads and which array type newArray makes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator shared by the saved-state classes; kind picks which one it reads back:
 * 2 is BottomSheetSavedState, 12 is ParcelableState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            // Kind 2 reads a BottomSheetSavedState; every other kind, not only 12, falls through
            // to ParcelableState.
            case 2:
                return new BottomSheetSavedState(parcel, classLoader);
            default:
                return new ParcelableState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Forwards with a null class loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Picks the same class as createFromParcel for each kind, so the arrays match the objects
        // read.
        switch (this.kind) {
            case 2:
                return new BottomSheetSavedState[size];
            default:
                return new ParcelableState[size];
        }
    }
}
