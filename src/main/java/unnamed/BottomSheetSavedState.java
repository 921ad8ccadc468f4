/*
 * Saves and restores a BottomSheetBehavior's peek height, state and three flags through a parcel,
 * layered on top of the superclass's saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR;
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    static {
        CREATOR = new SavedStateCreator(2);
    }

    /**
     * Fields are read in the same order that writeToParcel writes them. Booleans travel as ints,
     * where 1 means true and any other value means false.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.peekHeight = parcel.readInt();
        this.state = parcel.readInt();
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
        this.fitToContents = parcel.readInt() == 1;
    }

    public BottomSheetSavedState(AbsSavedState savedState, BottomSheetBehavior bottomSheetBehavior) {
        super(savedState);
        // The value from LibraryAccess is cast to Integer and unboxed into an int.
        this.peekHeight = (Integer) LibraryAccess.get(bottomSheetBehavior, "peekHeight");
        this.state = bottomSheetBehavior.getState();
        this.hideable = bottomSheetBehavior.isHideable();
        this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
        this.fitToContents = bottomSheetBehavior.isFitToContents();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The superclass state is written first because the reading constructor passes the parcel
        // to super before it reads these five ints.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.state);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
        parcel.writeInt(this.fitToContents ? 1 : 0);
    }
}
