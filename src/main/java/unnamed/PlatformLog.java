package unnamed;

import java.util.logging.Logger;

/**
 * The logger of the I/O layer.
 */
public final class PlatformLog {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private PlatformLog() {
    }
}
