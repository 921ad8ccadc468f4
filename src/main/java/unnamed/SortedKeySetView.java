package unnamed;

import java.util.SortedMap;

/** KeySetView of a multimap kept in a SortedMap; the keys come in the map's order. */
public class SortedKeySetView extends KeySetView {
    public SortedKeySetView(lJ0 multimap, SortedMap map) {
        super(multimap, map);
    }
}
