package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import zennotec.launcher.jarvis.jarviswidgets.WeatherBatteryBig;

/** Kind 2: a tap on the info widget's battery arc opens the big battery screen. */
public final class ArcTouchListener implements View.OnTouchListener {
    public final int kind;
    public final HomeWidgetFragment fragment;

    public ArcTouchListener(int kind, HomeWidgetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && fragment.isAdded()) {
            fragment.startActivity(new Intent(fragment.context, WeatherBatteryBig.class));
        }
        return true;
    }
}
