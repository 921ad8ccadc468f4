package unnamed;

/**
 * Base of the request contexts a transport attaches to an event.
 */
public abstract class RequestContext {
}
