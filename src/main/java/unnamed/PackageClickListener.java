/*
 * Launches the package named by packageName when its view is clicked, using owner as the context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Kind 4: opens the app of a hidden-apps row. */
public final class PackageClickListener implements View.OnClickListener {
    public final Object owner;
    public final String packageName;
    public final int kind;
    public final boolean flag;

    public PackageClickListener(Object owner, String packageName, int kind, boolean flag) {
        this.owner = owner;
        this.packageName = packageName;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        // owner must be a Context, otherwise the cast throws ClassCastException.
        AppLauncher.launch((Context) owner, packageName, null, null, view);
    }
}
