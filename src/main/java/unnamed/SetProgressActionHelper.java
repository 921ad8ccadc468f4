package unnamed;

/**
 * Arguments of the accessibility action for setting a progress value.
 */
public final class SetProgressActionHelper {
}
