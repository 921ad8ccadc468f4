/*
 * Message type holding key data and a key id, with one shared default instance created and
 * registered when the class loads. newBuilder and parseFrom both start from DEFAULT_INSTANCE.
 * dynamicMethod answers runtime requests chosen by ordinal: it hands out fresh messages, builders
 * bound to the default, the default itself, or a parser that is created lazily and then shared.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgyn;

public final class KeysetMessage extends GeneratedMessageLite {
    private static final KeysetMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 records that setKeyData has assigned keyData_.
     */
    private int bitField0_;
    private ConfigProto keyData_;
    private int keyId_;

    static {
        KeysetMessage instance = new KeysetMessage();
        DEFAULT_INSTANCE = instance;
        // DEFAULT_INSTANCE is assigned before registration, so lookups by class return the same
        // object that newBuilder and parseFrom use.
        GeneratedMessageLite.registerDefaultInstance(KeysetMessage.class, instance);
    }

    public static KeysetBuilder newBuilder() {
        return (KeysetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeysetMessage parseFrom(ByteString bytes, ExtensionRegistry registry) throws zzgyn {
        return (KeysetMessage) GeneratedMessageLite.parseFromBytes(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setKeyData(KeysetMessage message, ConfigProto parameters) {
        message.keyData_ = parameters;
        message.bitField0_ |= 1;
    }

    public static void setKeyId(KeysetMessage message, int num) {
        message.keyId_ = num;
    }

    public final ConfigProto getKeyData() {
        ConfigProto parameters = this.keyData_;
        // No constructor sets keyData_, so on a fresh or default message it is null, and this
        // returns the default ConfigProto instead of null.
        return parameters == null ? ConfigProto.getDefaultInstance() : parameters;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite lite) {
        // Ordinals 0 to 6 each return one kind of object, and any other ordinal throws
        // UnsupportedOperationException.
        switch (Utils.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new KeysetMessage();
            case 4:
                return new KeysetBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read under the class lock keeps two racing threads from each storing
                // a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeysetMessage.class) {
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

    public final int getKeyId() {
        return this.keyId_;
    }
}
