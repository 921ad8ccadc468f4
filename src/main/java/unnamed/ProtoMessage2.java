/*
 * Message class with a type, a version and a presence bit field, whose builders, new instances and
 * shared default instance are all served by dynamicMethod.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite2
{
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private Object fields;
    private int type;
    private int version;
    private int bitField;
    
    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        registerDefaultInstance(ProtoMessage2.class, ProtoMessage2.DEFAULT_INSTANCE);
    }
    
    public ProtoMessage2() {
        this.type = 0;
    }
    
    public static ProtoMessage2Builder newBuilder() {
        // Code 5 reaches case 4 below, which returns a new builder over the default instance.
        final AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder)ProtoMessage2.DEFAULT_INSTANCE.dynamicMethod(5);
        return (ProtoMessage2Builder)abstractMessageBuilder;
    }
    
    public static void setVersion(final ProtoMessage2 protoMessage2, final int version) {
        // Stores one less than the argument, so setVersion(m, 3) keeps 2, and sets bit 0 of
        // bitField.
        protoMessage2.version = version - 1;
        protoMessage2.bitField |= 0x1;
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // Codes shift down by one: 1 gives the byte 1, 3 the message info, 4 a new message, 5 a
        // builder, 6 the default instance, and any other code null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = { "", "", "", "", NestedEnumType.VERIFIER, NestedMessageType.class, MessageType.class };
                return new RawMessageInfo(ProtoMessage2.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 4: {
                return new ProtoMessage2Builder(ProtoMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
