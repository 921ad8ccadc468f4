package unnamed;

/** Told when BillingManager could not connect to the billing service. */
public interface BillingSetupListener {
    void onSetupFailed(String reason);
}
