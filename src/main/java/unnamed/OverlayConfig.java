/*
 * Message type with name and description fields. Its default instance is built and registered in
 * the static block when the class loads. dynamicMethod answers runtime requests by ordinal: a new
 * instance, a builder over the default, message info, the default instance, a shared parser, or
 * constants.
 */
package unnamed;

public final class OverlayConfig extends GeneratedMessage {
    private static final OverlayConfig DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private int bitField; private String name = ""; private String description = "";
    static {
        OverlayConfig config = new OverlayConfig();
        DEFAULT_INSTANCE = config;
        GeneratedMessage.registerDefaultInstance(OverlayConfig.class, config);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i is 1-based and is translated through MessageInfoTable.ordinals; an ordinal with no
        // case throws UnsupportedOperationException.
        switch (MessageInfoTable.ordinals[i - 1]) {
            case 1 -> { return new OverlayConfig(); }
            case 2 -> { return new MessageDefaultCtor(DEFAULT_INSTANCE); }
            case 3 -> {
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4 -> { return DEFAULT_INSTANCE; }
            case 5 -> {
                // Double-checked locking: PARSER is volatile and read once into a local, then
                // rechecked under the class lock. Racing threads therefore create only one
                // LazyMessageParser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (OverlayConfig.class) {
                        parser = PARSER;
                        if (parser == null) { parser = new LazyMessageParser(18); PARSER = parser; }
                    }
                }
                return parser;
            }
            // Case 6 returns the constant byte 1 and case 7 returns null.
            case 6 -> { return (byte) 1; }
            case 7 -> { return null; }
            default -> throw new UnsupportedOperationException();
        }
    }
    public final String getName() { return name; }
}
