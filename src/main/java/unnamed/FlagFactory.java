package unnamed;

import android.net.Uri;

/**
 * Creates flags read from one phenotype source: the shared preferences name or the content URI,
 * the key prefixes, and how the values are looked up.
 */
public final class FlagFactory {
    public final String preferencesName;
    public final Uri uri;
    public final String prefix;
    public final String legacyPrefix;
    public final boolean skipGservices;
    public final boolean preferGservices;
    public final boolean disableBypassPhenotype;
    public final boolean autoSubpackage;
    public final Object valueSupplier;

    public FlagFactory(String preferencesName, Uri uri, String prefix, String legacyPrefix, boolean skipGservices,
            boolean preferGservices, boolean disableBypassPhenotype, boolean autoSubpackage, Object valueSupplier) {
        this.preferencesName = preferencesName;
        this.uri = uri;
        this.prefix = prefix;
        this.legacyPrefix = legacyPrefix;
        this.skipGservices = skipGservices;
        this.preferGservices = preferGservices;
        this.disableBypassPhenotype = disableBypassPhenotype;
        this.autoSubpackage = autoSubpackage;
        this.valueSupplier = valueSupplier;
    }

    public final Counters createFlag(String name, boolean defaultValue) {
        return new Counters(this, this.prefix + name, defaultValue);
    }
}
