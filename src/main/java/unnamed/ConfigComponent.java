package unnamed;

/**
 * The measurement component that holds the app's configuration.
 */
public final class ConfigComponent {
}
