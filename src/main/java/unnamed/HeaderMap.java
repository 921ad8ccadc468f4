package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Names with lists of values, as in URL parameters or headers.
 */
public interface HeaderMap {
    /** Every name with its values. */
    Set getKeys();

    void clear();

    boolean isEmpty();

    Set names();

    /** Replaces the values of name. */
    void setHeader(String name, Iterable values);

    /** The values of name, or null. */
    List getAll(String name);
}
