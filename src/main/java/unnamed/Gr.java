package unnamed;

/**
 * Base of ProtoWrapper.
 */
public abstract class Gr {
}
