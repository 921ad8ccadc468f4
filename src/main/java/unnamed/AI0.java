/*
 * Adds the RandomAccess marker to EI0, passing the multimap, key, list and ancestor straight
 * through.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** EI0 over a random-access list. */
public final class AI0 extends EI0 implements RandomAccess {
    public AI0(lJ0 multimap, Object key, List list, EI0 ancestor) {
        super(multimap, key, list, ancestor);
    }
}
