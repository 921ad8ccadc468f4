/*
 * Builds the pulse page in code as a scrolling column holding one switch and three seek bars, and
 * each of them writes its preference and calls JarvisHomeFragment.setupPulse straight away. The
 * context saved in onAttach is used by onCreateView and by every listener, so the view must be
 * created after attach. addSeekBar maps a bar's zero-based position onto its min..max range and
 * multiplies by a scale before storing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

/**
 * DIY screen of the pulse around the Jarvis icon: on/off, size (percent of the screen width),
 * number of rings and duration, the preferences JarvisHomeFragment.setupPulse reads. Every change
 * is stored and the pulse rebuilt at once.
 */
public class PulseFragment extends BaseFragment {
    public Context context;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The switch and bars read their start values from this one preferences object and write
        // back to it.
        final SharedPreferences prefs = MyApplication.getPrefs(context);
        ScrollView scroll = new ScrollView(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(30, 30, 30, 30);
        scroll.addView(root);

        Switch onOff = new Switch(context);
        onOff.setText(R.string.pulse_on_str);
        onOff.setTextColor(-1);
        onOff.setTypeface(AppUtils.getAppTypeface(context));
        // The pulse counts as on when the key has never been written.
        onOff.setChecked(prefs.getBoolean("pulse_on_off", true));
        onOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                prefs.edit().putBoolean("pulse_on_off", checked).apply();
                JarvisHomeFragment.setupPulse(context);
            }
        });
        root.addView(onOff);

        // Size runs from 10 to 90 percent with a default of 45, and count from 1 to 6 rings with a
        // default of 3, both stored unscaled.
        addSeekBar(root, prefs, R.string.pulse_size_str, "pulse_size", 10, 90, 45, 1);
        addSeekBar(root, prefs, R.string.pulse_count_str, "pulse_count", 1, 6, 3, 1);
        // The bar runs 1 to 6 but stores milliseconds: position 2 gives (2 + 1) * 1000 = 3000, and
        // the default read back is 3 * 1000.
        addSeekBar(root, prefs, R.string.pulse_duration_str, "pulse_duration", 1, 6, 3, 1000);
        return scroll;
    }

    /** One labelled seek bar for min..max; the stored value is the position times scale. */
    private void addSeekBar(LinearLayout root, final SharedPreferences prefs, int label, final String key, final int min, int max, int def, final int scale) {
        TextView title = new TextView(context);
        title.setText(label);
        title.setTextColor(-1);
        title.setTypeface(AppUtils.getAppTypeface(context));
        title.setPadding(0, 30, 0, 0);
        root.addView(title);
        SeekBar seekBar = new SeekBar(context);
        // A SeekBar always starts at 0, so its max is the span: size gets 90 - 10 = 80 steps.
        seekBar.setMax(max - min);
        // Reverses the stored mapping: with no duration stored, 3000 / 1000 - 1 = 2 puts the bar
        // at its third step.
        seekBar.setProgress(prefs.getInt(key, def * scale) / scale - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only moves made by the user are stored and rebuild the pulse; progress set from
                // code is ignored.
                if (fromUser) {
                    prefs.edit().putInt(key, (progress + min) * scale).apply();
                    JarvisHomeFragment.setupPulse(context);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        root.addView(seekBar);
    }
}
