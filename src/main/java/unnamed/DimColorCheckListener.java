/*
 * Maps the checked radio button of the dim overlay to an ARGB colour string, saves it, then asks
 * the activity to repaint its background.
 */
package unnamed;

import android.content.Context;
import android.widget.RadioGroup;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;

/**
 * Radio group of MainActivity's wallpaper-dullness overlay: rb_0..rb_5 store the dim colours
 * #00, #25, #50, #75, #90 and #99 (alpha) over black, the same values onResume checks, and the
 * background is repainted.
 */
public final class DimColorCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public final Context context;

    public DimColorCheckListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The first two hex digits after # are the alpha over black, so "#50000000" gives alpha
        // 0x50 = 80 of 255, about 31% dark.
        String color;
        if (checkedId == R.id.rb_0) {
            color = "#00000000";
        } else if (checkedId == R.id.rb_1) {
            color = "#25000000";
        } else if (checkedId == R.id.rb_2) {
            color = "#50000000";
        } else if (checkedId == R.id.rb_3) {
            color = "#75000000";
        } else if (checkedId == R.id.rb_4) {
            color = "#90000000";
        } else if (checkedId == R.id.rb_5) {
            color = "#99000000";
        } else {
            // Any other checked id leaves the saved colour and the background unchanged.
            return;
        }
        // The colour is saved first, then refreshBackground is called with the "dim_color" key.
        AppUtils.setMainDimColor(context, color);
        activity.refreshBackground("dim_color");
    }
}
