package unnamed;

/**
 * Arguments of the accessibility action for moving to an HTML element.
 */
public final class MoveHtmlActionHelper {
}
