package unnamed;

/**
 * Something a ServiceConfig can be set on.
 */
public interface ConfigTarget {
}
