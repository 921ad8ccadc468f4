/*
 * Message class whose generic behaviour all goes through dispatch. PrefsWriter.methodIndex maps
 * the incoming id to one of seven slots. Those slots read or store the cached initialization byte,
 * build a RawMessageInfo2 layout, create a new instance, wrap the default in a ProtoLazy, return
 * the shared default instance, or return a lazily created parser. The static block creates the
 * default instance and registers it with ScopedConfig. Slots 2, 4 and 5 read that default.
 */
package unnamed;

public final class ConfigMessage2 extends ScopedConfig
{
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Starts at 2. Slot 1 only ever writes 0 or 1, so a value of 2 means slot 1 has not run yet.
     */
    private byte memoizedIsInitialized = 2;
    private ByteString unknownFields;
    private ByteString extensions;
    private ByteString extra;
    private FieldList entries;
    private ConfigSettings settings;
    private int bitField1;
    private int bitField0;

    @Override
    public final Object dispatch(int methodId, ScopedConfig arg)
    {
        switch (PrefsWriter.methodIndex(methodId)) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // A null arg stores 0 and any non-null arg stores 1; slot 0 later returns the
                // stored value.
                byte newInitialized = arg == null ? (byte) 0 : (byte) 1;
                this.memoizedIsInitialized = newInitialized;
                return null;
            case 2:
                // The same encodedInfo string fills seven of the eight array positions; only the
                // fourth, SettingsEntry.class, differs.
                String encodedInfo = "";
                Object[] objectsToBeEncoded = new Object[]{
                        encodedInfo,
                        encodedInfo,
                        encodedInfo,
                        SettingsEntry.class,
                        encodedInfo,
                        encodedInfo,
                        encodedInfo,
                        encodedInfo
                };
                ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, encodedInfo, objectsToBeEncoded);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ProtoLazy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock, then
                // rechecked under the class lock. Concurrent callers therefore create at most one
                // LiteParser and all receive the same one.
                MessageParser localParser = parser;
                if (localParser == null) {
                    synchronized (ConfigMessage2.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new LiteParser();
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            default:
                // Any id that methodIndex maps outside 0 to 6 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is assigned before it is registered, so the registry and dispatch
        // slots 2, 4 and 5 see the same object.
        ConfigMessage2 instance = new ConfigMessage2();
        DEFAULT_INSTANCE = instance;
        ScopedConfig.registerDefaultInstance(ConfigMessage2.class, instance);
    }

    public ConfigMessage2()
    {
        // Fields start as shared empty values rather than null; extensions and extra reuse the
        // same empty ByteString reference as unknownFields.
        DefaultFieldList defaultList = DefaultFieldList.EMPTY;
        this.entries = defaultList;
        this.unknownFields = ByteString.EMPTY;
        ByteString emptyBytes = this.unknownFields;
        this.extensions = emptyBytes;
        this.extra = emptyBytes;
    }
}
