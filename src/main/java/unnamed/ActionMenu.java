package unnamed;

/**
 * The menu of an action mode.
 */
public abstract class ActionMenu {
}
