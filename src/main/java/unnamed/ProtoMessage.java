/*
 * Message type that answers runtime requests through dynamicMethod. The request code is first
 * mapped by EnumSupport.ordinal, and each case then returns a byte, null, message info, a new
 * empty message, a new builder, the shared default instance, or a lazily made parser. Any other
 * code throws. The default instance is made and registered with the runtime when the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite {
    /**
     * Created at most once, using double-checked locking on the class; volatile makes the stored
     * parser visible to threads that skip the lock.
     */
    private static volatile MessageParser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int zzc;
    private long zzd = -1L;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        switch (EnumSupport.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                // Builders start from the shared default instance.
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteParser();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
