/*
 * A step applied to an earlier result. It ignores its input, opens uri through the owner's
 * secondary as a TabRenderHelper with the owner's primary as Context, and returns the owner's
 * quaternary value.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** A step of AdLoadStrategy; kind 5 opens the ad's tab and answers with the strategy's payload. */
public final class AdFunction implements ValueSupplier2 {
    public final AdLoadStrategy owner;
    public final Uri uri;
    public final AdTransaction transaction;
    public final AdResponseConfig response;
    public final int kind;

    public AdFunction(AdLoadStrategy owner, Uri uri, AdTransaction transaction, AdResponseConfig response, int kind) {
        this.owner = owner;
        this.uri = uri;
        this.transaction = transaction;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        ((TabRenderHelper) this.owner.secondary).open((Context) this.owner.primary, this.uri);
        // What the tab opening does has no effect on the value returned.
        return this.owner.quaternary;
    }
}
