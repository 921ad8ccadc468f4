/*
 * Defines a lite protocol-buffer message with three private fields whose generated behaviour runs
 * through dispatchMethod. That method answers each requested operation by its ordinal:
 * initialization state, schema description, new instances, builders, the shared default instance
 * and a lazily created parser.
 */
package unnamed;

public final class SettingsProto extends LiteMessage {

    private static volatile MessageParser parser;
    // These field names are resolved reflectively by the message schema.
    private int zzc;
    private long zzd;
    private int zze;
    private static final SettingsProto DEFAULT_INSTANCE;

    static {
        // The default instance is built and registered once, when the class is first loaded.
        SettingsProto instance = new SettingsProto();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(SettingsProto.class, instance);
    }

    public SettingsProto() {
        // Non-zero defaults: zzd starts at -1 and zze at 1000, so a fresh or default instance
        // holds these values rather than zero.
        this.zzd = -1L;
        this.zze = 1000;
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage arg) {
        switch(MethodToInvokeKind.ordinalOf(methodToInvoke)) {
            case 0: {
                return Byte.valueOf(((byte)1));
            }
            case 1: {
                return null;
            }
            case 2: {
                // The schema pairs the field descriptors and a default-value marker with the
                // shared default instance.
                Object[] objects = new Object[]{"", "", "", DefaultValue.INSTANCE};
                SettingsProto instance = SettingsProto.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(instance, "", objects);
            }
            case 3: {
                return new SettingsProto();
            }
            case 4: {
                return new SettingsProtoBuilder(SettingsProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is read once without a lock and again
                // under the class lock, so only one LiteParser is ever stored.
                MessageParser localParser = SettingsProto.parser;
                if(localParser == null) {
                    synchronized(SettingsProto.class) {
                        localParser = SettingsProto.parser;
                        if(localParser == null) {
                            localParser = new LiteParser();
                            SettingsProto.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            // Ordinals outside 0 to 6 are rejected.
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
