/*
 * Passes its XP0 message straight to the BaseWrapper constructor.
 */
package unnamed;

public final class ScopedConfigWrapper extends BaseWrapper
{
    public ScopedConfigWrapper(final XP0 message) {
        super(message);
    }
}
