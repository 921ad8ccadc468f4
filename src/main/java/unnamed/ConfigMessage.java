/*
 * Message class with a config submessage, a byte payload and an int version. A single default
 * instance, built in the static block and registered with the base class, backs newBuilder, parser
 * and parseFrom. dynamicMethod answers base-class requests chosen by ordinal. Bit 0 of bitField
 * records whether config has been set; payload and version have no presence bit.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgyn;

public final class ConfigMessage extends GeneratedMessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private ConfigProto config_;
    private ByteData payload_;
    private int version_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        // The payload starts as the shared empty ByteData rather than null, so getPayload returns
        // null only if null is stored through setPayload.
        ByteData byteData = ByteData.EMPTY;
        this.payload_ = byteData;
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage parseFrom(ByteData byteData, ExtensionLookup extensionLookup) throws zzgyn {
        return (ConfigMessage) GeneratedMessageLite.parseFromBytes(DEFAULT_INSTANCE, byteData, extensionLookup);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParser();
    }

    /**
     * The static setters write fields directly; setConfig also sets bit 0 to mark config as
     * present.
     */
    public static void setConfig(ConfigMessage configMessage, ConfigProto configProto) {
        configMessage.config_ = configProto;
        configMessage.bitField |= 1;
    }

    public static void setPayload(ConfigMessage configMessage, LiteralByteData payload) {
        configMessage.payload_ = payload;
    }

    public final ConfigProto getConfig() {
        ConfigProto configProto = this.config_;
        // An unset config reads as the ConfigProto default instance, never as null.
        return configProto == null ? ConfigProto.getDefaultInstance() : configProto;
    }

    public final ByteData getPayload() {
        return this.payload_;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Each ordinal selects one request: 0 returns byte 1, 1 returns null, 2 message info, 3 a
        // fresh message, 4 a builder, 5 the default instance, 6 the parser; any other ordinal
        // throws.
        switch (Compat.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile field plus the class lock make
                // concurrent callers share one LiteParser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ConfigMessage.class) {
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

    public final int getVersion() {
        return this.version_;
    }
}
