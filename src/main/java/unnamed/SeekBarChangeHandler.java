/*
 * Serves three seek bars, picked by the type code. 0 sets a dim color on a BackgroundPickerSheet,
 * 1 sets the icon size on a JarvisFragment, and any other value sets the dim color on the
 * MainActivity. The host object is cast to the matching class inside each case, so the host must
 * be of that class.
 */
package unnamed;

import android.content.Context;
import android.widget.SeekBar;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final Object host;

    public SeekBarChangeHandler(int i, Object obj) {
        this.type = i;
        this.host = obj;
    }

    /**
     * All six touch hooks are empty, so start and stop tracking have no effect for any type.
     */
    private final void onIconSizeTouch(SeekBar seekBar) {
    }

    private final void onDimTouchStart(SeekBar seekBar) {
    }

    private final void onDimTouchStop(SeekBar seekBar) {
    }

    private final void onMainDimTouchStart(SeekBar seekBar) {
    }

    private final void onMainDimTouch(SeekBar seekBar) {
    }

    private final void onMainDimTouchStop(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Object obj = this.host;
        switch (this.type) {
            case 0:
                // Only user drags change the dim; setProgress calls from code are ignored.
                if (z) {
                    float f = i;
                    // Progress 0 to 100 maps to 0 to 255 as two hex digits. For example, 50 gives
                    // 127 after truncation, which is 7F, and 100 gives FF.
                    String t = PrefsWriter.t("#", String.format("%02X", Integer.valueOf((int) ((f / 100.0f) * 255.0f))), "000000");
                    BackgroundPickerSheet backgroundPickerSheet = (BackgroundPickerSheet) obj;
                    AppUtils.setMainDimColor(backgroundPickerSheet.context, t);
                    SettingsRefresher.l(backgroundPickerSheet.context);
                    return;
                }
                return;
            case 1:
                if (z) {
                    JarvisFragment jarvisFragment = (JarvisFragment) obj;
                    Context context = jarvisFragment.context;
                    boolean enabled = AppUtils.hasBoolA;
                    // The raw progress value is stored under jarvis_icon_size before the icon
                    // reload.
                    MyApplication.a(context).edit().putInt("jarvis_icon_size", i).apply();
                    JarvisHomeFragment.loadJarvisIcon(i, jarvisFragment.context, true);
                    return;
                }
                return;
            default:
                // Unlike case 0, this runs for changes from code too, not only for user drags.
                float f2 = i;
                String t2 = PrefsWriter.t("#", String.format("%02X", Integer.valueOf((int) ((f2 / 100.0f) * 255.0f))), "000000");
                MainActivity mainActivity = (MainActivity) obj;
                AppUtils.setMainDimColor(mainActivity.activity, t2);
                mainActivity.refreshBackground("");
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                onDimTouchStart(seekBar);
                return;
            case 1:
                onIconSizeTouch(seekBar);
                return;
            default:
                onMainDimTouchStart(seekBar);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                onDimTouchStop(seekBar);
                return;
            case 1:
                onIconSizeTouch(seekBar);
                return;
            default:
                onMainDimTouchStop(seekBar);
                return;
        }
    }
}
