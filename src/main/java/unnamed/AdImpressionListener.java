package unnamed;

public interface AdImpressionListener {
    void onAdImpression();

    /** Told the ad's impression state, as a state code. */
    void notifyState(int state);
}
