/*
 * Saved view state that carries one nested Parcelable next to the superclass state. writeToParcel
 * writes that nested value after the superclass data, and the Parcel constructor reads it back in
 * the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new SavedStateCreator(12);
    public Parcelable savedParcelable;

    public ParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // When no loader is passed, the class loader of RecyclerView.LayoutManager is used to read
        // the nested state.
        if (classLoader == null) {
            classLoader = androidx.recyclerview.widget.RecyclerView.LayoutManager.class.getClassLoader();
        }

        this.savedParcelable = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.savedParcelable, 0);
    }

    public ParcelableState(Parcelable parcelable) {
        super(parcelable);
    }
}
