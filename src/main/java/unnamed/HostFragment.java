package unnamed;

/**
 * Holder of the dialer's call-screen state that DialerFragment writes: {@code dialerClosed} is
 * cleared when the dialer's view is created and set when the dialer is destroyed.
 */
public final class HostFragment {

    public static final class CallState {
        public static boolean dialerClosed;
    }
}
