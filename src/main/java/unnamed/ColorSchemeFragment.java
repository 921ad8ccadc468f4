/*
 * Builds the color-scheme settings screen and reapplies theme colors after a change. onAttach
 * stores the context and screen size, which every later size calculation reads, so it has to run
 * before onCreateView. onCreateView inflates the layout, fills a horizontal strip with one
 * two-color swatch per preset, then calls setupColorRow, setupRandomButton and
 * setupWallpaperButton. Those three style controls from AppUtils' current colors and attach
 * listeners carrying numeric codes. showColorPickerDialog opens a color wheel whose confirm button
 * hands off to ColorApplyListener. refreshTheme rebuilds this screen's controls and restyles other
 * screens through ThemeUpdater, IconTinter and DiyModeFragment's static views.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class ColorSchemeFragment extends BaseFragment {
    /**
     * colorContainer is emptied and refilled by setupColorRow; presetContainer receives one swatch
     * view per preset string.
     */
    public LinearLayout colorContainer, wallpaperContainer, presetContainer;
    public ScrollView mainScroll;
    public TextView wallpaperColorGenerate, randomColorGenerate, randomText, chooseText, wallpaperText, presetText;
    /**
     * Pixel size of the display, read in onAttach; layout sizes below are integer percentages of
     * these, e.g. on a 1080 px wide screen screenWidth * 12 / 100 gives 129.
     */
    public int screenWidth, screenHeight;
    public Typeface typeface;
    /**
     * Set in onAttach and used to create views and read colors and preferences; it stays null
     * until then.
     */
    public Context context;
    public HorizontalScrollView presetScroll;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.color_scheme_frag, container, false);
        typeface = AppUtils.getAppTypeface(context);
        LinearLayout mainContainer = view.findViewById(R.id.main_container);
        LinearLayout presetStylesContainer = view.findViewById(R.id.preset_styles_container);
        presetScroll = view.findViewById(R.id.preset_hori);
        presetText = view.findViewById(R.id.preset_text);
        presetContainer = view.findViewById(R.id.preset_lay);
        LinearLayout randomContainer = view.findViewById(R.id.random_container);
        randomText = view.findViewById(R.id.random_text);
        randomColorGenerate = view.findViewById(R.id.random_color_generate);
        chooseText = view.findViewById(R.id.choose_text);
        LinearLayout chooseStylesContainer = view.findViewById(R.id.choose_styles_container);
        colorContainer = view.findViewById(R.id.color_con);
        wallpaperColorGenerate=view.findViewById(R.id.get_wallpaper_color_generate);
        wallpaperContainer = view.findViewById(R.id.get_wallpaper_container);
        wallpaperText = view.findViewById(R.id.get_wallpaper_text);
        // Padding is 1% of width on the left and 3% on the right, e.g. 10 and 32 px at width 1080.
        presetScroll.setPadding(screenWidth/100, 0, screenWidth*3/100, 0);
        mainScroll = view.findViewById(R.id.main_scroll);
        // The main scroll area is fixed at 40% of screen height, e.g. 2340 * 40 / 100 = 936 px.
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight*40/100);
        mainScroll.setLayoutParams(scrollParams);
        presetText.setTypeface(typeface);
        chooseText.setTypeface(typeface);
        randomText.setTypeface(typeface);
        wallpaperColorGenerate.setTypeface(typeface);
        randomColorGenerate.setTypeface(typeface);
        wallpaperText.setTypeface(typeface);
        AppUtils.getColor1(context);
        AppUtils.getColor2(context);
        AppUtils.getJarvisColor(context);
        List<String> presetColor = new ArrayList<>();
        // Masking with 0xFFFFFF drops the alpha byte, so each color prints as six hex digits, e.g.
        // 0xFF2D4862 logs as #2D4862; the three values are joined with no separator.
        Log.e("launcher_colors", String.format("#%06X", (AppUtils.getColor1(context) & 0xFFFFFF)) + String.format("#%06X", (AppUtils.getColor2(context) & 0xFFFFFF))+ String.format("#%06X", (0xFFFFFF & AppUtils.getJarvisColor(context))));
        // Each preset is hex colors joined by //. The loop below reads only the first two parts,
        // so every entry needs at least two, and any third part is ignored here. Color.parseColor
        // accepts the lowercase entries too, but a malformed entry would throw
        // IllegalArgumentException out of onCreateView.
        presetColor.add("#2D4862//#9E6D4F//#9E6D4F");
        presetColor.add("#C83240//#77AE9D//#77AE9D");
        presetColor.add("#9FD1C8//#CC8349//#CC8349");
        presetColor.add("#37729E//#8493B5//#8493B5");
        presetColor.add("#1A2FAD//#D4BC4F//#FFD65D");
        presetColor.add("#474144//#EA7500//#EA6515");
        presetColor.add("#474144//#EADB65//#EADB65");
        presetColor.add("#545495//#EB0800//#EB0800");
        presetColor.add("#00FF00//#D4C13A//#00FF00");
        presetColor.add("#00FFEA//#777777");
        presetColor.add("#FF1744//#777777");
        presetColor.add("#00FF00//#777777");
        presetColor.add("#FFEA00//#777777");
        presetColor.add("#FF00BF//#777777");
        presetColor.add("#1DE9B6//#777777");
        presetColor.add("#536DFE//#777777");
        presetColor.add("#FF6D00//#777777");
        presetColor.add("#D500F9//#777777");
        presetColor.add("#00B8D4//#777777");
        presetColor.add("#9D00FF//#00FFFF");
        presetColor.add("#39FF14//#FFFFFF");
        presetColor.add("#FF00FF//#00FFFF");
        presetColor.add("#FF6F00//#00BFFF");
        presetColor.add("#FFFF00//#000000");
        presetColor.add("#6A0DAD//#00FFFF");
        presetColor.add("#FF007F//#333333");
        presetColor.add("#00BFFF//#C0C0C0");
        presetColor.add("#32CD32//#4B0082");
        presetColor.add("#FF0033//#00CED1");
        presetColor.add("#A4FEDF//#6DFDDD//#1B2728");
        presetColor.add("#F70F40//#06F4FC//#01160C");
        presetColor.add("#86B7FE//#F70F40//#0E0A25");
        presetColor.add("#4a57e0//#dedede//#181b40");
        presetColor.add("#11c261//#dedede//#063b1e");
        presetColor.add("#cfdb21//#dedede//#292b04");
        presetColor.add("#52a89b//#a32f4a//#212121");
        presetColor.add("#fc7303//#28deeb");
        presetColor.add("#6428FF//#FF0B0E");
        presetColor.add("#6ADAFE//#FD1362//#251928");
        presetColor.add("#6C878F//#E82E13//#140609");
        presetColor.add("#D0D0D4//#EBF7FF//#4A4C4E");
        presetColor.add("#C8BBFF//#D4E1FF//#140833");
        presetColor.add("#28deeb//#fc7303");
        presetColor.add("#242423//#8f2e11");
        presetColor.add("#108f0b//#fc7303");
        presetColor.add("#444444//#666666");
        presetColor.add("#508DB2//#B4080A");
        presetColor.add("#078AD3//#B920CB");
        presetColor.add("#55E021//#89DCAD");
        presetColor.add("#BA7D31//#0EEDF2");
        presetColor.add("#214196//#38E547");
        presetColor.add("#527AC9//#1C0FD3");
        presetColor.add("#8D1A01//#676033");
        for (int i = 0; i < presetColor.size(); i++) {
            String color_1 = presetColor.get(i).split("//")[0];
            String color_2 = presetColor.get(i).split("//")[1];
            LinearLayout.LayoutParams containerPresetParams;
            LinearLayout containerPreset = new LinearLayout(context);
            // Each swatch is 12% of width wide and 8% tall, with half-percent side margins, and
            // holds two halves each 5% of width wide. At width 1080 that is a 129 x 86 box with 5
            // px margins and two 54 px halves, leaving 21 px of the box not covered by them.
            containerPresetParams = new LinearLayout.LayoutParams(screenWidth * 12 / 100, screenWidth * 8 / 100);
            containerPresetParams.setMargins(screenWidth / 200, 0, screenWidth / 200, 0);
            containerPreset.setLayoutParams(containerPresetParams);
            ImageView firstPreset = new ImageView(context);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(screenWidth * 5 / 100, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp3.setMargins(0, 0, 0, 0);
            firstPreset.setLayoutParams(lp3);
            firstPreset.setBackgroundColor(Color.parseColor(color_1));
            ImageView secondPreset = new ImageView(context);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(screenWidth * 5 / 100, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp4.setMargins(0, 0, 0, 0);
            secondPreset.setLayoutParams(lp4);
            firstPreset.setBackgroundColor(Color.parseColor(color_1));
            secondPreset.setBackgroundColor(Color.parseColor(color_2));
            containerPreset.addView(firstPreset);
            containerPreset.addView(secondPreset);
            // The listener receives this fragment, both preset colors and the code 1, so what a
            // tap does is decided in CategoryClickListener.
            containerPreset.setOnClickListener(new CategoryClickListener(this     , color_1, color_2, 1));
            presetContainer.addView(containerPreset);
        }
        // These run after all the findViewById calls because they use colorContainer,
        // randomColorGenerate, wallpaperColorGenerate and wallpaperContainer assigned above.
        setupColorRow();
        setupRandomButton();
        setupWallpaperButton();
        return view;
    }
    public final void setupColorRow() {
        // Clearing first lets refreshTheme call this again and replace the row instead of
        // appending another copy.
        colorContainer.removeAllViews();
        LinearLayout editColorContainer = new LinearLayout(context);
        editColorContainer.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth * 8 / 100));
        TextView color1 = new TextView(context);
        color1.setText(R.string.color_1);
        color1.setTypeface(typeface);
        editColorContainer.setGravity(Gravity.CENTER_VERTICAL);
        editColorContainer.setPadding(screenWidth * 3 / 100, 0, 0, 0);
        editColorContainer.addView(color1);

        ImageView color1Button = new ImageView(context);
        // The first swatch is 20% of width by 8% of width, with a 2% margin before it and 5%
        // after, e.g. 216 x 86 px at width 1080.
        LinearLayout.LayoutParams color1params = new LinearLayout.LayoutParams(screenWidth * 20 / 100, screenWidth * 8 / 100);
        color1params.setMargins(screenWidth * 2 / 100, 0, screenWidth * 5 / 100, 0);
        color1Button.setLayoutParams(color1params);

        // Swatches show the colors stored at build time, so the row must be rebuilt to show a new
        // choice.
        int color1_1 = AppUtils.getColor1(context);
        color1Button.setBackgroundColor(color1_1);
        editColorContainer.addView(color1Button);
        TextView color2 = new TextView(context);
        color2.setText(R.string.color_2);
        color2.setTypeface(typeface);
        editColorContainer.addView(color2);

        ImageView color2Button = new ImageView(context);
        // This swatch takes its height from screen height (4%) rather than width, e.g. 93 px at
        // height 2340, against 86 px for the first swatch at width 1080.
        LinearLayout.LayoutParams color2params = new LinearLayout.LayoutParams(screenWidth * 20 / 100, screenHeight * 4 / 100);
        color2params.setMargins(screenWidth * 2 / 100, 0, screenWidth * 5 / 100, 0);
        color2Button.setLayoutParams(color2params);
        int color2_2 = AppUtils.getColor2(context);
        color2Button.setBackgroundColor(color2_2);
        editColorContainer.addView(color2Button);
        // Labels use a fixed light gray that does not depend on the chosen colors.
        color1.setTextColor(Color.parseColor("#efefef"));
        color2.setTextColor(Color.parseColor("#efefef"));
        colorContainer.addView(editColorContainer);
        // Both swatches share ColorFragmentClickListener and differ only by code: 2 for the first,
        // 3 for the second. setupRandomButton and setupWallpaperButton use codes 0 and 1.
        color1Button.setOnClickListener(new ColorFragmentClickListener(this     , 2));
        color2Button.setOnClickListener(new ColorFragmentClickListener(this     , 3));
    }
    public final void setupRandomButton() {
        LinearLayout.LayoutParams lp88 = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // Side margins are 10% of width each. The background is a black shape with a corner radius
        // of 1% of width and a stroke of half a percent in color 2, e.g. radius 10 and stroke 5 px
        // at width 1080. The outline therefore follows whatever second color is current each time
        // this runs.
        lp88.setMargins(screenWidth * 10 / 100, 0, screenWidth * 10 / 100, 0);
        randomColorGenerate.setLayoutParams(lp88);
        GradientDrawable generateRndBtn = new GradientDrawable();
        generateRndBtn.setColor(Color.parseColor("#000000"));
        generateRndBtn.setCornerRadius(screenWidth / 100);
        generateRndBtn.setStroke(screenWidth / 200, AppUtils.getColor2(context));
        randomColorGenerate.setBackground(generateRndBtn);

        randomColorGenerate.setOnClickListener(new ColorFragmentClickListener(this     , 0));
    }
    public final void setupWallpaperButton() {
        // Only on API level 27 (O_MR1) or later is the wallpaper button styled and wired with code
        // 1; below that the whole wallpaper section is hidden and gets no listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp9.setMargins(screenWidth * 10 / 100, 0, screenWidth * 10 / 100, 0);
            wallpaperColorGenerate.setLayoutParams(lp9);
            GradientDrawable generateClrBtn = new GradientDrawable();
            generateClrBtn.setColor(Color.parseColor("#000000"));
            generateClrBtn.setCornerRadius(screenWidth / 100);
            generateClrBtn.setStroke(screenWidth / 200, AppUtils.getColor2(context));
            wallpaperColorGenerate.setBackground(generateClrBtn);
            wallpaperColorGenerate.setOnClickListener(new ColorFragmentClickListener(this     , 1));
        } else {
            wallpaperContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Opens a flower-style color wheel at density 12, starting from initialColor. The selection
     * listener is empty, so picks made while dragging are not acted on here. Only the confirm
     * button acts, passing which and the code 2 to ColorApplyListener; cancel goes to
     * ColorCancelListener with code 0.
     */
    public final void showColorPickerDialog(int which, int initialColor) {
        ColorPickerDialogBuilder.with(context)
                .setTitle((getString(R.string.choose_color)))
                .initialColor(initialColor)
                .showColorPreview(true)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton(getString(R.string.applying_changes), new ColorApplyListener(this     , which, 2))
                .setNegativeButton(getString(R.string.cancel_str), new ColorCancelListener(0))
                .build()
                .show();
    }
    public final void refreshTheme() {
        // The default-launcher flag is set to true before any refresh work.
        AppUtils.setAskedDefaultLauncher(context, true);
        SharedPreferences customPreference = MyApplication.getPreferences(context);
        // icon_sync_mode chooses the branch and counts as false when it was never stored.
        if(customPreference.getBoolean("icon_sync_mode", false)){
            // drawableCache can be null, so it is emptied only when it exists, before
            // IconTinter.refresh redraws icons.
            if (AppUtils.drawableCache != null) {
                AppUtils.drawableCache.evictAll();
            }
            IconTinter.refresh(getContext());
            IconBadger.clear();
            JarvisHomeFragment.setupPulse(context);
            setupColorRow();
            setupColorRow();
            setupRandomButton();
            setupWallpaperButton();

            // This branch updates the shadow, color code, desktop indicator, status bar and page
            // indicator. Unlike the other branch, it applies neither text size nor accent color
            // and does not touch DiyModeFragment.
            ThemeUpdater.makeShadowBlack(context);
            ThemeUpdater.makeColorCode(context);
            ThemeUpdater.makeDesktopIndicator(context);
            ThemeUpdater.makeStatusBarColor(context);
            ThemeUpdater.makePageIndicator(context);
        }else{
            // This branch rebuilds this screen first, then updates the pulse, the ThemeUpdater
            // targets and the icons, and last restyles DiyModeFragment's views.
            setupColorRow();
            setupColorRow();
            setupRandomButton();
            setupWallpaperButton();
            JarvisHomeFragment.setupPulse(context);
            ThemeUpdater.makeColorCode(context);
            ThemeUpdater.makeTextSize(context);
            ThemeUpdater.makeStatusBarColor(context);
            ThemeUpdater.makePageIndicator(context);
            ThemeUpdater.makeAccentColor(context);
            ThemeUpdater.makeDesktopIndicator(context);

            IconTinter.refresh(getContext());
            IconBadger.clear();

            Context cc = context;
            // These are static views of DiyModeFragment, so they must already be assigned; a null
            // optionsBox or line view throws NullPointerException here.
            for (int i = 0; i < DiyModeFragment.optionsBox.getChildCount(); i++) {
                View v = DiyModeFragment.optionsBox.getChildAt(i);
                // Only LinearLayout children that already have a background get the new black
                // rounded outline; children without one stay unstyled. Sizes come from
                // DiyModeFragment.screenWidth, e.g. width 1080 gives a corner radius of 21 px and
                // a stroke of 2 px.
                if (v instanceof LinearLayout && v.getBackground() != null) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(Color.parseColor("#000000"));
                    shape.setCornerRadius(DiyModeFragment.screenWidth * 2 / 100);
                    shape.setStroke(DiyModeFragment.screenWidth / 400, AppUtils.getColor2(cc));
                    v.setBackground(shape);
                }
            }
            DiyModeFragment.verticalLine.setBackgroundColor(AppUtils.getColor2(cc));
            DiyModeFragment.horizontalLine.setBackgroundColor(AppUtils.getColor2(cc));
            DiyModeFragment.bottomVerticalLine.setBackgroundColor(AppUtils.getColor2(cc));
            DiyModeFragment.bottomHoriLine.setBackgroundColor(AppUtils.getColor2(cc));

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.parseColor("#000000"));
            // The header gets a thicker stroke than the option boxes, 1/200 of width instead of
            // 1/400, e.g. 5 px against 2 px at width 1080.
            shape.setStroke(DiyModeFragment.screenWidth / 200, AppUtils.getColor2(cc));
            shape.setCornerRadius(DiyModeFragment.screenWidth * 2 / 100);
            DiyModeFragment.headerText.setBackground(shape);
        }

    }


   
}
