/*
 * Builds lite protocol messages around a working instance created from
 * defaultInstance.dynamicMethod(4). buildPartial freezes that instance and returns it; any later
 * change first copies the frozen instance into a fresh one through the schema registry, so
 * messages already handed out stay unchanged. build also rejects results with missing required
 * fields, and clone makes a new builder that shares the frozen instance.
 */
package unnamed;

import java.io.IOException;

public abstract class MessageBuilder implements Cloneable {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public MessageBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default instance is the template every fresh working instance is made from, so it
        // must already be frozen.
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        } else {
            this.instance = (GeneratedMessage) defaultInstance.dynamicMethod(4);
        }
    }

    public final MessageBuilder mergeFrom(GeneratedMessage other) {
        // Merging a message equal to the default returns at once, without copying a frozen
        // instance.
        if (this.defaultInstance.equals(other)) {
            return this;
        }

        // Copy-on-write: a frozen instance may already be held by a caller of buildPartial, so its
        // contents are merged into a fresh copy before anything changes.
        if (!this.instance.isMutable()) {
            GeneratedMessage copy = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
            GeneratedMessage source = this.instance;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            registry.schemaFor(copy.getClass()).mergeFrom(copy, source);
            this.instance = copy;
        }

        GeneratedMessage target = this.instance;
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        registry.schemaFor(target.getClass()).mergeFrom(target, other);
        return this;
    }

    public final GeneratedMessage build() {
        GeneratedMessage result = buildPartial();
        // The check runs on a message that is already frozen, so the builder's instance stays
        // frozen even when this throws.
        if (GeneratedMessage.isInitialized(result, true)) {
            return result;
        }
        throw new zzmc("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public final GeneratedMessage buildPartial() {
        GeneratedMessage result;
        // Freezes in place and returns the same object, not a copy, so the next mutating call on
        // this builder has to copy first.
        if (!this.instance.isMutable()) {
            result = this.instance;
        } else {
            this.instance.makeImmutable();
            result = this.instance;
        }
        return result;
    }

    @Override
    public final Object clone() {
        // The new builder comes from dynamicMethod(5) and gets this builder's frozen instance;
        // either builder copies it before its next change, so neither sees the other's edits.
        MessageBuilder newBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        newBuilder.instance = buildPartial();
        return newBuilder;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            GeneratedMessage copy = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
            GeneratedMessage source = this.instance;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            registry.schemaFor(copy.getClass()).mergeFrom(copy, source);
            this.instance = copy;
        }
    }

    /**
     * Parses bytes 0 to length into the working instance after making sure it is mutable, so
     * parsed fields merge into what is already there.
     */
    public final void mergeFromBytes(byte[] data, int length, ExtensionRegistryLite extensionRegistry) throws zzjs {
        if (!this.instance.isMutable()) {
            GeneratedMessage copy = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
            GeneratedMessage source = this.instance;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            registry.schemaFor(copy.getClass()).mergeFrom(copy, source);
            this.instance = copy;
        }

        try {
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            GeneratedMessage current = this.instance;
            registry.getClass();
            Schema schema = registry.schemaFor(current.getClass());
            GeneratedMessage target = this.instance;
            ExtensionRegistry registers = extensionRegistry;
            // A null extension registry fails here with a NullPointerException before any parsing
            // starts.
            extensionRegistry.getClass();
            schema.parseFrom(target, data, 0, length, registers);
        } catch (zzjs e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw zzjs.e();
        } catch (IOException e) {
            // Parsing an in-memory array is not expected to do I/O, so an IOException is rethrown
            // unchecked.
            throw new RuntimeException("Reading from byte array should not throw IOException.", e);
        }
    }
}
