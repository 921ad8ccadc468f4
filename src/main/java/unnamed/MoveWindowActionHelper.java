package unnamed;

/**
 * Arguments of the accessibility action for moving a window.
 */
public final class MoveWindowActionHelper {
}
