/*
 * Click handler whose kind selects the action, each starting with a scale-down animation on the
 * clicked view. Kind 0 opens the weather settings dialog. Any other kind reads today's values from
 * the fragment's weather JSON, builds a rounded vertical layout with seven labelled rows, and
 * shows it centred in a popup that fades in. A JSON error is logged and no popup appears.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherClickListener implements View.OnClickListener {
    public final int kind;
    public final TimeWeatherFragment owner;

    public WeatherClickListener(TimeWeatherFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TimeWeatherFragment fragment = this.owner;
                fragment.getClass();
                AppUtils.animateScaleDown(view);
                AppUtils.showWeatherSettingsDialog(fragment.context);
                return;
            }
            default: {
                TimeWeatherFragment fragment = this.owner;
                fragment.getClass();
                AppUtils.animateScaleDown(view);
                // With no context or no weather data there is nothing to build the popup from, so
                // the click only plays the animation.
                if (fragment.context == null || fragment.weatherData == null) {
                    return;
                }

                try {
                    JSONObject current = fragment.weatherData.getJSONObject("current");
                    JSONArray forecastDays = fragment.weatherData.getJSONObject("forecast").getJSONArray("forecastday");
                    // Sunrise and sunset come from the first forecast day; a missing object or key
                    // makes the get calls throw a JSONException, caught below, so no popup is
                    // shown.
                    JSONObject astro = forecastDays.getJSONObject(0).getJSONObject("astro");
                    String sunrise = astro.getString("sunrise");
                    String sunset = astro.getString("sunset");
                    // The opt calls fall back to 0 for missing fields, so the popup still shows.
                    // Concatenating with "" gives Java's number text: a wind of 12 shows as 12.0,
                    // and a humidity of 65 shows as 65%.
                    String wind = current.optDouble("wind_kph", 0.0) + "";
                    String humidity = current.optInt("humidity", 0) + "%";
                    String pressure = current.optDouble("pressure_mb", 0.0) + "";
                    String uv = current.optDouble("uv", 0.0) + "";
                    String visibility = current.optDouble("vis_km", 0.0) + "";
                    // ----- Popup layout -----
                    LinearLayout popupLayout = new LinearLayout(fragment.context);
                    popupLayout.setOrientation(LinearLayout.VERTICAL);
                    // Converts 16 dp to pixels with the display metrics; at a density of 2.0 this
                    // is 32 pixels of padding on each side.
                    int pad = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16,
                            fragment.context.getResources().getDisplayMetrics()
                    );
                    popupLayout.setPadding(pad, pad, pad, pad);

                    // Rounded background with a border
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(Color.parseColor("#E6101820"));
                    bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, fragment.context.getResources().getDisplayMetrics()));
                    // The stroke width of 2 is in raw pixels, not converted from dp like the
                    // padding and corner radius.
                    bg.setStroke(2, Color.parseColor("#40FFFFFF"));
                    popupLayout.setBackground(bg);
                    // The popup is 75% of the screen width, truncated to an int: 1080 pixels gives
                    // 810.
                    int width = (int) (fragment.context.getResources().getDisplayMetrics().widthPixels * 0.75);

                    // Rows go into a vertical layout, so this call order is the top-to-bottom
                    // display order.
                    fragment.addInfoRow(popupLayout, "Sunrise", sunrise);
                    fragment.addInfoRow(popupLayout, "Sunset", sunset);
                    fragment.addInfoRow(popupLayout, "Wind Speed", wind);
                    fragment.addInfoRow(popupLayout, "Humidity", humidity);
                    fragment.addInfoRow(popupLayout, "Pressure", pressure);
                    fragment.addInfoRow(popupLayout, "UV Index", uv);
                    fragment.addInfoRow(popupLayout, "Visibility", visibility);
                    // The fourth argument makes the popup focusable; its height wraps the rows.
                    PopupWindow popupWindow = new PopupWindow(
                            popupLayout,
                            (int)(width),
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                    );
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setElevation(20f);
                    popupWindow.showAtLocation(fragment.rootView, Gravity.CENTER, 0, 0);
                    // Starts transparent at 90% scale after showing, then animates to full opacity
                    // and size over 250 ms.
                    popupLayout.setAlpha(0f);
                    popupLayout.setScaleX(0.9f);
                    popupLayout.setScaleY(0.9f);
                    popupLayout.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(250).start();

                } catch (JSONException e) {
                    Log.e("TimeWeatherNew", "Error showing details", e);
                }

            }
        }
    }
}
