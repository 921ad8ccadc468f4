/*
 * A protobuf-lite message with an int number and an optional DescriptionMessage; bit 1 of
 * bitField0 records whether the description is present. The static block creates the default
 * instance and registers it, and that instance is the prototype for both builders and parsing.
 * dynamicMethod answers the runtime's requests by index and creates one shared parser lazily.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgyn;

public final class EncodedMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER;
    private static final EncodedMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int number;
    private DescriptionMessage description;

    static {
        EncodedMessage encodedMessage = new EncodedMessage();
        DEFAULT_INSTANCE = encodedMessage;
        GeneratedMessageLite.registerDefaultInstance(EncodedMessage.class, encodedMessage);
    }

    /**
     * Despite its name, it returns a new builder created from the default instance.
     */
    public static EncodedMessageBuilder getDefaultInstance() {
        return (EncodedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parsing starts from the registered default instance; malformed input surfaces as zzgyn.
     */
    public static EncodedMessage parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws zzgyn {
        return (EncodedMessage) GeneratedMessageLite.parseFromBytes(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    /**
     * number has no presence bit, so only setDescription touches bitField0.
     */
    public static void setNumber(EncodedMessage message, int number) {
        message.number = number;
    }

    public static void setDescription(EncodedMessage message, DescriptionMessage description) {
        message.description = description;
        message.bitField0 |= 1;
    }

    public final DescriptionMessage getDescription() {
        DescriptionMessage current = this.description;
        // Never returns null: an unset description reads as DescriptionMessage's default instance.
        return current == null ? DescriptionMessage.getDefaultInstance() : current;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Index 0 reports initialized as byte 1, 1 returns null, 2 returns the schema info, 3 a
        // new message, 4 a builder, 5 the default instance and 6 the parser; any other index
        // throws.
        switch (MethodToInvokeKind.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EncodedMessage();
            case 4:
                return new EncodedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is read once outside the lock and again inside it, so
                // racing threads store only one LiteParser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (EncodedMessage.class) {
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

    public final int getNumber() {
        return this.number;
    }
}
