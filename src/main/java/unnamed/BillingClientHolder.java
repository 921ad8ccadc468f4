package unnamed;

import java.util.concurrent.Callable;

/**
 * A step of AdLoadStrategy's adapter path: kind 13 loads the ad through the adapter (as a
 * Callable), kind 14 builds the ad once the adapter loaded (as a function).
 */
public final class BillingClientHolder implements Callable, ValueSupplier2 {
    public final AdLoadStrategy owner;
    public final AdTransaction transaction;
    public final AdResponseConfig response;
    public final AdapterWrapper adapter;
    public final int kind;

    public BillingClientHolder(AdLoadStrategy owner, AdTransaction transaction, AdResponseConfig response, AdapterWrapper adapter, int kind) {
        this.owner = owner;
        this.transaction = transaction;
        this.response = response;
        this.adapter = adapter;
        this.kind = kind;
    }

    public BillingClientHolder(AdLoadStrategy owner, AdTransaction transaction, AdResponseConfig response, AdapterWrapper adapter, int kind, boolean unused) {
        this(owner, transaction, response, adapter, kind);
    }

    @Override
    public final Object call() throws Exception {
        ((RtbAdapterLoader) this.owner.secondary).loadAd(this.transaction, this.response, this.adapter);
        return null;
    }

    @Override
    public final Object apply(Object input) {
        return ((RtbAdapterLoader) this.owner.secondary).buildAd(this.transaction, this.response, this.adapter);
    }
}
