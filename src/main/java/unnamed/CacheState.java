package unnamed;

/** Whether the ads SDK's cached state still matches the settings it was built from. */
public final class CacheState {
    public boolean upToDate = true;

    public final synchronized void setUpToDate(boolean upToDate) {
        this.upToDate = upToDate;
    }
}
