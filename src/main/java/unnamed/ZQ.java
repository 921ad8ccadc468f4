package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * A small array-backed map, used as a cache keyed by name.
 */
public final class ZQ extends SimpleArrayMap {
}
