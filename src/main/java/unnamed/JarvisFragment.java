/*
 * Builds the Jarvis icon settings page entirely in code as one vertical column. The column holds a
 * scrolling strip of built-in icons, a slot for a picture of one's own, a 0–60 size bar and a
 * colour swatch. onAttach stores the context that every view builder then reads, so views are only
 * made after attach. Icon taps, size changes and the chosen colour go to helper listeners that
 * receive this fragment. A picked picture comes back through onActivityResult, which records the
 * custom-image source and queues the copy on a single worker thread that onDestroy shuts down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import zennotec.launcher.jarvis.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * DIY page of the Jarvis icon: pick a built-in icon (IconActionListener 1), a picture of one's
 * own (TaskRunnable2 7), the icon's size (SeekBarChangeHandler 1) and colour (VariantHolder's
 * colour-picker answer). Its views are built in code.
 */
public class JarvisFragment extends BaseFragment {
    /**
     * Request code that links the picker launched from backgroundView to onActivityResult; results
     * with any other code are ignored there.
     */
    private static final int PICK_IMAGE = 41;
    /** Built-in icons in "JARVIS_n" order (n = position + 1), as JarvisHomeFragment draws them. */
    private static final int[] BUILT_IN_ICONS = {
            R.drawable.arc_1, R.drawable.arc_reactor_2, R.drawable.arc_reactor_3, R.drawable.arc_1,
            R.drawable.arc_reactor_5, R.drawable.arc_reactor_6, R.drawable.arc_reactor_7,
            R.drawable.arc_reactor_jarvis, R.drawable.arc_1, R.drawable.gp_arc};

    /**
     * Set in onAttach; label and onCreateView read it, so they must not run before the fragment is
     * attached.
     */
    public Context context;
    /** Shows the picture picked as the icon. */
    public ImageView backgroundView;
    /** Shows the icon colour; a tap changes it. */
    public View colorPreview;
    /**
     * A single thread, so copies from several picks in a row run one at a time in the order they
     * were picked.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // 16dp of padding; each icon's margin is a quarter of it, so 4dp on every side.
        int pad = AppUtils.dpToPx(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.parseColor("#E6101820"));

        root.addView(label("Jarvis icon"));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout icons = new LinearLayout(context);
        // 56dp, shared by the icons, the picture slot and the colour swatch, which is half as high
        // (28dp).
        int size = AppUtils.dpToPx(context, 56);
        // The array index i goes both to IconActionListener and into the "JARVIS_" + (i + 1)
        // description, so position 0 is JARVIS_1. arc_1 sits at positions 0, 3 and 8, so those
        // three look alike but carry JARVIS_1, JARVIS_4 and JARVIS_9.
        for (int i = 0; i < BUILT_IN_ICONS.length; i++) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(BUILT_IN_ICONS[i]);
            // MULTIPLY tints each icon with the saved colour: white parts take the colour and
            // black parts stay black.
            icon.setColorFilter(AppUtils.getJarvisColor(context), android.graphics.PorterDuff.Mode.MULTIPLY);
            icon.setContentDescription("JARVIS_" + (i + 1));
            icon.setOnClickListener(new IconActionListener(this, i, 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            icons.addView(icon, params);
        }
        scroll.addView(icons);
        root.addView(scroll);

        root.addView(label("Your own picture"));
        backgroundView = new ImageView(context);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundView.setBackgroundColor(Color.parseColor("#33FFFFFF"));
        backgroundView.setContentDescription("Pick a picture");
        // Asks for any image type; the answer comes back to onActivityResult under PICK_IMAGE.
        backgroundView.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        });
        root.addView(backgroundView, new LinearLayout.LayoutParams(size, size));

        root.addView(label("Size"));
        SeekBar sizeBar = new SeekBar(context);
        // The bar runs from 0 to 60; SeekBar clamps a saved size above 60 to the maximum.
        sizeBar.setMax(60);
        sizeBar.setProgress(AppUtils.getJarvisIconSize(context));
        sizeBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(1, this));
        root.addView(sizeBar);

        root.addView(label("Colour"));
        colorPreview = new View(context);
        colorPreview.setBackgroundColor(AppUtils.getJarvisColor(context));
        colorPreview.setContentDescription("Icon colour");
        // The dialog opens on the saved colour. Its apply button hands the choice to VariantHolder
        // kind 29 together with this fragment, and its cancel button goes to ColorCancelListener.
        colorPreview.setOnClickListener(v -> ColorPickerDialogBuilder.with(context)
                .setTitle(getString(R.string.choose_color))
                .initialColor(AppUtils.getJarvisColor(context))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton(getString(R.string.applying_changes), new VariantHolder(29, this))
                .setNegativeButton(getString(R.string.cancel_str), new ColorCancelListener(0))
                .build()
                .show());
        root.addView(colorPreview, new LinearLayout.LayoutParams(size, size / 2));
        return root;
    }

    private TextView label(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.START);
        view.setTypeface(AppUtils.getAppTypeface(context));
        int pad = AppUtils.dpToPx(context, 8);
        // 8dp above each label and half that (4dp) below it.
        view.setPadding(0, pad, 0, pad / 2);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stops on another request code, on a cancelled pick, or when the picker returned no URI.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Any source other than TAG_JARVIS_APP makes the home read images/myImage.png.
        AppUtils.setJarvisIconUri(context, "TAG_CUSTOM_IMAGE", "myImage");
        // The source is recorded before the copy is queued, so it is already saved while the copy
        // is still running.
        executor.execute(new TaskRunnable2(this, uri, new Handler(Looper.getMainLooper()), 7));
    }

    @Override
    public void onDestroy() {
        // shutdown lets a copy that is already queued finish but accepts no new tasks.
        executor.shutdown();
        super.onDestroy();
    }
}
