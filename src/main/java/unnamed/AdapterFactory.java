package unnamed;

import com.google.android.gms.internal.ads.zzffn;

import org.json.JSONObject;

/** Builds a mediation adapter from its class name; the app must ship that class. */
public final class AdapterFactory {
    public final AdapterWrapper create(JSONObject serverParameters, String className) throws zzffn {
        try {
            Object adapter = Class.forName(className).getDeclaredConstructor().newInstance();
            return new AdapterWrapper(adapter, className, new RtbListenerProxy());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new zzffn(e);
        }
    }
}
