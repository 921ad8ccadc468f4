/*
 * Immutable record of a product's name, numeric code, label and tag set.
 */
package unnamed;

import java.util.Set;

public final class ProductConfig {
    public final int code;
    public final String label;
    public final String name;
    public final Set tags;

    /**
     * The arguments come in the order name, code, label, tags, which differs from the field order.
     */
    public ProductConfig(String str, int i, String str2, Set set) {
        this.code = i;
        this.name = str;
        this.label = str2;
        this.tags = set;
    }
}
