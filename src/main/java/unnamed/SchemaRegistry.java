/*
 * Caches one reflection-based schema per message class, building it on the first request. Each
 * schema reads the class's own instance fields once. It then merges messages field by field,
 * freezes their lists and maps, and reports every message as initialized. Reading from bytes only
 * skips past the message.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the Schema of a message class (protobuf-lite's Protobuf.schemaFor). The schemas work on
 * the message's own Java fields: the field tables the generated messages give for BUILD_MESSAGE_INFO
 * are empty in this build, so no wire field number is known and every field read is skipped as
 * unknown.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentHashMap schemas = new ConcurrentHashMap();

    public Schema schemaFor(Class cls) {
        // The lookup takes no lock, so two threads may both build a schema; putIfAbsent keeps the
        // first one stored, and both callers return that one.
        Schema schema = (Schema) this.schemas.get(cls);
        if (schema == null) {
            schema = new FieldSchema(cls);
            Schema previous = (Schema) this.schemas.putIfAbsent(cls, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    private static final class FieldSchema implements Schema {
        private final Field[] fields;

        FieldSchema(Class cls) {
            ArrayList list = new ArrayList();
            for (Field field : cls.getDeclaredFields()) {
                // Only fields declared on the class itself are taken, not inherited ones. Static
                // fields and fields whose names start with memoized are left out of merging and
                // freezing.
                if (!Modifier.isStatic(field.getModifiers()) && !field.getName().startsWith("memoized")) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            this.fields = (Field[]) list.toArray(new Field[0]);
        }

        /**
         * Every field of other that holds more than its default replaces the one of message; lists
         * are joined, maps merged, sub-messages merged and the has-bit words OR-ed.
         */
        @Override
        public void mergeFrom(Object message, Object other) {
            try {
                for (Field field : this.fields) {
                    Object value = field.get(other);
                    Object current = field.get(message);
                    // A value equal to its type's default counts as unset and never overwrites
                    // message. For example, a 0 int or an empty string in other leaves message's
                    // value in place.
                    if (value == null || value.equals(defaultOf(field.getType()))) {
                        continue;
                    }
                    // Has-bit words are OR-ed, not replaced: message bits 0b0101 and other bits
                    // 0b0011 give 0b0111.
                    if (field.getType() == int.class && field.getName().startsWith("bit")) {
                        field.setInt(message, field.getInt(message) | (Integer) value);
                    } else if (value instanceof GrowableList) {
                        List list = (List) value;
                        if (!list.isEmpty()) {
                            // Appends into a mutable copy sized for both lists, so neither source
                            // list changes. For example, 2 current items and 3 new ones give a
                            // capacity of 5.
                            List merged = ((GrowableList) current).mutableCopyWithCapacity(((List) current).size() + list.size());
                            merged.addAll(list);
                            field.set(message, merged);
                        }
                    } else if (value instanceof FieldMap) {
                        field.set(message, MapMerger.mergeMaps(current, value));
                    } else if (value instanceof GeneratedMessageLite && current != null) {
                        GeneratedMessageLite sub = (GeneratedMessageLite) current;
                        // Merges current, then value, into a fresh mutable instance, so both
                        // source sub-messages stay untouched. When current is null, the last
                        // branch stores value as is instead.
                        GeneratedMessageLite merged = (GeneratedMessageLite) sub.dynamicMethod(GeneratedMessageLite.NEW_MUTABLE_INSTANCE, null);
                        Schema schema = SchemaRegistry.INSTANCE.schemaFor(merged.getClass());
                        schema.mergeFrom(merged, sub);
                        schema.mergeFrom(merged, value);
                        field.set(message, merged);
                    } else if (!(value instanceof ByteSequence) || ((ByteSequence) value).size() > 0) {
                        field.set(message, value);
                    }
                }
            } catch (IllegalAccessException e) {
                // A reflection failure is rethrown unchecked, so callers need not declare it.
                throw new IllegalStateException(e);
            }
        }

        /**
         * Types without a case here, such as messages and lists, default to null, so for them only
         * a null value counts as unset.
         */
        private static Object defaultOf(Class type) {
            if (type == int.class) {
                return 0;
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type == double.class) {
                return 0d;
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == byte.class) {
                return (byte) 0;
            }
            return type == String.class ? "" : null;
        }

        @Override
        public void mergeFrom(Object message, CodedInput input, ExtensionRegistry registry) throws IOException {
            // Skips the whole message in the input, so message is left as it was.
            input.skipMessage();
        }

        @Override
        public void parseFrom(Object message, byte[] data, int position, int limit, ExtensionRegistry registry) throws IOException {
            // The input covers data from position up to limit: position 4 and limit 10 give a
            // 6-byte window.
            mergeFrom(message, CodedInput.newInstance(data, position, limit - position, false), registry);
        }

        /** Freezes the list and map fields. */
        @Override
        public void makeImmutable(Object message) {
            try {
                for (Field field : this.fields) {
                    Object value = field.get(message);
                    // Only lists and maps are frozen; sub-message fields are not visited.
                    if (value instanceof GrowableList) {
                        ((GrowableList) value).makeImmutable();
                    } else if (value instanceof FieldMap) {
                        ((FieldMap) value).mutable = false;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** No field table declares a required field here. */
        @Override
        public boolean isInitialized(Object message) {
            return true;
        }
    }
}
