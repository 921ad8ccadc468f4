/*
 * Message class with a label string and an optional HO0 config, registered with XP0 through a
 * single default instance created at class load. Builders, parsing and the operation dispatch in w
 * all start from DEFAULT_INSTANCE. The setters are static and take the target message as their
 * first argument.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgyn;

public final class LabeledConfig extends XP0
{
    private static final LabeledConfig DEFAULT_INSTANCE;
    private static volatile uQ0 PARSER;
    /**
     * Bit 0x1 records that config_ has been set; getConfig does not consult it.
     */
    private int bitField0_;
    private HO0 config_;
    private String label_;
    
    static {
        XP0.s(LabeledConfig.class, DEFAULT_INSTANCE = new LabeledConfig());
    }
    
    public LabeledConfig() {
        // The label starts empty rather than null.
        this.label_ = "";
    }
    
    public static aP0 newBuilder() {
        return (aP0)DEFAULT_INSTANCE.g();
    }
    
    public static LabeledConfig getDefaultInstance() {
        return LabeledConfig.DEFAULT_INSTANCE;
    }
    
    public static LabeledConfig parseFrom(final GP0 byteString, final QP0 extensionRegistry) throws zzgyn {
        return (LabeledConfig)XP0.q(LabeledConfig.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }
    
    public static void setConfig(final LabeledConfig labeledConfig, final HO0 config_) {
        // A null config throws NullPointerException here, before any field changes.
        config_.getClass();
        labeledConfig.config_ = config_;
        labeledConfig.bitField0_ |= 0x1;
    }
    
    public static void setLabel(final LabeledConfig labeledConfig, final String label_) {
        // Rejects null like setConfig, but sets no presence bit.
        label_.getClass();
        labeledConfig.label_ = label_;
    }
    
    public final String getLabel() {
        return this.label_;
    }
    
    @Override
    public final Object w(final int n, final XP0 message) {
        // Each case answers one request keyed by the value Yf.w gives for n: 6 the shared parser,
        // 5 the default instance, 4 a new builder, 3 a new empty message, 2 a yQ0 built from the
        // default instance, 1 null, 0 the byte 1. Any other value throws
        // UnsupportedOperationException.
        switch (Yf.w(n)) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                uQ0 default_PARSER;
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // checked again under the class lock, so racing threads store only one WP0.
                if ((default_PARSER = LabeledConfig.PARSER) == null) {
                    synchronized (LabeledConfig.class) {
                        default_PARSER = LabeledConfig.PARSER;
                        if (default_PARSER == null) {
                            default_PARSER = new WP0();
                            LabeledConfig.PARSER = default_PARSER;
                        }
                    }
                }
                return default_PARSER;
            }
            case 5: {
                return LabeledConfig.DEFAULT_INSTANCE;
            }
            case 4: {
                return new aP0(LabeledConfig.DEFAULT_INSTANCE);
            }
            case 3: {
                return new LabeledConfig();
            }
            case 2: {
                return new yQ0(LabeledConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public final HO0 getConfig() {
        final HO0 config_ = this.config_;
        HO0 keysetHandle;
        // When no config is set, the getter returns HO0.A() rather than null.
        if (config_ == null) {
            keysetHandle = HO0.A();
        }
        else {
            keysetHandle = config_;
        }
        return keysetHandle;
    }
}
