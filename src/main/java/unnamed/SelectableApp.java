package unnamed;

/**
 * One row of the "select app" picker: the app, its storage line and whether it is ticked.
 */
public class SelectableApp {
    public final String label;
    public final String packageName;
    public final String className;
    public final String userId;
    public final String entryString;
    public boolean selected;

    public SelectableApp(String label, String packageName, String className, String userId, String entryString, boolean selected) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.userId = userId;
        this.entryString = entryString;
        this.selected = selected;
    }
}
