/*
 * Click handler for WidgetChoiceFragment's options: type picks which home widget type is stored (0
 * "time_weather", 1 "info_widget", anything else "time_weather_new"), then
 * SettingsRefresher.refresh runs and InterstitialHelper.loadAd is called if the fragment has an
 * activity.
 */
package unnamed;

import android.view.View;

public final class WidgetClickListener implements View.OnClickListener {
    public final WidgetChoiceFragment host;
    public final int type;

    public WidgetClickListener(WidgetChoiceFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                WidgetChoiceFragment host = this.host;
                AppUtils.setHomeWidgetType(host.context, "time_weather");
                SettingsRefresher.refresh(host.context);
                // getActivity is null when the fragment is not attached, and then the ad step is
                // skipped.
                if (host.getActivity() != null) {
                    InterstitialHelper.loadAd(host.getActivity(), "");
                }
                break;
            }
            case 1: {
                WidgetChoiceFragment host = this.host;
                AppUtils.setHomeWidgetType(host.context, "info_widget");
                SettingsRefresher.refresh(host.context);
                if (host.getActivity() != null) {
                    InterstitialHelper.loadAd(host.getActivity(), "");
                }
                break;
            }
            // Any type other than 0 and 1 lands here, negative values included.
            default: {
                WidgetChoiceFragment host = this.host;
                AppUtils.setHomeWidgetType(host.context, "time_weather_new");
                SettingsRefresher.refresh(host.context);
                if (host.getActivity() != null) {
                    InterstitialHelper.loadAd(host.getActivity(), "");
                }
                break;
            }
        }
    }
}
