/*
 * Pairs a name, passed through Strings.checkNotNull, with a parameter map stored as given without
 * a check.
 */
package unnamed;

import java.util.Map;

public final class NamedParams implements ParamSource {
    public final String name;
    public final Map params;

    public NamedParams(final String name, final Map params) {
        Strings.checkNotNull(name, "name");
        this.name = name;
        this.params = params;
    }
}
