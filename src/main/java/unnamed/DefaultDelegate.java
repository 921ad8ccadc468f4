package unnamed;

/**
 * The default executor an InstanceHolder delegates to.
 */
public final class DefaultDelegate extends InstanceBase {
}
