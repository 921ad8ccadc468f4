package unnamed;

import com.google.android.gms.common.Feature;

/**
 * The Google Play services features the app-set API needs.
 */
public final class Assertions {
    public static final Feature[] FEATURES = {new Feature("app_set_id", 1L)};

    private Assertions() {
    }
}
