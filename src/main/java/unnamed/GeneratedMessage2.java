/*
 * Protobuf-lite style message with a bit field, a nested message and a timeout that defaults to
 * 1000. dynamicMethod maps the operation code through PrefsWriter.ordinalOf. By ordinal it returns
 * an initialization marker, null, schema info, a new instance, a builder, the shared default
 * instance or a lazily created parser.
 */
package unnamed;

public final class GeneratedMessage2 extends GeneratedMessageLite {
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    public static final int FIRST_FLAG = 1;
    public static final int SECOND_FLAG = 2;
    private static volatile MessageParser PARSER;
    private int bitFlags;
    private SubMessage nested;
    private int timeoutMs;

    static {
        DEFAULT_INSTANCE = new GeneratedMessage2();
        // Registering the default instance lets the base class look it up by class.
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage2.class, GeneratedMessage2.DEFAULT_INSTANCE);
    }

    public GeneratedMessage2() {
        this.timeoutMs = 1000;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite arg) {
        switch(PrefsWriter.ordinalOf(methodToInvoke)) {
            case 0: {
                // Byte 1 reports the message as initialized.
                return ((byte)1);
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo2(GeneratedMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", DefaultValue.verifier, ""});
            }
            case 3: {
                return new GeneratedMessage2();
            }
            case 4: {
                return new MessageBuilder2(GeneratedMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return GeneratedMessage2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is read once without the class lock
                // and again under it, so only one LiteParser is ever stored.
                MessageParser parser = GeneratedMessage2.PARSER;
                if(parser == null) {
                    synchronized(GeneratedMessage2.class) {
                        parser = GeneratedMessage2.PARSER;
                        if(parser == null) {
                            GeneratedMessage2.PARSER = new LiteParser();
                            parser = GeneratedMessage2.PARSER;
                        }
                    }
                }

                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
