package unnamed;

/**
 * What a generated message answers to BUILD_MESSAGE_INFO: its default instance, the encoded field
 * table and the objects that table names. In this build the tables are empty strings.
 */
public class RawMessageInfo2 {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo2(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
