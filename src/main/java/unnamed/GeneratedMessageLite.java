package unnamed;

import com.google.android.gms.internal.ads.zzgyn;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protobuf-lite messages (the ads SDK's copy). A message answers the runtime
 * through dynamicMethod; the kinds are numbered from 1 as below. Other copies of the runtime
 * (GeneratedMessage, GeneratedMessageLite2, LiteMessage, LiteMessageBase, XP0) extend this class
 * under the names their messages use.
 */
public abstract class GeneratedMessageLite {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    private static final Map defaultInstanceMap = new ConcurrentHashMap();

    private boolean mutable = true;

    public abstract Object dynamicMethod(int method, GeneratedMessageLite arg);

    /** Default instances are frozen, so every builder and parse starts from a copy. */
    public static void registerDefaultInstance(Class cls, GeneratedMessageLite defaultInstance) {
        defaultInstance.makeImmutable();
        defaultInstanceMap.put(cls, defaultInstance);
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void makeImmutable() {
        SchemaRegistry.INSTANCE.schemaFor(getClass()).makeImmutable(this);
        this.mutable = false;
    }

    public final Object createBuilder() {
        return dynamicMethod(NEW_BUILDER, null);
    }

    public final MessageParser getParser() {
        return (MessageParser) dynamicMethod(GET_PARSER, null);
    }

    /** Uses the answer the message memoized; else asks its schema and memoizes that if told to. */
    public static boolean isInitialized(GeneratedMessageLite message, boolean shouldMemoize) {
        byte memoized = (Byte) message.dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null);
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        boolean initialized = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
        if (shouldMemoize) {
            message.dynamicMethod(SET_MEMOIZED_IS_INITIALIZED, initialized ? message : null);
        }
        return initialized;
    }

    public static void checkInitialized(GeneratedMessageLite message) throws zzgyn {
        if (!isInitialized(message, true)) {
            throw new zzgyn(zzmc.MISSING_FIELDS);
        }
    }

    /** A list twice as large (10 when empty) that can be written. */
    public static FieldList mutableCopy(FieldList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, CodedInput input, ExtensionRegistry registry) throws zzgyn {
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null);
        try {
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).mergeFrom(message, input, registry);
        } catch (IOException e) {
            throw new zzgyn(e.getMessage());
        }
        message.makeImmutable();
        return message;
    }

    public static GeneratedMessageLite parseFromBytes(GeneratedMessageLite defaultInstance, ByteString bytes, ExtensionRegistry registry) throws zzgyn {
        GeneratedMessageLite message = parsePartialFrom(defaultInstance, CodedInput.newInstance(bytes.bytes, 0, bytes.size(), false), registry);
        checkInitialized(message);
        return message;
    }
}
