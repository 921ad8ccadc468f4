/*
 * Completes a FutureNode with a stored Result only while the node's value is still this object. A
 * successful compare-and-set swaps in the unwrapped result and releases waiters.
 */
package unnamed;

public final class DeferredCompletion implements Runnable
{
    public final FutureNode owner;
    public final Result value;
    
    public DeferredCompletion(final FutureNode owner, final Result value) {
        this.owner = owner;
        this.value = value;
    }
    
    @Override
    public final void run() {
        final FutureNode owner = this.owner;
        if (owner.value == this) {
            final Object unwrap = FutureNode.unwrap(this.value);
            if (FutureNode.updater.casState(owner, this, unwrap)) {
                FutureNode.releaseWaiters(owner, false);
            }
        }
    }
}
