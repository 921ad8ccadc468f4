/*
 * Message class holding an int code, a long timestamp and a GP0 payload, registered with XP0
 * through one default instance created at class load. Its w method answers the same operation
 * cases as LabeledConfig, but returns an Ae0 builder for case 4.
 */
package unnamed;

public final class TimedPayload extends XP0
{
    private static final TimedPayload DEFAULT_INSTANCE;
    private static volatile uQ0 PARSER;
    private int bitField0_;
    private int code_;
    private long timestamp_;
    private GP0 payload_;
    
    static {
        XP0.s(TimedPayload.class, DEFAULT_INSTANCE = new TimedPayload());
    }
    
    public TimedPayload() {
        // The payload starts as GP0.b rather than null.
        this.payload_ = GP0.b;
    }
    
    @Override
    public final Object w(final int n, final XP0 message) {
        switch (Yf.w(n)) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                uQ0 default_PARSER;
                // The parser is created lazily, once, under the class lock; the volatile field
                // makes the stored instance visible to other threads.
                if ((default_PARSER = TimedPayload.PARSER) == null) {
                    synchronized (TimedPayload.class) {
                        default_PARSER = TimedPayload.PARSER;
                        if (default_PARSER == null) {
                            default_PARSER = new WP0();
                            TimedPayload.PARSER = default_PARSER;
                        }
                    }
                }
                return default_PARSER;
            }
            case 5: {
                return TimedPayload.DEFAULT_INSTANCE;
            }
            case 4: {
                return new Ae0(TimedPayload.DEFAULT_INSTANCE);
            }
            case 3: {
                return new TimedPayload();
            }
            case 2: {
                // The object array passed to yQ0 here has five entries, one of them wa0.v.
                return new yQ0(TimedPayload.DEFAULT_INSTANCE, "", new Object[] { "", "", wa0.v, "", "" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
