/*
 * ServiceHolder over a given set, plus an enabled flag that starts false.
 */
package unnamed;

import java.util.Set;

public final class ElementSet extends ServiceHolder {
    public boolean enabled;

    public ElementSet(Set set) {
        super(set);
    }
}
