package unnamed;

/**
 * Callback for a settings control that reports either a selected index or an on/off toggle.
 */
public interface SettingsCallback {
    void onSelect(int index);

    void onToggle(boolean enabled);
}
