/*
 * Answers a custom render request by completing the rendered future, either with the ad or with
 * the failure. Only rendered is touched by the two callbacks; the constructor stores the rest for
 * holders of this object.
 */
package unnamed;

/** Answers a custom render request: completes the rendered future with the ad or the failure. */
public final class CustomRenderCallback {
    public final AdLoadStrategy owner;
    public final OverlayHolder rendered;
    public final AdTransaction transaction;
    public final AdResponseConfig response;
    public final LazyRef selfRef;
    public final int kind;

    public CustomRenderCallback(AdLoadStrategy owner, OverlayHolder rendered, AdTransaction transaction, AdResponseConfig response, LazyRef selfRef, int kind, boolean unused) {
        this.owner = owner;
        this.rendered = rendered;
        this.transaction = transaction;
        this.response = response;
        this.selfRef = selfRef;
        this.kind = kind;
    }

    /**
     * Completes rendered with the rendered ad.
     */
    public final void onRendered(Object ad) {
        this.rendered.setResult(ad);
    }

    /**
     * Completes rendered with the failure.
     */
    public final void onRenderFailed(Throwable error) {
        this.rendered.setException(error);
    }
}
