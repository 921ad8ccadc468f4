package unnamed;

/**
 * A message sent to a store's actor.
 */
public abstract class ScopeOwner {
}
