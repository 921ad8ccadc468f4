package unnamed;

/**
 * Options an API client is created with.
 */
public interface ApiOptions {
}
