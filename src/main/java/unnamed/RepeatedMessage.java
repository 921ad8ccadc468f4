/*
 * A protobuf-lite message holding an int bitField0 and a repeated list of ItemMessage values. The
 * list starts as the shared DefaultFieldList.EMPTY. addItem swaps in a mutable copy whenever the
 * current list is not mutable, and only then adds to it. parseFrom reads a stream, or empty input
 * for null, through the default instance and rejects uninitialized results. dynamicMethod is the
 * runtime's dispatch point, as in the other lite messages here.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgyn;

import java.io.InputStream;

public final class RepeatedMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    private static final RepeatedMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Every new message shares this list until its first addItem, so the list must not be written
     * in place.
     */
    private FieldList items = DefaultFieldList.EMPTY;

    static {
        RepeatedMessage repeatedMessage = new RepeatedMessage();
        DEFAULT_INSTANCE = repeatedMessage;
        GeneratedMessageLite.registerDefaultInstance(RepeatedMessage.class, repeatedMessage);
    }

    public static RepeatedMessageBuilder getDefaultInstance() {
        return (RepeatedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RepeatedMessage parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws zzgyn {
        CodedInput codedInput;
        RepeatedMessage repeatedMessage = DEFAULT_INSTANCE;
        // A null stream is parsed as zero bytes, so null gives a default-valued message instead of
        // failing at the stream.
        if (inputStream == null) {
            byte[] bytes = ProtoInternals.emptyBytes;
            codedInput = CodedInput.newInstance(bytes, 0, 0, false);
        } else {
            codedInput = new StreamCodedInput(inputStream);
        }
        GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(repeatedMessage, codedInput, extensionRegistry);
        // parsePartialFrom does not check initialization itself; this call rejects a partial
        // message before it is returned.
        GeneratedMessageLite.checkInitialized(message);
        return (RepeatedMessage) message;
    }

    /**
     * Replaces the whole bitField0 word rather than setting a single bit.
     */
    public static void setBitField(RepeatedMessage message, int bitField) {
        message.bitField0 = bitField;
    }

    public static void addItem(RepeatedMessage message, ItemMessage item) {
        FieldList current = message.items;
        // Copy into a mutable list before the first modification.
        if (!((AbstractProtoList) current).isMutable) {
            // After the copy the message holds its own list, so later adds to it skip this step.
            message.items = GeneratedMessageLite.mutableCopy(current);
        }
        message.items.add(item);
    }

    public final ItemMessage getItem(int i) {
        // Indexes the current list directly; an out-of-range index is left to the list to reject.
        return (ItemMessage) this.items.get(i);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    /**
     * Returns the live list, not a copy, and it may still be the shared empty list.
     */
    public final FieldList getItemsList() {
        return this.items;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        switch (MethodToInvokeKind.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Supplies ItemMessage.class among the schema objects as the element type of the
                // list.
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class});
            case 3:
                return new RepeatedMessage();
            case 4:
                return new RepeatedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so only one LiteParser is ever
                // stored.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (RepeatedMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LiteParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getBitField() {
        return this.bitField0;
    }
}
