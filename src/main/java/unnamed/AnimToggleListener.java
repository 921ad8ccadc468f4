package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import zennotec.launcher.jarvis.MyApplication;

/**
 * The switches of the widget animation dialog: 0 stores "clockAnim", 1 "batteryAnim". The widgets
 * are told to apply the change.
 */
public final class AnimToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final int kind;

    public AnimToggleListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        MyApplication.getPrefs(context).edit().putBoolean(kind == 0 ? "clockAnim" : "batteryAnim", checked).apply();
        BroadcastHub.getInstance(context).sendBroadcast(new Intent("restore_weather_widget_animations"));
    }
}
