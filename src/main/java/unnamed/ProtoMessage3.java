/*
 * A lite protocol-buffer message with one shared default instance, registered when the class
 * loads. The base class reaches all of its behaviour through dynamicMethod, which answers by
 * operation index.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessageBase {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    // These field names are resolved reflectively through the message schema.
    private int zzc;
    private int zzd;
    private int zze;
    private boolean zzf;
    private long zzg;

    static  {
        ProtoMessage3 instance = new ProtoMessage3();
        DEFAULT_INSTANCE = instance;
        // Registration lets the base class look up the default instance by class.
        LiteMessageBase.registerDefaultInstance(ProtoMessage3.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase other) {
        // Index 0 reports the message as initialized, 2 gives the schema info, 3 a new empty
        // message, 4 an object seeded with the default, and 5 the default itself.
        switch (MethodToInvokeKind.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", DefaultValue.firstVerifier, "", DefaultValue.secondVerifier, "", ""};
                ProtoMessage3 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", objArr);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoLazy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: PARSER is volatile, so the unlocked read sees a
                    // published parser, and the re-read under the lock stops two racing threads
                    // from each creating one.
                    synchronized (ProtoMessage3.class) {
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
