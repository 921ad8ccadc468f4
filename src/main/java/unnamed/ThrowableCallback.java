/*
 * A one-argument Kotlin lambda that, when invoked, casts its argument to Throwable, releases the
 * JobBase and returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ThrowableCallback
extends Lambda
implements StartCallback {
    public final int typeIndex;
    public final JobBase callback;

    public ThrowableCallback(final JobBase callback, final int typeIndex) {
        super(1);
        this.typeIndex = typeIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o) {
        // Both branches do the same. A non-Throwable argument throws ClassCastException before
        // release, while null passes the cast.
        switch (typeIndex) {
            case 0: {
                Throwable error = (Throwable) o;
                this.callback.release();
                return UnitValue.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) o;
                this.callback.release();
                return UnitValue.INSTANCE;
            }
        }
    }
}
