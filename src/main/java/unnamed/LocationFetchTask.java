/*
 * doInBackground picks the newest last-known fix across enabled providers and reverse-geocodes it
 * to one address's locality. AsyncTask then passes the result, possibly null, to the handler's
 * onCity on the main thread.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * Finds the city of the device's last known location in the background and hands it to the
 * handler. Without a location (or without the location permission) the handler gets null.
 */
public final class LocationFetchTask extends AsyncTask<Void, Void, String> {
    public final LocationResultHandler handler;

    public LocationFetchTask(LocationResultHandler handler) {
        this.handler = handler;
    }

    @Override
    protected String doInBackground(Void... params) {
        Context context = this.handler.context;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Ties keep the earlier provider's fix, because only a strictly newer time
                // replaces it.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            // With no fix, or with no geocoder on the device, the result is null without any
            // network lookup.
            if (location == null || !Geocoder.isPresent()) {
                return null;
            }
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0).getLocality();
        } catch (Exception e) {
            Log.e("LocationFetchTask", "No location", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String city) {
        this.handler.onCity(city);
    }
}
