/*
 * Holds one error report of the ads SDK as a protobuf-lite message and writes it out in wire
 * format by hand. The static setters fill the fields of a given instance. toByteArray emits, in
 * field order, each field not at its default as a tag followed by its value. dynamicMethod answers
 * the message runtime's requests for the default instance, a builder, the parser and the message
 * info.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * An error report of the ads SDK (a protobuf-lite message): 1 package name, 2 duration in ms,
 * 3 id, 4 stack trace, 5 exception class name.
 */
public final class ErrorEvent extends GeneratedMessageLite {
    private static final ErrorEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String packageName = "";
    private long duration;
    private String id = "";
    private String stackTrace = "";
    private String exceptionName = "";

    static {
        // The shared default instance is registered with GeneratedMessageLite when the class
        // loads, before any builder or parser is asked for.
        ErrorEvent errorEvent = new ErrorEvent();
        DEFAULT_INSTANCE = errorEvent;
        GeneratedMessageLite.registerDefaultInstance(ErrorEvent.class, errorEvent);
    }

    public static BaseWrapper newBuilder() {
        return (BaseWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPackageName(ErrorEvent event, String packageName) {
        event.packageName = packageName;
    }

    public static void setDuration(ErrorEvent event, long duration) {
        event.duration = duration;
    }

    public static void setId(ErrorEvent event, String id) {
        event.id = id;
    }

    public static void setStackTrace(ErrorEvent event, String stackTrace) {
        event.stackTrace = stackTrace;
    }

    public static void setExceptionName(ErrorEvent event, String exceptionName) {
        event.exceptionName = exceptionName;
    }

    /** The message in protobuf wire format; fields at their defaults are left out. */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeString(out, 1, this.packageName);
        // Field 2 is a varint (wire type 0), so its tag is just 2 << 3 = 16; a zero duration is
        // left out, like the empty strings.
        if (this.duration != 0) {
            writeVarint(out, 2 << 3);
            writeVarint(out, this.duration);
        }
        writeString(out, 3, this.id);
        writeString(out, 4, this.stackTrace);
        writeString(out, 5, this.exceptionName);
        return out.toByteArray();
    }

    private static void writeString(ByteArrayOutputStream out, int field, String value) {
        // An empty string is the proto default and is not written.
        if (value.isEmpty()) {
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The tag of a length-delimited field (wire type 2), e.g. (4 << 3) | 2 = 34 for the stack
        // trace, then the UTF-8 byte length, then the bytes.
        writeVarint(out, (field << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Writes 7 bits at a time, low bits first, with the high bit set on every byte but the
        // last; e.g. 300 becomes 0xAC 0x02. The unsigned shift makes a negative value end after
        // ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message has no required fields, so it always reports itself as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order for the runtime's schema.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"packageName", "duration", "id", "stackTrace", "exceptionName"});
            case NEW_MUTABLE_INSTANCE:
                return new ErrorEvent();
            case NEW_BUILDER:
                return new BaseWrapper(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // PARSER is volatile, so with this double-checked lock the parser is created at
                // most once and every thread sees it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
