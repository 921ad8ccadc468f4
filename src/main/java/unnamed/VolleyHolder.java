/*
 * Keeps one Volley request queue for the process, built by the first getInstance call; every add
 * goes to that same queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, built on first use from the application context.
 */
public final class VolleyHolder {
    private static VolleyHolder instance;

    private final RequestQueue requestQueue;

    private VolleyHolder(Context context) {
        // The queue gets the application context, not the caller's, so a passed activity is not
        // held by the singleton.
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two first calls cannot build two queues; the context passed on later calls
     * is ignored.
     */
    public static synchronized VolleyHolder getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyHolder(context);
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return requestQueue.add(request);
    }
}
