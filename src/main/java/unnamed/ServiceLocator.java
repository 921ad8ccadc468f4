/*
 * Single shared holder of a clock that reads wall-clock milliseconds.
 */
package unnamed;

/**
 * Shared services: the clock.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final Clock clock = System::currentTimeMillis;

    private ServiceLocator() {
    }
}
