package unnamed;

import java.util.Set;

/**
 * Names with lists of values.
 */
public interface KeyHolder {
    /** Every name with its values, as map entries. */
    Set entries();
}
