package unnamed;

import java.util.NavigableMap;

/** KeySetView of a multimap kept in a NavigableMap; the keys come in the map's order. */
public final class NavigableKeySetView extends SortedKeySetView {
    public NavigableKeySetView(lJ0 multimap, NavigableMap map) {
        super(multimap, map);
    }
}
