package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Wraps any object so it can cross an ads binder call; only the local side can unwrap it. */
public final class ObjectWrapper extends BaseRequest implements AdResult {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        super(DESCRIPTOR);
        this.wrapped = wrapped;
    }

    public static Object unwrap(AdResult wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper) wrapper).wrapped;
        }
        IBinder binder = wrapper.asBinder();
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ObjectWrapper) {
            return ((ObjectWrapper) local).wrapped;
        }
        // A wrapper from another process carries no object that can be read here.
        throw new IllegalArgumentException("The object wrapper was not created in this process.");
    }
}
