/*
 * Builds a settings record for the app: it keeps the application context and the given timestamp,
 * then copies app id, name, instance id, enabled flag, start time and version from an optional Su0
 * source.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class AnalyticsConfig
{
    public Boolean dataCollectionDefault;
    public String appInstanceId;
    public String appId;
    public String appName;
    public final Context appContext;
    public final Long timestamp;
    public String version;
    public long startTime;
    public boolean enabled;
    public Su0 source;
    
    public AnalyticsConfig(final Context context, final Su0 source, final Long timestamp) {
        // Starts at true, so a null source leaves collection enabled; a non-null source overwrites
        // it with its c field.
        this.enabled = true;
        nz.p(context);
        final Context applicationContext = context.getApplicationContext();
        nz.p(applicationContext);
        this.appContext = applicationContext;
        this.timestamp = timestamp;
        if (source != null) {
            this.source = source;
            this.appId = source.f;
            this.appName = source.e;
            this.appInstanceId = source.d;
            this.enabled = source.c;
            this.startTime = source.b;
            this.version = source.v;
            final BaseBundle extras = source.u;
            if (extras != null) {
                // Set only when both the source and its bundle exist; a missing key reads as true,
                // otherwise the field stays null.
                this.dataCollectionDefault = extras.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
