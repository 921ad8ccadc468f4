package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Weather for the info widget (kind 20): the forecast goes to the widget on its UI thread
 * (UiTask 13). payload is the widget.
 */
public final class WeatherFetchCallback implements WeatherCallback {
    public final HomeWidgetFragment payload;
    public final Context context;
    public final int kind;
    public final boolean flag;

    public WeatherFetchCallback(HomeWidgetFragment payload, Context context, int kind, boolean flag) {
        this.payload = payload;
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void showStatus(String json) {
        if (payload.getActivity() != null && payload.isAdded()) {
            payload.getActivity().runOnUiThread(new UiTask(this, 13, json));
        }
    }

    @Override
    public final void onError(String message) {
        Log.e("HomeWidget", "Error loading weather: " + message);
    }
}
