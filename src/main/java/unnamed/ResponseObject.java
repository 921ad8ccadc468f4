package unnamed;

/**
 * A response delivered as an object.
 */
public abstract class ResponseObject {
}
