package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Names a service to bind: by component when one is given, else by action within a package.
 */
public final class ServiceConfig {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;

    public ServiceConfig(String action, String packageName, ComponentName componentName) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
    }

    public final Intent buildIntent(Context context) {
        if (this.componentName != null) {
            return new Intent().setComponent(this.componentName);
        }
        return new Intent(this.action).setPackage(this.packageName);
    }
}
