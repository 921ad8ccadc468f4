package unnamed;

/** The system clock, as handed to the ads SDK's timing trackers. */
public final class Jh implements TimeSource {
}
