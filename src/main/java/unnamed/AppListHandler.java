package unnamed;

/**
 * Kept by the app drawer in AllAppsFragment.sortHelper; nothing reads it back.
 */
public final class AppListHandler {
    public final int kind;

    public AppListHandler(int kind) {
        this.kind = kind;
    }
}
