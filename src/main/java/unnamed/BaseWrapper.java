/*
 * Builds one message by editing a mutable instance made from the default instance. buildPartial
 * freezes that instance, so copyOnWrite has to run before each edit: it swaps a frozen instance
 * for a mutable copy merged from it.
 */
package unnamed;

/**
 * Builder of a generated message (protobuf-lite's GeneratedMessageLite.Builder): it writes to a
 * mutable instance and copies that instance first once it has been built.
 */
public class BaseWrapper {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public BaseWrapper(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Every builder takes its fresh instances from the shared default, so the default must
        // stay frozen.
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = newMutableInstance();
    }

    private GeneratedMessageLite newMutableInstance() {
        return (GeneratedMessageLite) this.defaultInstance.dynamicMethod(GeneratedMessageLite.NEW_MUTABLE_INSTANCE, null);
    }

    public final void copyOnWrite() {
        if (!this.instance.isMutable()) {
            GeneratedMessageLite copy = newMutableInstance();
            // The schema merge copies each set field of the frozen instance into the new one, so
            // the values survive while later edits touch only the copy.
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, this.instance);
            this.instance = copy;
        }
    }

    public final GeneratedMessageLite buildPartial() {
        // Freezing happens only once; a second call returns the same instance unchanged.
        if (this.instance.isMutable()) {
            this.instance.makeImmutable();
        }
        return this.instance;
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite message = buildPartial();
        // Fails when required fields are unset; buildPartial skips this check.
        if (GeneratedMessageLite.isInitialized(message, true)) {
            return message;
        }
        throw new zzmc(zzmc.MISSING_FIELDS);
    }
}
