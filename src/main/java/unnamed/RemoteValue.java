package unnamed;

/**
 * A value whose settings come from outside the app (server-side flags).
 */
public interface RemoteValue {
}
