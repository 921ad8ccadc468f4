package unnamed;

/**
 * An audience filter that can be switched on or off.
 */
public final class FlaggedFilter implements FilterMessage {
    public final int count;
    public final boolean enabled;

    public FlaggedFilter(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
