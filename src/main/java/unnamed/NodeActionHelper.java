package unnamed;

/**
 * Arguments of the accessibility action for scrolling to a position.
 */
public final class NodeActionHelper {
}
