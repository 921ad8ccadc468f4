/*
 * Builder for a VP0 that hands the given XP0 message straight to its superclass.
 */
package unnamed;

public final class DefaultProtoBuilder extends VP0
{
    public DefaultProtoBuilder(final XP0 message) {
        super(message);
    }
}
