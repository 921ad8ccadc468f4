/*
 * Decodes every name and value of a HeaderMap with HeaderCodec.decode into a LinkedHashMap in the
 * map's name order, returned as a read-only KeyHolder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for URL-encoded HeaderMaps.
 */
public final class HeaderMaps {
    private HeaderMaps() {
    }

    /** A decoded copy of the encoded names and values of map. */
    public static KeyHolder unwrap(HeaderMap map) {
        Map decoded = new LinkedHashMap();
        for (Object name : map.names()) {
            List values = map.getAll((String) name);
            List decodedValues = new ArrayList();
            if (values != null) {
                for (Object value : values) {
                    // Defaults 11 sets bits 1 and 2 but not 4, so the whole value is decoded and
                    // "+" becomes a space.
                    decodedValues.add(HeaderCodec.decode((String) value, 0, 0, true, 11));
                }
            }
            // Defaults 15 also sets bit 4, so "+" in a name stays.
            decoded.put(HeaderCodec.decode((String) name, 0, 0, false, 15), decodedValues);
        }
        return () -> Collections.unmodifiableSet(decoded.entrySet());
    }
}
