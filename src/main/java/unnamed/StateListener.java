package unnamed;

/**
 * Told when something becomes active or inactive, and enabled or disabled.
 */
public interface StateListener {
    void onActiveChanged(boolean active);

    void onEnabledChanged(boolean enabled);
}
