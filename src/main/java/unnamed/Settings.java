package unnamed;

/**
 * Settings an API entry point is created with.
 */
public final class Settings {
}
