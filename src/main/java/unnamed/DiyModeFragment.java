/*
 * Builds a customization screen: a column of eight option rows, connector lines from the selected
 * row to a header, and a container for the chosen sub-fragment. onAttach stores the screen size in
 * static fields, and every size set later is a percentage of it. onCreateView inflates the layout,
 * builds and adds the rows, preselects one from AppUtils.colorCounter, and starts a delayed
 * fade-in. selectOption moves the connector, highlights one row, sets the header text, and posts a
 * sub-fragment switch for 500 ms later. Many view references are static, so onDestroyView clears
 * them only when they still point into this fragment's layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;

public class DiyModeFragment extends BaseFragment {

    /**
     * Set in onAttach; selectOption opens a sub-fragment only when this is non-null.
     */
    public Context context;
    public RelativeLayout mainLay, fragmentHeader, fragmentContainer;
    public ImageView optionLineImage;
    public RelativeLayout lineBox;
    /**
     * These static view references are shared by every instance of this fragment. Each
     * onCreateView replaces them, and onDestroyView clears them if they still hold its layout.
     */
    public static View bottomHoriLine;
    public static RelativeLayout bottomBox, optionBoxWrap;
    public static LinearLayout optionsBox;
    public static View verticalLine, horizontalLine, bottomVerticalLine;
    public static TextView headerText;
    public Typeface typeface;
    /**
     * Pixel size saved in onAttach; every layout value is computed from it, so onCreateView must
     * run after onAttach or views get zero size.
     */
    public static int screenWidth, screenHeight;
    public androidx.fragment.app.FragmentTransaction diyHelper;

    @Override
    public void onAttach(Context modContext) {
        super.onAttach(modContext);

        // Read once at attach, so a later size change is not seen until the fragment attaches
        // again.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        context = modContext;

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.diy_mode_frag, container, false);
        // Logged each time the view is created, not once per fragment instance.
        AnalyticsLogger.logScreenView(context, "DIYMode");

        typeface = AppUtils.getAppTypeface(context);

        mainLay = view.findViewById(R.id.mainLay);
        optionsBox = view.findViewById(R.id.options_box);
        optionBoxWrap = view.findViewById(R.id.option_box_wrap);
        bottomBox = view.findViewById(R.id.bottom_box);
        optionLineImage = view.findViewById(R.id.option_line_image);
        verticalLine = view.findViewById(R.id.verticalLine);
        horizontalLine = view.findViewById(R.id.horizontal_line);
        lineBox = view.findViewById(R.id.line_box);
        bottomVerticalLine = view.findViewById(R.id.bottom_vertical_line);
        bottomHoriLine = view.findViewById(R.id.bottom_hori_line);
        fragmentHeader = view.findViewById(R.id.fragment_header);
        headerText = view.findViewById(R.id.headerText);
        fragmentContainer = view.findViewById(R.id.fragment_container);

        // Integer math multiplies before dividing to keep precision: on a 1080x2400 screen the
        // wrapper is 486x1080 px, with 32 px right padding (32.4 truncated).
        RelativeLayout.LayoutParams optBoxWrap = new RelativeLayout.LayoutParams(screenWidth * 45 / 100, screenHeight * 45 / 100);
        optBoxWrap.addRule(RelativeLayout.ALIGN_PARENT_START);
        optBoxWrap.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        optionBoxWrap.setPadding(0, 0, screenWidth * 3 / 100, 0);
        optionBoxWrap.setLayoutParams(optBoxWrap);

        // Bottom box is half the screen tall, pinned to the bottom.
        RelativeLayout.LayoutParams bottomBoxPr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 50 / 100);
        bottomBoxPr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBox.setLayoutParams(bottomBoxPr);

        RelativeLayout.LayoutParams fragmentHeaderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 5 / 100);
        fragmentHeader.setLayoutParams(fragmentHeaderParams);

        RelativeLayout.LayoutParams fragContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Placed below the header by id, so the header must carry an id from the layout file.
        fragContainerParams.addRule(RelativeLayout.BELOW, fragmentHeader.getId());
        fragmentContainer.setLayoutParams(fragContainerParams);
        // Scaled to 98% about its centre, leaving a small margin on every side.
        fragmentContainer.setScaleX(0.98f);
        fragmentContainer.setScaleY(0.98f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#50000000"));
        // Corner radius is 3% of width, 32 px at 1080 wide, on a translucent black fill.
        drawable.setCornerRadius(screenWidth * 3 / 100);
        fragmentContainer.setBackground(drawable);

        // The image is as tall as the option area (55% of height) and starts at 40% of width, just
        // past the 35%-wide rows.
        RelativeLayout.LayoutParams optionLineParams = new RelativeLayout.LayoutParams(screenWidth * 5 / 100, screenHeight * 55 / 100);
        optionLineParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        optionLineParams.setMargins(screenWidth * 40 / 100, 0, 0, 0);
        optionLineImage.setLayoutParams(optionLineParams);

        LinearLayout colorSchemeBox = createOptionItem(context, R.drawable.baseline_color_lens_24, R.string.color_scheme);

        LinearLayout widgetBox = createOptionItem(context, R.drawable.baseline_wallpaper_24, R.string.widget_str);

        LinearLayout jarvisBox = createOptionItem(context, R.drawable.baseline_jarvis_icon, R.string.jarvis_reator);

        LinearLayout backgroundBox = createOptionItem(context, R.drawable.baseline_icons_shape, R.string.background_str);

        LinearLayout pulseBox = createOptionItem(context, R.drawable.baseline_waves_24, R.string.pulsator_effect);

        LinearLayout fontBox = createOptionItem(context, R.drawable.round_font_download_24, R.string.fonts_str);
        LinearLayout homeReturnAnimationBox = createOptionItem(context, R.drawable.baseline_home_anim, R.string.home_page_return_animation);
        LinearLayout homeAimationBox = createOptionItem(context, R.drawable.baseline_animation_24, R.string.home_page_animation);

        // The order of these calls sets each row's position, which selectOption uses to place the
        // connector: colour scheme 0, jarvis 1, background 2, pulse 3, font 4, return animation 5,
        // home animation 6, widget 7.
        optionsBox.addView(colorSchemeBox);
        optionsBox.addView(jarvisBox);
        optionsBox.addView(backgroundBox);
        optionsBox.addView(pulseBox);
        optionsBox.addView(fontBox);
        optionsBox.addView(homeReturnAnimationBox);
        optionsBox.addView(homeAimationBox);
        optionsBox.addView(widgetBox);

        // Counter values 0 to 3 map to the same positions and 5 to 8 map to positions 4 to 7; 4 or
        // any other value selects nothing and opens no sub-fragment. For example, 5 highlights the
        // font row, shows the apply_cool_fonts header and opens FontsFragment.
        if (AppUtils.colorCounter == 0) {
            selectOption(0, colorSchemeBox, getString(R.string.color_scheme_long));
        } else if (AppUtils.colorCounter == 1) {
            selectOption(1, jarvisBox, getString(R.string.select_jarvis_home));
        } else if (AppUtils.colorCounter == 2) {
            selectOption(2, backgroundBox, getString(R.string.background_str));
        } else if (AppUtils.colorCounter == 3) {
            selectOption(3, pulseBox, getString(R.string.jarvis_pulse_effect));
        } else if (AppUtils.colorCounter == 5) {
            selectOption(4, fontBox, getString(R.string.apply_cool_fonts));
        } else if (AppUtils.colorCounter == 6) {
            selectOption(5, homeReturnAnimationBox, getString(R.string.home_page_return_animation_desc));
        } else if (AppUtils.colorCounter == 7) {
            selectOption(6, homeAimationBox, getString(R.string.home_page_animation_desc));
        } else if (AppUtils.colorCounter == 8) {
            selectOption(7, widgetBox, getString(R.string.home_page_widget));
        }

        // The indices given to the listeners follow their own order and do not match the row
        // positions above; for example, widgetBox gets 1 here but is at position 7.
        colorSchemeBox.setOnClickListener(new OptionClickListener(this, colorSchemeBox, 0));
        widgetBox.setOnClickListener(new OptionClickListener(this, widgetBox, 1));
        jarvisBox.setOnClickListener(new OptionClickListener(this, jarvisBox, 2));
        backgroundBox.setOnClickListener(new OptionClickListener(this, backgroundBox, 3));
        pulseBox.setOnClickListener(new OptionClickListener(this, pulseBox, 4));
        fontBox.setOnClickListener(new OptionClickListener(this, fontBox, 5));
        homeReturnAnimationBox.setOnClickListener(new OptionClickListener(this, homeReturnAnimationBox, 6));
        homeAimationBox.setOnClickListener(new OptionClickListener(this, homeAimationBox, 7));

        // Options and header start off-screen and are brought in after the fade-in
        for (int i = 0; i < optionsBox.getChildCount(); i++) {
            View child = optionsBox.getChildAt(i);
            // Moved left by a full screen width so every row starts out of view.
            child.setTranslationX(-screenWidth);
        }

        mainLay.setAlpha(0f);
        lineBox.setAlpha(0f);
        bottomHoriLine.setAlpha(0f);
        bottomVerticalLine.setAlpha(0f);
        // The header starts one screen width to the right, also out of view.
        headerText.setTranslationX(screenWidth);

        // Fades in over 200 ms after a 500 ms delay, then runs UiRunnable(0, this); the
        // sub-fragment switch posted by selectOption above is also due about 500 ms after
        // creation.
        mainLay.animate().alpha(1f).withEndAction(new UiRunnable(0, this)).setDuration(200).setStartDelay(500);

        return view;
    }

    public LinearLayout createOptionItem(Context context, int imageResId, int title) {
        // One tenth of the 55% option area: 132 px on a 2400 px tall screen, so the eight rows
        // fill 1056 px.
        int itemHeight = screenHeight * 55 / 100 / 10;
        // Create the LinearLayout
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(screenWidth * 35 / 100, itemHeight);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Vertical padding is also taken from the width: 32 px top and bottom on a 1080 px wide
        // screen.
        linearLayout.setPadding(screenWidth * 2 / 100, screenWidth * 3 / 100, screenWidth * 2 / 100, screenWidth * 3 / 100);

        // Create the ImageView
        ImageView imageView = new ImageView(context);
        // The icon is square at 4% of width (43 px at 1080), with a 1% gap before the label.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(screenWidth * 4 / 100, screenWidth * 4 / 100);
        imageParams.setMargins(0, 0, screenWidth / 100, 0);
        imageView.setImageResource(imageResId);
        imageView.setLayoutParams(imageParams);
        linearLayout.addView(imageView);

        // Create the TextView
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#efefef"));
        textView.setText(title);
        textView.setTypeface(typeface);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMarqueeRepeatLimit(10);
        // Given in sp, so the label follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(screenWidth * 30 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        linearLayout.addView(textView);

        return linearLayout;
    }

    /**
     * Redraws the selection for the row at optionPosition and, when context is set, posts the
     * matching sub-fragment; positions outside 0 to 7 only redraw.
     */
    public void selectOption(int optionPosition, LinearLayout selectedItem, String headerTitle) {

        int itemHeight = screenHeight * 55 / 100 / 10;
        // Vertical middle of the chosen row: with itemHeight 132 and position 2, line_top is 264 +
        // 66 = 330 px.
        int line_top = (itemHeight * optionPosition) + itemHeight / 2;

        // Line thickness is screenWidth / 300, which is 3 px at 1080; integer division gives 0 on
        // screens narrower than 300 px.
        RelativeLayout.LayoutParams verticalLineParams = new RelativeLayout.LayoutParams(screenWidth / 300, RelativeLayout.LayoutParams.MATCH_PARENT);
        verticalLine.setLayoutParams(verticalLineParams);
        verticalLine.setBackgroundColor(AppUtils.getColor2(context));

        RelativeLayout.LayoutParams horiParams = new RelativeLayout.LayoutParams(screenWidth * 5 / 100, screenWidth / 300);
        // Anchored to the top and end of the vertical line, so this line branches off sideways
        // from its top.
        horiParams.addRule(RelativeLayout.ALIGN_TOP, verticalLine.getId());
        horiParams.addRule(RelativeLayout.END_OF, verticalLine.getId());
        horizontalLine.setLayoutParams(horiParams);
        horizontalLine.setBackgroundColor(AppUtils.getColor2(context));

        RelativeLayout.LayoutParams bottomVerParams = new RelativeLayout.LayoutParams(screenWidth / 300, screenHeight * 3 / 100);

        bottomVerParams.setMargins((screenWidth * 4 / 100), 0, 0, 0);
        bottomVerticalLine.setLayoutParams(bottomVerParams);
        bottomVerticalLine.setBackgroundColor(AppUtils.getColor2(context));

        RelativeLayout.LayoutParams bottomHoriParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 300);
        bottomHoriParams.addRule(RelativeLayout.END_OF, bottomVerticalLine.getId());
        bottomHoriParams.addRule(RelativeLayout.ALIGN_BOTTOM, bottomVerticalLine.getId());
        bottomHoriParams.setMargins(0, 0, screenWidth * 20 / 100, 0);
        bottomHoriLine.setLayoutParams(bottomHoriParams);
        bottomHoriLine.setBackgroundColor(AppUtils.getColor2(context));

        RelativeLayout.LayoutParams lineBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // This top margin moves lineBox down to the middle of the selected row.
        lineBoxParams.setMargins(screenWidth * 4 / 100, line_top, 0, 0);
        lineBox.setLayoutParams(lineBoxParams);

        // Backgrounds of all rows are cleared first, so only the row styled below stays
        // highlighted.
        for (int i = 0; i < optionsBox.getChildCount(); i++) {
            View child = optionsBox.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout childLayout = (LinearLayout) child;
                childLayout.setBackground(null);
            }
        }

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#000000"));
        drawable.setCornerRadius(screenWidth * 2 / 100);
        // Row outline is screenWidth / 400 px (2 px at 1080) in the accent colour from
        // AppUtils.getColor2.
        drawable.setStroke(screenWidth / 400, AppUtils.getColor2(context));
        selectedItem.setBackground(drawable);

        GradientDrawable headerDrawable = new GradientDrawable();
        headerDrawable.setColor(Color.parseColor("#000000"));
        // The header outline is twice as thick as the row outline: screenWidth / 200, 5 px at
        // 1080.
        headerDrawable.setStroke(screenWidth / 200, AppUtils.getColor2(context));
        headerDrawable.setCornerRadius(screenWidth * 2 / 100);
        headerText.setBackground(headerDrawable);

        headerText.setTypeface(typeface);
        headerText.setText(headerTitle);
        // The header is 85% of width and 4% of height, aligned to the end and centred vertically
        // in its parent.
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(screenWidth * 85 / 100, screenHeight * 4 / 100);
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        headerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        headerText.setLayoutParams(headerParams);

        // Each position opens one sub-fragment under its own tag; the context check skips the
        // switch if onAttach has not yet set the context.
        if (optionPosition == 0) {
            if (context != null) {
                openFragment(new ColorSchemeFragment(), "color_scheme_frag");
            }

        } else if (optionPosition == 1) {
            if (context != null) {
                openFragment(new JarvisFragment(), "jarvis_frag");
            }
        } else if (optionPosition == 2) {
            if (context != null) {
                openFragment(new BackgroundPickerSheet(), "home_back_frag");
            }
        } else if (optionPosition == 3) {
            if (context != null) {
                openFragment(new PulseFragment(), "pulse_frag");
            }
        } else if (optionPosition == 4) {
            if (context != null) {
                openFragment(new FontsFragment(), "fonts_frag");
            }
        } else if (optionPosition == 5) {
            if (context != null) {
                openFragment(new AnimationFragment(), "home_page_return_animation");
            }
        } else if (optionPosition == 6) {
            if (context != null) {
                openFragment(new HomePageAnimationFragment(), "home_page_animation");
            }
        } else if (optionPosition == 7) {
            if (context != null) {
                openFragment(new WidgetChoiceFragment(), "choose_widget_home");
            }
        }
    }


    public void openFragment(BaseFragment fragment, String frm) {
        // A Handler made without a Looper uses the calling thread's looper, so this must be called
        // on a thread that has one, as the UI thread does.
        Handler handler = new Handler();
        // The switch runs 500 ms later through DelayedFragmentSwitch, which takes the target
        // fragment and its tag.
        handler.postDelayed(new DelayedFragmentSwitch(this, fragment, frm, 0), 500);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the fade, and an end action added with withEndAction does not run after
        // a cancel.
        mainLay.animate().cancel();
        View root = getView();
        // Compared by identity with the options box in this fragment's own view; if another
        // instance has already replaced the statics, they are left as they are. screenWidth and
        // screenHeight are never cleared.
        if (root != null && optionsBox == root.findViewById(R.id.options_box)) {
            bottomHoriLine = null;
            bottomBox = null;
            optionBoxWrap = null;
            optionsBox = null;
            verticalLine = null;
            horizontalLine = null;
            bottomVerticalLine = null;
            headerText = null;
        }
        // The check above runs before super.onDestroyView, while getView() still returns this
        // fragment's layout.
        super.onDestroyView();
    }

}
