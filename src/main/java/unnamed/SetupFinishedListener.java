package unnamed;

/** Told when BillingManager's connection to the billing service is ready. */
public interface SetupFinishedListener {
    void onSetupFinished();
}
