package unnamed;

/**
 * The action-menu presenter an action provider reports to.
 */
public abstract class ConfigState {
}
