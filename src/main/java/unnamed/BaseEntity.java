package unnamed;

/**
 * Base of PlaceholderSubclass.
 */
public abstract class BaseEntity {
}
