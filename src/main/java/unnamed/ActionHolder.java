/*
 * Holds a fixed config plus a mutable pending flag and a callback that starts out null.
 */
package unnamed;

public final class ActionHolder {
    public boolean pending;
    public final ConfigProvider config;
    public KeyCallback callback = null;

    public ActionHolder(ConfigProvider config) {
        this.config = config;
    }
}
