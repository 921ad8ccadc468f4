package unnamed;

import com.google.android.gms.internal.ads.zzffn;

/** Loads an ad through a mediation adapter, then builds the ad object once it loaded. */
public interface RtbAdapterLoader {
    void loadAd(AdTransaction transaction, AdResponseConfig response, AdapterWrapper wrapper) throws zzffn;

    Object buildAd(AdTransaction transaction, AdResponseConfig response, AdapterWrapper wrapper);
}
