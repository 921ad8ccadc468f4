package unnamed;

/** Told when an ad load or an ad refresh is requested. */
public interface AdLoadListener {
    void onAdLoadRequested(AdErrorParcel error);

    void onRefreshRequested();
}
