package unnamed;

/**
 * Errors of closed channels.
 */
public final class ChannelErrors {
    private ChannelErrors() {
    }

    /** Always throws cause; an unchecked throwable is thrown as it is. */
    public static void rethrow(Throwable cause) {
        ChannelErrors.<RuntimeException>sneakyThrow(cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
