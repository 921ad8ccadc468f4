package unnamed;

import android.os.IInterface;

/** The RTB interstitial load callback. */
public interface RtbInterstitialCallback extends IInterface {
    void onAdError(AdErrorParcel error);
}
