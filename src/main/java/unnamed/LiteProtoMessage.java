/*
 * Message type built on XP0 whose method w answers indexed requests: index 0 gives the byte 1, 2 a
 * yQ0 built from the default instance, 3 a fresh instance, 4 a ua0 builder wrapping the default, 5
 * the shared default and 6 a lazily created parser, while index 1 gives null and any other index
 * throws. The default instance is created once at class load and handed to XP0.s.
 */
package unnamed;

public final class LiteProtoMessage extends XP0 {
    private static final LiteProtoMessage DEFAULT_INSTANCE;
    private static volatile uQ0 PARSER;
    private int bitField0;
    private int bitField1;
    private long lastTimestamp = -1;

    static {
        LiteProtoMessage newLiteMessage = new LiteProtoMessage();
        DEFAULT_INSTANCE = newLiteMessage;
        XP0.s(LiteProtoMessage.class, newLiteMessage);
    }

    // Lite message dispatch: each index selects one generated operation
    @Override
    public final Object w(int methodToInvoke, XP0 message) {
        switch (MethodToInvokeKind.toIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] schemaObjects = {"", "", wa0.d, ""};
                LiteProtoMessage defaultInstance = LiteProtoMessage.DEFAULT_INSTANCE;
                return new yQ0(defaultInstance, "", schemaObjects);
            case 3:
                return new LiteProtoMessage();
            case 4:
                ua0 builder = new ua0(LiteProtoMessage.DEFAULT_INSTANCE);
                return builder;
            case 5:
                return LiteProtoMessage.DEFAULT_INSTANCE;
            case 6:
                // Lazily create the shared parser with double-checked locking
                uQ0 localPARSER = LiteProtoMessage.PARSER;
                if (localPARSER == null) {
                    // The volatile PARSER and the re-read inside the lock mean only one WP0 is
                    // created and every thread sees the same one.
                    synchronized (LiteProtoMessage.class) {
                        localPARSER = LiteProtoMessage.PARSER;
                        if (localPARSER == null) {
                            localPARSER = new WP0();
                            LiteProtoMessage.PARSER = localPARSER;
                        }
                    }
                }
                return localPARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
