package unnamed;

/**
 * Arguments of the accessibility action for setting a text selection.
 */
public final class SetSelectionActionHelper {
}
