package unnamed;

/**
 * How requests are given an API key.
 */
public interface ApiKeyStrategy {
}
