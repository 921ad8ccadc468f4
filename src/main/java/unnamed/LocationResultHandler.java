package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Kind 11: puts the city of the device's location into the weather city field (ClickActionListener
 * 4, via LocationFetchTask); when no city was found the user is told so.
 */
public final class LocationResultHandler {
    public final Context context;
    public final EditText cityInput;
    public final int kind;
    public final boolean flag;

    public LocationResultHandler(Context context, EditText cityInput, int kind, boolean flag) {
        this.context = context;
        this.cityInput = cityInput;
        this.kind = kind;
        this.flag = flag;
    }

    public void onCity(String city) {
        if (city == null || city.isEmpty()) {
            Toast.makeText(this.context, "Could not find your location", Toast.LENGTH_SHORT).show();
            return;
        }
        this.cityInput.setText(city);
        this.cityInput.setSelection(city.length());
    }
}
