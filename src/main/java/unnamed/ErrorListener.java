package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed server request; kind tells the callers apart (9: the voice "change wallpaper"). It is logged. */
public final class ErrorListener implements Response.ErrorListener {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("ServerRequest", "Request " + kind + " failed", error);
    }
}
