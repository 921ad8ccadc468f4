package unnamed;

import java.util.Collections;
import java.util.Map;

/** A provider of a map built from the providers of its values; a holds those providers. */
public abstract class WR0 implements dS0 {
    public final Map a;

    public WR0(Map map) {
        this.a = Collections.unmodifiableMap(map);
    }
}
