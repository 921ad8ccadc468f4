package unnamed;

/** A mediation adapter's interstitial: told how its RTB load ended. */
public interface InterstitialAdapter {
    void onSuccess();

    void onFailure(int code, String message);

    void onError(AdErrorParcel error);
}
