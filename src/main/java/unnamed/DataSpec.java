/*
 * Immutable description of one data range: a Uri, a start position, a length, request headers and
 * integer flags. The five-argument constructor checks position and length before storing anything,
 * and the three-argument form calls it with no headers and flags 0.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec
{
    public static final int DEFAULT_FLAGS;
    public final long length;
    public final Map httpRequestHeaders;
    public final int flags;
    public final long position;
    public final Uri uri;
    
    static {
        // Runs once when the class is initialized: DEFAULT_FLAGS is fixed at 0 and the module name
        // is passed to ModuleRegistry.
        DEFAULT_FLAGS = 0;
        ModuleRegistry.registerModule("media3.datasource");
    }
    
    public DataSpec(final Uri uri, final long n, final long n2) {
        this(uri, Collections.emptyMap(), n, n2, 0);
    }
    
    public DataSpec(final Uri uri, final Map map, final long position, final long length, final int flags) {
        Assertions3.checkArgument(position >= 0L);
        Assertions3.checkArgument(position >= 0L);
        // Length must be positive or -1 (unbounded).
        boolean b2 = false;
        if (length <= 0L) {
            if (length == -1L) {
                b2 = true;
            }
        }
        else {
            b2 = true;
        }
        // With length 0 the flag stays false and checkArgument gets false, while -1 and 4096 both
        // give true.
        Assertions3.checkArgument(b2);
        // Calling getClass on a null uri throws NullPointerException here, before any field is
        // set.
        uri.getClass();
        this.uri = uri;
        // The HashMap copy keeps later changes to the caller's map out, and the unmodifiable
        // wrapper blocks writes through this field.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(map));
        this.position = position;
        this.length = length;
        this.flags = flags;
    }
    
    @Override
    public final String toString() {
        final StringBuilder beginDescription = Yf.beginDescription("DataSpec[GET ", this.uri.toString(), ", ");
        beginDescription.append(this.position);
        beginDescription.append(", ");
        beginDescription.append(this.length);
        beginDescription.append(", ");
        beginDescription.append((String)null);
        beginDescription.append(", ");
        beginDescription.append(this.flags);
        beginDescription.append("]");
        return beginDescription.toString();
    }
}
