package unnamed;

/** How ad overlays are placed; policyConfig says whether the policy validator overlay is on. */
public final class OverlaySettings {
    public final PolicyConfig policyConfig;

    public OverlaySettings(PolicyConfig policyConfig) {
        this.policyConfig = policyConfig;
    }

    public static final class PolicyConfig {
        public final boolean enabled;

        public PolicyConfig(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
