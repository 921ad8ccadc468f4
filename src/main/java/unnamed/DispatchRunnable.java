/*
 * Delivers a fixed message to the owner's delegate listener when run: mode 0 sends one built with
 * code 4, and any other mode sends code 6.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final SignedParamsBuilder owner;

    public DispatchRunnable(SignedParamsBuilder probe, int mode) {
        this.mode = mode;
        this.owner = probe;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((ResultListener) ((SignerRef) owner.delegate).listener).onResult(MessageFactory.create(4, null, null));
                break;
            default:
                ((ResultListener) ((SignerRef) owner.delegate).listener).onResult(MessageFactory.create(6, null, null));
                break;
        }
    }
}
