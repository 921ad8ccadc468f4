package unnamed;

/**
 * Privacy context of an event; its one implementation is PrequestContextImpl.
 */
public abstract class PrequestContext {
}
