package unnamed;

/**
 * Holder handed to a queued task when it is made.
 */
public final class taskIdHolder {
}
