/*
 * Holds one wallpaper record with a presence bitmask: bit 1 marks creationTime, 2 packageName, 4
 * label, 8 sequence, 16 scale and 32 weight. Static setters store a value and set its bit; clear
 * methods drop the bit and restore the default; has methods test the bit. A shared default
 * instance is made at class load, and d(int) dispatches on MethodIndex.a to return new instances,
 * builders, the default or a lazily made parser.
 */
package unnamed;

public final class WallpaperRecord extends CT0 {
    private static final WallpaperRecord DEFAULT_INSTANCE;
    private static volatile TU0 parser;
    private int bitField0_;
    private long creationTime_;
    private long sequence_;
    private float scale_;
    private double weight_;
    private String packageName_ = "";
    private String label_ = "";

    static {
        // Built before any other use and passed with the class to CT0.i; clearLabel, newBuilder
        // and d read it.
        WallpaperRecord wallpaperRecord = new WallpaperRecord();
        DEFAULT_INSTANCE = wallpaperRecord;
        CT0.i(WallpaperRecord.class, wallpaperRecord);
    }

    public static void clearLabel(WallpaperRecord wallpaperRecord) {
        // -5 is every bit except 4, so only the label bit clears; e.g. flags 13 (1|4|8) become 9.
        wallpaperRecord.bitField0_ &= -5;
        wallpaperRecord.label_ = DEFAULT_INSTANCE.label_;
    }

    public final long getCreationTime() {
        return this.creationTime_;
    }

    public final long getSequence() {
        return this.sequence_;
    }

    public static WallpaperRecordBuilder newBuilder() {
        return (WallpaperRecordBuilder) DEFAULT_INSTANCE.m();
    }

    public static void setPackageName(WallpaperRecord wallpaperRecord, String value) {
        wallpaperRecord.getClass();
        // getClass throws for a null record or value before any field changes, leaving the flags
        // untouched.
        value.getClass();
        wallpaperRecord.bitField0_ |= 2;
        wallpaperRecord.packageName_ = value;
    }


    public static void setLabel(WallpaperRecord wallpaperRecord, String value) {
        wallpaperRecord.getClass();
        value.getClass();
        wallpaperRecord.bitField0_ |= 4;
        wallpaperRecord.label_ = value;
    }

    public static void setWeight(WallpaperRecord wallpaperRecord, double value) {
        wallpaperRecord.bitField0_ |= 32;
        wallpaperRecord.weight_ = value;
    }

    public static void setSequence(WallpaperRecord wallpaperRecord, long value) {
        wallpaperRecord.bitField0_ |= 8;
        wallpaperRecord.sequence_ = value;
    }

    public static void setCreationTime(WallpaperRecord wallpaperRecord, long value) {
        wallpaperRecord.bitField0_ |= 1;
        wallpaperRecord.creationTime_ = value;
    }


    public static void clearSequence(WallpaperRecord wallpaperRecord) {
        // -9 clears only bit 8, as -33 clears only bit 32 in clearWeight.
        wallpaperRecord.bitField0_ &= -9;
        wallpaperRecord.sequence_ = 0;
    }



    public static void clearWeight(WallpaperRecord wallpaperRecord) {
        wallpaperRecord.bitField0_ &= -33;
        wallpaperRecord.weight_ = 0.0;
    }

    @Override
    public final Object d(int i) {
        // Codes that map to none of the listed cases throw UnsupportedOperationException.
        switch (MethodIndex.a[i - 1]) {
            case 1:
                return new WallpaperRecord();
            case 2:
                return new WallpaperRecordBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", "", "", "", "", "", ""};
                WallpaperRecord wallpaperRecord = DEFAULT_INSTANCE;
                return new dV0(wallpaperRecord, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field is read without the lock and again under it, so concurrent
                // first calls create a single LazyMessageParser.
                TU0 parser2 = parser;
                if (parser2 == null) {
                    synchronized (WallpaperRecord.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new LazyMessageParser(18);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getPackageName() {
        return this.packageName_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final boolean hasSequence() {
        // Presence comes only from the bit, so after setSequence(record, 0) hasSequence is true
        // while getSequence returns 0.
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasCreationTime(){
        return (this.bitField0_ & 1) != 0;

    }

    public final double getWeight() {
        return this.weight_;
    }

    public final boolean hasWeight() {
        return (this.bitField0_ & 32) != 0;
    }

    public final float getScale() {
        return this.scale_;
    }

    public final boolean hasScale() {
        return (this.bitField0_ & 16) != 0;
    }
}
