package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import zennotec.launcher.jarvis.R;

/**
 * Option rows of DiyModeFragment. The listener index (0 colour scheme, 1 widget, 2 Jarvis icon,
 * 3 background, 4 pulse, 5 fonts, 6 return animation, 7 page animation) is turned into the row's
 * position and header, and the choice is kept in AppUtils.colorCounter (positions 0-3 as 0-3,
 * 4-7 as 5-8) so that the panel reopens on it.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final DiyModeFragment fragment;
    public final LinearLayout row;
    public final int index;

    public OptionClickListener(DiyModeFragment fragment, LinearLayout row, int index) {
        this.fragment = fragment;
        this.row = row;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int position;
        int header;
        switch (index) {
            case 0:
                position = 0;
                header = R.string.color_scheme_long;
                break;
            case 1:
                position = 7;
                header = R.string.home_page_widget;
                break;
            case 2:
                position = 1;
                header = R.string.select_jarvis_home;
                break;
            case 3:
                position = 2;
                header = R.string.background_str;
                break;
            case 4:
                position = 3;
                header = R.string.jarvis_pulse_effect;
                break;
            case 5:
                position = 4;
                header = R.string.apply_cool_fonts;
                break;
            case 6:
                position = 5;
                header = R.string.home_page_return_animation_desc;
                break;
            default:
                position = 6;
                header = R.string.home_page_animation_desc;
                break;
        }
        AppUtils.colorCounter = position < 4 ? position : position + 1;
        fragment.selectOption(position, row, fragment.getString(header));
    }
}
