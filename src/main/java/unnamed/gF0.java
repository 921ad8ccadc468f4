package unnamed;

import java.util.LinkedHashMap;

/** Collects the value providers of an EntryValueMap, in order. */
public final class gF0 {
    public final LinkedHashMap map;

    public gF0(int size) {
        this.map = op0.z(size);
    }
}
