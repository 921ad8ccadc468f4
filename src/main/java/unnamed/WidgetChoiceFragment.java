/*
 * Builds, in code, a settings screen for choosing which widget appears on the home page. It lays
 * out a title and a vertical radio group of three options, then pre-checks the option that matches
 * the stored home widget type. Each button gets a WidgetClickListener carrying this fragment and
 * an index that names the option chosen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;

public class WidgetChoiceFragment extends BaseFragment {

    public Context context;
    public Typeface typeface;
    public RadioGroup radioGroup;
    public RadioButton timeWeatherRadio;
    public RadioButton infoWidgetRadio;
    public RadioButton timeWeatherNewRadio;

    public WidgetChoiceFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // requireContext throws if the fragment is not attached, so the view cannot be built
        // before attachment; the context and typeface are kept in fields for reuse by every view
        // below.
        this.context = requireContext();
        this.typeface = AppUtils.getAppTypeface(this.context);
        final LinearLayout rootLayout = new LinearLayout(this.context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setPadding(40, 40, 40, 40);

        final TextView titleText = new TextView(this.context);
        titleText.setText(this.context.getString(R.string.home_page_widget));
        titleText.setTextSize(2, 16.0f);
        titleText.setTextColor(-1);
        titleText.setTypeface(this.typeface);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.addView(titleText);

        this.radioGroup = new RadioGroup(this.context);
        this.radioGroup.setOrientation(LinearLayout.VERTICAL);
        this.radioGroup.setPadding(0, 40, 0, 0);

        this.timeWeatherRadio = new RadioButton(this.context);
        this.timeWeatherRadio.setText(this.context.getString(R.string.time_and_weather));
        this.timeWeatherRadio.setTextColor(-1);
        this.timeWeatherRadio.setTypeface(this.typeface);
        this.timeWeatherRadio.setTextSize(2, 14.0f);

        this.infoWidgetRadio = new RadioButton(this.context);
        this.infoWidgetRadio.setText(this.getString(R.string.info_widget));
        this.infoWidgetRadio.setTextColor(-1);
        this.infoWidgetRadio.setTypeface(this.typeface);
        this.infoWidgetRadio.setTextSize(2, 14.0f);

        this.timeWeatherNewRadio = new RadioButton(this.context);
        this.timeWeatherNewRadio.setText(this.context.getString(R.string.time_weather_new_title));
        this.timeWeatherNewRadio.setTextColor(-1);
        this.timeWeatherNewRadio.setTypeface(this.typeface);
        this.timeWeatherNewRadio.setTextSize(2, 14.0f);

        // On screen the order is time and weather, new time and weather, then info widget, which
        // differs from the listener indices assigned below.
        this.radioGroup.addView(this.timeWeatherRadio);
        this.radioGroup.addView(this.timeWeatherNewRadio);
        this.radioGroup.addView(this.infoWidgetRadio);
        rootLayout.addView(this.radioGroup);

        String type = AppUtils.getHomeWidgetType(this.context);

        // A stored type matching none of the three strings leaves every button unchecked.
        if ("time_weather".equals(type)) {
            this.timeWeatherRadio.setChecked(true);
        } else if ("time_weather_new".equals(type)) {
            this.timeWeatherNewRadio.setChecked(true);
        } else if ("info_widget".equals(type)) {
            this.infoWidgetRadio.setChecked(true);
        }

        // Indices: 0 is time and weather, 1 is info widget, 2 is new time and weather, whatever
        // their position in the group.
        this.timeWeatherRadio.setOnClickListener(new WidgetClickListener(this, 0));
        this.infoWidgetRadio.setOnClickListener(new WidgetClickListener(this, 1));
        this.timeWeatherNewRadio.setOnClickListener(new WidgetClickListener(this, 2));

        return rootLayout;
    }
}
