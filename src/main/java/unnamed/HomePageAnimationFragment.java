/*
 * Builds the page-swipe animation picker in code: a scrolling vertical RadioGroup with one white
 * button per entry of slideModes. The stored "homesliding" value from "Mypref" decides which
 * button starts checked. Changes are handled by RadioCheckedListener2 kind 1, which is attached
 * only after the buttons exist.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

/**
 * DIY screen of the page-swipe animation: one radio button per slide mode, its id the mode's
 * index. RadioCheckedListener2 kind 1 stores the name as homesliding (file "Mypref") and applies
 * it to the home pager at once.
 */
public class HomePageAnimationFragment extends BaseFragment {
    public Context context;
    public SharedPreferences.Editor editor;
    public final String[] slideModes = {
        "DefaultTransformer", "AccordionTransformer", "BackgroundToForegroundTransformer", "CubeInTransformer",
        "CubeOutTransformer", "DepthPageTransformer", "FlipHorizontalTransformer", "RotateUpTransformer",
        "StackTransformer", "TabletTransformer", "ZoomOutTransformer", "DrawerTransformer"
    };

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Opened on "Mypref", the same file read when the buttons are built.
        this.editor = context.getSharedPreferences("Mypref", 0).edit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ScrollView scroll = new ScrollView(context);
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.VERTICAL);
        group.setPadding(30, 30, 30, 30);
        // An empty default matches no mode, so when nothing is stored no button starts checked.
        String current = context.getSharedPreferences("Mypref", 0).getString("homesliding", "");
        for (int i = 0; i < slideModes.length; i++) {
            RadioButton button = new RadioButton(context);
            // The id equals the index, so a checked id leads straight back to its entry in
            // slideModes.
            button.setId(i);
            // The label drops the suffix, e.g. "CubeInTransformer" shows as "CubeIn".
            button.setText(slideModes[i].replace("Transformer", ""));
            button.setTextColor(-1);
            button.setTypeface(AppUtils.getAppTypeface(context));
            group.addView(button);
            // Case is ignored, so a stored "cubeintransformer" still checks CubeIn.
            if (slideModes[i].equalsIgnoreCase(current)) {
                button.setChecked(true);
            }
        }
        // Set after the initial check, so building the list does not count as a choice.
        group.setOnCheckedChangeListener(new RadioCheckedListener2(1, this));
        scroll.addView(group);
        return scroll;
    }
}
