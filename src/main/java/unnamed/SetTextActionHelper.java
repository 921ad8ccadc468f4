package unnamed;

/**
 * Arguments of the accessibility action for setting text.
 */
public final class SetTextActionHelper {
}
