package unnamed;

/** The system clock, as handed to the ads SDK's caches. */
public final class ClockImpl implements TimeSource {
}
