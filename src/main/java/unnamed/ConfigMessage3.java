/*
 * A protobuf-lite style message with a flags int, a repeated ConfigItem list and two strings. One
 * default instance is created and registered when the class loads. newBuilder and dynamicMethod
 * both start from that instance. dynamicMethod answers the runtime's numbered requests for a new
 * message, a builder, the field layout, the default instance or the shared parser.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage3 extends LiteMessage {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * These are presence bits. Bit value 2 is set by setKeyName and read by hasKeyName.
     */
    private int bitField;
    private int flags;
    /**
     * The list starts as the shared empty list. addItem replaces it with a mutable copy before the
     * first add.
     */
    private ProtoList items = EmptyProtoList.EMPTY;
    private String packageName = "";
    private String keyName = "";

    static {
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        LiteMessage.registerDefaultInstance(ConfigMessage3.class, configMessage3);
    }

    public static void setKeyName(ConfigMessage3 configMessage3, String str) {
        // The getClass calls act as null checks, throwing NullPointerException for a null message
        // or string before any field changes.
        configMessage3.getClass();
        str.getClass();
        configMessage3.bitField |= 2;
        configMessage3.keyName = str;
    }

    public static void addItem(ConfigMessage3 configMessage3, ConfigItem configItem) {
        configMessage3.getClass();
        // A frozen list is replaced by a mutable copy before adding, so a frozen or shared list is
        // never changed in place.
        if (((FrozenFlag) configMessage3.items).frozen) {
            configMessage3.items = LiteMessage.mutableCopy(configMessage3.items);
        }
        configMessage3.items.add(configItem);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one to index KINDS. A number outside the table's
        // range throws.
        switch (MessageMethodMap.KINDS[i - 1]) {
            case 1:
                return new ConfigMessage3();
            case 2:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", "", ConfigItem.class, "", "", "", FieldSpec.DEFAULT_FIELD};
                ConfigMessage3 configMessage3 = DEFAULT_INSTANCE;
                return new MessageLayout(configMessage3, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER builds one parser lazily and lets
                // all threads share it.
                if (parser == null) {
                    synchronized (ConfigMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser(18);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final ConfigItem getFirstItem() {
        // On an empty list this get fails, so check getItemsCount first.
        return (ConfigItem) this.items.get(0);
    }

    public final String getKeyName() {
        return this.keyName;
    }

    public final List getItemsList() {
        // Returns the stored list itself rather than a copy.
        return this.items;
    }

    public final boolean hasKeyName() {
        return (this.bitField & 2) != 0;
    }
}
