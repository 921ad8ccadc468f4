package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Reads the object wrapper an ads binder call answers with, and recycles the reply. */
public final class AdFactory {
    private AdFactory() {
    }

    public static ObjectWrapper asWrapper(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ObjectWrapper.DESCRIPTOR);
        // Only a wrapper made in this process holds an object that can be used here.
        return local instanceof ObjectWrapper ? (ObjectWrapper) local : null;
    }

    public static AdResult fromParcel(Parcel reply) {
        return asWrapper(reply);
    }
}
