/*
 * Resets the shared home title view so it ellipsizes at the end and is no longer selected, then
 * rewrites its text through setHomeTitle; run ignores kind.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Puts the home title back after a temporary message (kind 0). */
public final class TitleRestoreRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public TitleRestoreRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Nothing runs while the static title view is null.
        if (JarvisHomeFragment.jarvisText == null) {
            return;
        }
        JarvisHomeFragment.jarvisText.setEllipsize(TextUtils.TruncateAt.END);
        JarvisHomeFragment.jarvisText.setSelected(false);
        JarvisHomeFragment.setHomeTitle(context);
    }
}
