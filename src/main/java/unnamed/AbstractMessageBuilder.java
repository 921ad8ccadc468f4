/*
 * Builds a message on a working copy of an immutable default instance. buildPartial freezes the
 * working instance and returns it. ensureMutable then swaps in a fresh copy, so edits made after a
 * build never reach a message already returned. build adds an initialization check on top of
 * buildPartial.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfe;

public abstract class AbstractMessageBuilder implements Cloneable {
    public final GeneratedMessageLite2 defaultInstance;
    public GeneratedMessageLite2 instance;

    public AbstractMessageBuilder(GeneratedMessageLite2 gml2) {
        this.defaultInstance = gml2;
        if (gml2.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        // 4 creates a new mutable instance
        this.instance = (GeneratedMessageLite2) gml2.dynamicMethod(4);
    }

    public static void mergeFromInstance(GeneratedMessageLite2 gml2, GeneratedMessageLite2 gml22) {
        SchemaRegistry.INSTANCE.schemaFor(gml2.getClass()).mergeFrom(gml2, gml22);
    }

    public final GeneratedMessageLite2 build() {
        GeneratedMessageLite2 gml2 = buildPartial();
        // An uninitialized result is not returned; zzfe is thrown instead.
        if (GeneratedMessageLite2.isInitialized(gml2, true)) {
            return gml2;
        }
        throw new zzfe();
    }

    public final GeneratedMessageLite2 buildPartial() {
        GeneratedMessageLite2 gml2 = this.instance;
        if (!gml2.isMutable()) {
            return gml2;
        }
        gml2.makeImmutable();
        return this.instance;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            copyOnWriteInstance();
        }
    }

    @Override
    public final Object clone() {
        // 5 creates a new builder
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) this.defaultInstance.dynamicMethod(5);
        // The clone shares this builder's frozen instance, so both builders copy it through
        // ensureMutable before they edit it.
        abstractMessageBuilder.instance = buildPartial();
        return abstractMessageBuilder;
    }

    public final void copyOnWriteInstance() {
        GeneratedMessageLite2 gml2 = (GeneratedMessageLite2) this.defaultInstance.dynamicMethod(4);
        // The schema copies the frozen instance's fields into the new mutable one.
        mergeFromInstance(gml2, this.instance);
        this.instance = gml2;
    }
}
