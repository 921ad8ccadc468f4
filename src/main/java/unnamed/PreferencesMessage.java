package unnamed;

public final class PreferencesMessage extends PreferencesBuilder {
    public PreferencesMessage(androidx.datastore.preferences.protobuf.d messageSchema) {
        super(messageSchema);
    }
}
