package unnamed;

/**
 * Arguments of the accessibility action for moving by a text granularity.
 */
public final class MoveAtGranularityActionHelper {
}
