package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.zzaup;

/** Adds click signals to ad click URLs; this build collects none, so URLs go out as they came. */
public final class ClickHelper {
    public final Uri appendClickSignal(Uri uri, Context context, View view, Activity activity) throws zzaup {
        return uri;
    }
}
