package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;

import zennotec.launcher.jarvis.media.MediaWidgetActivity;

/**
 * The music app chosen in the media widget's list starts ("package//class" under its label); the
 * widget looks for its session when it is back on screen.
 */
public final class MusicAppPickListener implements DialogInterface.OnClickListener {
    public final MediaWidgetActivity activity;
    public final ArrayList labels;
    public final HashMap apps;
    public final Context context;

    public MusicAppPickListener(MediaWidgetActivity activity, ArrayList labels, HashMap apps, Context context) {
        this.activity = activity;
        this.labels = labels;
        this.apps = apps;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] app = ((String) apps.get(labels.get(which))).split("//");
        AppLauncher.launch(context, app[0], app[1], null, null);
        activity.needsRefresh = true;
        dialog.dismiss();
    }
}
