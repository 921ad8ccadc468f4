/*
 * Hands a SettingsProto default instance to BaseWrapper's constructor and adds nothing else.
 */
package unnamed;

/** Builder of SettingsProto. */
public final class SettingsProtoBuilder extends BaseWrapper {
    public SettingsProtoBuilder(SettingsProto defaultInstance) {
        super(defaultInstance);
    }
}
