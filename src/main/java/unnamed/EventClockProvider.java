package unnamed;

/** Hands out the event clock, the system's wall-clock time (datatransport's event clock provider). */
public final class EventClockProvider implements ObjectProvider {
    public static final EventClockProvider INSTANCE = new EventClockProvider();

    @Override
    public Object get() {
        return Clock.SYSTEM;
    }
}
