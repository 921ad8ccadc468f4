package unnamed;

/**
 * The transform an update message applies to the current data.
 */
public interface Lq {
}
