/*
 * Passes the template ScopedConfig straight to the ScopedBase constructor and adds no behaviour of
 * its own.
 */
package unnamed;

public final class ExtendedMessageBuilder extends ScopedBase {
    public ExtendedMessageBuilder(ScopedConfig template) {
        super(template);
    }
}
