/*
 * Fragment for a bottom sheet that chooses how the background is drawn: mode 0 motion, 1 still, 2
 * wallpaper. It reads the saved mode from its own preferences file to preselect a radio button,
 * and reads the main dim color from application settings to set the dullness slider, whose row
 * shows only in mode 2. onAttach must run before onCreateView, which relies on the cached context
 * and screen width. Changes are handed to SeekBarChangeHandler and BackgroundModeListener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

public class BackgroundPickerSheet extends BaseFragment {
    private static final String KEY_BACKGROUND_MODE = "key_background_mode";
    private static final String PREFS_NAME = "orbit_background_prefs";
    public Context context;
    public int screenWidth;
    public Typeface typeface;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Cached for sizing in onCreateView; the sheet's padding is derived from it.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.bottom_sheet_background_picker, viewGroup, false);
        this.typeface = AppUtils.getAppTypeface(this.context);
        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.rootBackgroundSheet);
        if (rootLayout != null) {
            // Padding is 2% of screen width on every side, e.g. 2160 / 100 = 21 px on a 1080 px
            // screen with integer division.
            int padding = (this.screenWidth * 2) / 100;
            rootLayout.setPadding(padding, padding, padding, padding);
        }
        ImageView closeButton = (ImageView) view.findViewById(R.id.btnClose);
        if (closeButton != null) {
            // 8 is View.GONE, so the close button is hidden and takes no space.
            closeButton.setVisibility(8);
        }
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rgBackgroundMode);
        RadioButton motionButton = (RadioButton) view.findViewById(R.id.rbMotionBackground);
        RadioButton stillButton = (RadioButton) view.findViewById(R.id.rbStillBackground);
        RadioButton wallpaperButton = (RadioButton) view.findViewById(R.id.rbWallpaper);
        TextView titleView = (TextView) view.findViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(R.string.background_str);
            titleView.setTypeface(this.typeface);
        }
        if (stillButton != null) {
            stillButton.setTypeface(this.typeface);
        }
        if (motionButton != null) {
            motionButton.setTypeface(this.typeface);
        }
        if (wallpaperButton != null) {
            wallpaperButton.setTypeface(this.typeface);
        }
        FrameLayout adRoot = (FrameLayout) view.findViewById(R.id.native_ad_root);
        LinearLayout adPlaceholder = (LinearLayout) view.findViewById(R.id.native_ad_placeholder);
        FrameLayout adContainer = (FrameLayout) view.findViewById(R.id.native_ad_container);
        // The ad area is GONE when AppUtils.isAlwaysEnabled returns true and VISIBLE (0)
        // otherwise; a missing ad root is skipped either way.
        if (AppUtils.isAlwaysEnabled(this.context)) {
            if (adRoot != null) {
                adRoot.setVisibility(8);
            }
        } else if (adRoot != null) {
            adRoot.setVisibility(0);
        }
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(PREFS_NAME, 0);
        // An unset mode defaults to 0, which checks the motion button; a stored value outside 0 to
        // 2 leaves every button unchecked.
        int mode = sharedPreferences.getInt(KEY_BACKGROUND_MODE, 0);
        if (radioGroup != null) {
            if (mode != 0) {
                if (mode != 1) {
                    if (mode == 2) {
                        wallpaperButton.setChecked(true);
                    }
                } else {
                    stillButton.setChecked(true);
                }
            } else {
                motionButton.setChecked(true);
            }
        }
        LinearLayout dullnessControl = (LinearLayout) view.findViewById(R.id.layDullnessControl);
        TextView dullnessHeader = (TextView) view.findViewById(R.id.tvDullnessHeader);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBarDullness);
        if (dullnessHeader != null) {
            dullnessHeader.setTypeface(this.typeface);
        }
        Context context = this.context;
        String string = MyApplication.getInstance(context).getString("mainDimColor", "#50000000");
        // The fallback of 50 stays only when the stored string is null, is not nine characters
        // long, or has an alpha that is not valid hex.
        int dimPercent = 50;
        if (string != null) {
            try {
                // "#AARRGGBB": the alpha byte becomes a percentage
                if (string.length() == 9) {
                    // With the default "#50000000" the alpha hex 50 is 80, and 80 / 255 * 100 =
                    // 31.37, truncated to 31.
                    dimPercent = (int) ((Integer.parseInt(string.substring(1, 3), 16) / 255.0f) * 100.0f);
                }
            } catch (Exception e) {
                // A parse failure is logged and the slider keeps the fallback of 50.
                e.printStackTrace();
            }
        }
        if (seekBar != null) {
            seekBar.setProgress(dimPercent);
        }
        if (dullnessControl != null) {
            // The dullness row applies only to wallpaper mode, matching the saved mode at open
            // time.
            if (mode == 2) {
                dullnessControl.setVisibility(0);
            } else {
                dullnessControl.setVisibility(8);
            }
        }
        if (seekBar != null) {
            // Slider moves are handled by SeekBarChangeHandler with kind 0 and this fragment.
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(0, this));
        }
        if (radioGroup != null) {
            // The listener is given the dullness row and the same preferences object read above.
            radioGroup.setOnCheckedChangeListener(new BackgroundModeListener(this, dullnessControl, sharedPreferences));
        }
        return view;
    }
}
