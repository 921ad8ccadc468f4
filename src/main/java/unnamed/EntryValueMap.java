/*
 * Map wrapper over a LinkedHashMap of dS0 values that can produce a read-only map of each value's
 * own zzb result.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EntryValueMap extends WR0
{
    public static final int UNSET = 0;
    
    public static gF0 newBuilder(final int size) {
        return new gF0(size);
    }
    
    @Override
    public final Map zzb() {
        // Keeps each key and replaces its value with that value's zzb() result, then wraps the new
        // map so callers cannot modify it.
        final Map source = this.a;
        final Map map = op0.z(source.size());
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            map.put(entry.getKey(), ((dS0) entry.getValue()).zzb());
        }
        return Collections.unmodifiableMap(map);
    }
    
    static {
        aS0.a(Collections.emptyMap());
    }
    
    public EntryValueMap(final LinkedHashMap map) {
        super(map);
    }
}
