/*
 * Builder over a GeneratedMessageLite that only hands the message it starts from to the
 * superclass.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferencesMessage extends GeneratedMessageLite.Builder {
    public PreferencesMessage(GeneratedMessageLite messageSchema) {
        super(messageSchema);
    }
}
