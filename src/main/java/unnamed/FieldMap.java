/*
 * A LinkedHashMap, so entries keep their insertion order; mutable starts true, and once it is set
 * false ensureMutable throws UnsupportedOperationException. mutableCopy gives a new writable map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field's map (protobuf-lite's MapFieldLite): writable until frozen. */
public final class FieldMap extends LinkedHashMap {
    public boolean mutable = true;

    public FieldMap() {
    }

    private FieldMap(Map map) {
        super(map);
    }

    public FieldMap mutableCopy() {
        return isEmpty() ? new FieldMap() : new FieldMap(this);
    }

    public void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
