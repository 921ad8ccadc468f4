package unnamed;

import java.util.logging.Logger;

/**
 * A logger named after the class it logs for.
 */
public final class gB {
    public final Logger logger;

    private gB(Logger logger) {
        this.logger = logger;
    }

    public static gB forName(String name) {
        return new gB(Logger.getLogger(name));
    }
}
