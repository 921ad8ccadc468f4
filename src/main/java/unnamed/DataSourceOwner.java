package unnamed;

/**
 * The store a data lambda belongs to.
 */
public interface DataSourceOwner {
}
