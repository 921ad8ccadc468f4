/*
 * A builder that starts from KeysetMessage's default instance, handed to BaseWrapper.
 */
package unnamed;

/** Builder of KeysetMessage. */
public final class KeysetBuilder extends BaseWrapper {
    public KeysetBuilder(KeysetMessage defaultInstance) {
        super(defaultInstance);
    }
}
