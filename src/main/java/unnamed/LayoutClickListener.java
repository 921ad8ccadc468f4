package unnamed;

import android.view.View;

import zennotec.launcher.jarvis.media.MediaWidgetActivity;

/**
 * Taps on the media widget: 0 (the controls' area) and 1 (around it) close the widget, 2 (the app
 * name) lists the music apps to start one.
 */
public final class LayoutClickListener implements View.OnClickListener {
    public final MediaWidgetActivity activity;
    public final int kind;

    public LayoutClickListener(MediaWidgetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            activity.showMusicAppPicker(activity, activity.items);
            return;
        }
        activity.finish();
    }
}
