package unnamed;

/**
 * Told by BillingManager (through PremiumUpdateTask) when billing became ready or a purchase was
 * acknowledged, so that the premium state may have changed.
 */
public interface BillingStateListener {
    void onBillingStateChanged();
}
