package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzaup;

/**
 * The ad-fraud signals of the ads SDK: currentEvent is the last input event on an ad. This build
 * collects no signals, so URLs go out as they came.
 */
public final class SignalSource {
    public InputEvent currentEvent;

    public final String collectSignals(Context context) throws zzaup {
        return "";
    }

    public final Uri appendClickSignal(Uri uri, Context context, View view, Activity activity) throws zzaup {
        return uri;
    }
}
