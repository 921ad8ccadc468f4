/*
 * Defines one boolean flag, measurement.increase_param_lengths, defaulting to true, built when the
 * class loads by a FlagFactory tied to the measurement package's URI.
 */
package unnamed;

import android.net.Uri;

public final class ConfigFlags implements FlagProvider2 {
    public static final Counters increaseParamLengths;

    static {
        Uri uri = UriFactory.forPackage("com.google.android.gms.measurement");
        FlagFactory factory = new FlagFactory(null, uri, "", "", true, false, true, false, null);
        increaseParamLengths = factory.createFlag("measurement.increase_param_lengths", true);
    }
}
