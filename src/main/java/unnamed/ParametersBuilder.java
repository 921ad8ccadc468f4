/*
 * Starts a builder from the given default ParametersMessage.
 */
package unnamed;

/** Builder of ParametersMessage. */
public final class ParametersBuilder extends BaseWrapper {
    public ParametersBuilder(ParametersMessage defaultInstance) {
        super(defaultInstance);
    }
}
