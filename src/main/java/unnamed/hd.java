package unnamed;

/**
 * A result that is completed later, once.
 */
public interface hd {
}
