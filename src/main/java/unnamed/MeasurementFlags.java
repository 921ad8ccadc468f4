/*
 * Each flag's key is resolved by MeasurementConfig.getFlag, optionally prefixed by an app id,
 * against per-app overrides.
 */
package unnamed;

/**
 * The measurement settings these classes read.
 */
public final class MeasurementFlags {
    public static final MeasurementFlag SESSION_ON_RESUME = new MeasurementFlag("measurement.session.on_resume", Boolean.FALSE);
    public static final MeasurementFlag TRIGGER_REGISTRATION = new MeasurementFlag("measurement.trigger_registration", Boolean.FALSE);
    /**
     * With a null default, isFlagEnabled returns false unless an override sets Boolean.TRUE.
     */
    public static final MeasurementFlag CONFIG_FLAG = new MeasurementFlag("measurement.config", null);

    private MeasurementFlags() {
    }
}
