// Stand-in for the not-served Play Billing library: only the members this project calls.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** purchases is null when the flow ended without a purchase. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
