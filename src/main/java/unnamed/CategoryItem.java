package unnamed;

/**
 * A category offered for selection: its shown name, its fixed key, and whether it is ticked.
 */
public class CategoryItem {
    public final String name;
    public final String key;
    public boolean selected;

    public CategoryItem(String name, String key) {
        this.name = name;
        this.key = key;
    }
}
