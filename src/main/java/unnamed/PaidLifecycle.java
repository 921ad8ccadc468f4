/*
 * Supplies one lazily created PersistentLifecycle bound to fixed preference key names.
 */
package unnamed;

import android.content.Context;

public final class PaidLifecycle extends PersistentLifecycle {

    public PaidLifecycle(Context context, String str, String str2, String str3) {
        super(context, str, str2, str3);
    }

    public static PaidLifecycle instance;
    /**
     * Locking on the class makes concurrent first calls create one instance; later calls ignore
     * their context.
     */
    public static final PaidLifecycle getInstance(Context context) {
        PaidLifecycle paidLifecycle;
        synchronized (PaidLifecycle.class) {
            if (instance == null) {
                instance = new PaidLifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
            }
            paidLifecycle = instance;
        }
        return paidLifecycle;
    }
}
