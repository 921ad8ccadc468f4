// Stand-in for the not-served Play Billing library: only the members this project calls.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** A purchase the store holds for this user. */
public final class Purchase {
    private final String productId;
    private final String purchaseToken;
    private final String orderId;
    private final long purchaseTime;
    boolean acknowledged;

    Purchase(String productId, String purchaseToken, String orderId, long purchaseTime) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    /** 1 = PURCHASED: the store only holds completed purchases. */
    public int getPurchaseState() {
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /** The stand-in keeps no package name with a purchase. */
    public String getPackageName() {
        return null;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
