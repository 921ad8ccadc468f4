package unnamed;

/**
 * Switches of the ads SDK.
 */
public final class AdSwitches {
    /** Whether ads may be requested on a background thread. */
    public static final AdSwitch backgroundLoad = new AdSwitch("gads:load_in_background:enabled", false);

    private AdSwitches() {
    }
}
