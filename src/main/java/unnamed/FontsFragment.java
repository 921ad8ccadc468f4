/*
 * Builds a scrolling radio list of the system font family names, each button drawn in its own
 * face, and checks the one stored under app_font. Button ids are indexes into fonts, so the change
 * listener maps the checked id straight back to a name, saves it and then calls
 * SettingsRefresher.refreshAll.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import zennotec.launcher.jarvis.MyApplication;

/**
 * DIY screen of the launcher font: the system font families, each shown in its own face. The
 * choice is stored as app_font (what AppUtils.getAppTypeface reads) and every page restyles.
 */
public class FontsFragment extends BaseFragment {
    /**
     * Index order matters: a button's id is its index here, so fonts[checkedId] gives its name.
     * The stored value is the name, not the index, so reordering this array does not change which
     * font a saved choice means.
     */
    public static final String[] fonts = {
        "sans-serif-condensed", "sans-serif", "sans-serif-light", "sans-serif-medium", "sans-serif-black",
        "sans-serif-smallcaps", "serif", "monospace", "serif-monospace", "casual", "cursive"
    };
    public Context context;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView and its listener, which build the views and read the preferences
        // with it.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ScrollView scroll = new ScrollView(context);
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.VERTICAL);
        group.setPadding(30, 30, 30, 30);
        // The default equals fonts[0], so with nothing saved the first button is checked.
        String current = MyApplication.getPrefs(context).getString("app_font", "sans-serif-condensed");
        for (int i = 0; i < fonts.length; i++) {
            RadioButton button = new RadioButton(context);
            // Example: tapping "serif" gives checkedId 6, and fonts[6] is "serif".
            button.setId(i);
            button.setText(fonts[i]);
            // -1 is 0xFFFFFFFF, opaque white.
            button.setTextColor(-1);
            button.setTypeface(Typeface.create(fonts[i], Typeface.NORMAL));
            group.addView(button);
            // A stored name not in fonts leaves no button checked. Checking happens before the
            // listener is attached, so the initial check does not save or refresh.
            if (fonts[i].equals(current)) {
                button.setChecked(true);
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                MyApplication.getPrefs(context).edit().putString("app_font", fonts[checkedId]).apply();
                // Runs after the new value is written, so the refresh reads the new font.
                SettingsRefresher.refreshAll(context);
            }
        });
        scroll.addView(group);
        return scroll;
    }
}
