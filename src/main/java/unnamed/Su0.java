package unnamed;

import android.os.Bundle;

/**
 * Start-up parameters handed to the measurement SDK: b start time, c collection enabled, d app
 * instance id, e app name, f app id, u extras, v version.
 */
public final class Su0 {
    public long b;
    public boolean c;
    public String d;
    public String e;
    public String f;
    public Bundle u;
    public String v;
}
