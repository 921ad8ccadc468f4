/*
 * Binder stub that unpacks incoming event-handler calls for subclasses. Code 1 reads two strings,
 * a Bundle and a long, in that order, and passes them to onEvent. Code 2 replies with the int from
 * getHandlerId. Any other code returns false, which marks the call as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BinderBase implements EventHandler {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            long readLong = parcel.readLong();
            ParcelHelper.enforceNoDataAvail(parcel);
            onEvent(readString, readString2, bundle, readLong);
            parcel2.writeNoException();
            return true;
        } else if (i != 2) {
            return false;
        } else {
            int handlerId = getHandlerId();
            parcel2.writeNoException();
            parcel2.writeInt(handlerId);
            return true;
        }
    }
}
