package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the media parser sets made by the ads SDK. */
public final class FlagRegistry {
    public static final AtomicInteger counter = new AtomicInteger();

    private FlagRegistry() {
    }
}
