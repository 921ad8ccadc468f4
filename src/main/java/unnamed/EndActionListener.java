package unnamed;

import android.content.Context;
import android.content.Intent;

import zennotec.launcher.jarvis.jarviswidgets.WeatherBatteryBig;

/**
 * End actions of the legacy widget's fades: 3 opens the battery screen once the widget has faded
 * out, 2 ends the calendar zoom-in once the widget is back.
 */
public final class EndActionListener implements Runnable {
    public final Context context;
    public final int kind;

    public EndActionListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            context.startActivity(new Intent(context, WeatherBatteryBig.class));
        } else {
            AppUtils.busyFlag = false;
        }
    }
}
