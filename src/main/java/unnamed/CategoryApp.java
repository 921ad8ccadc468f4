package unnamed;

/**
 * One app of a category, as stored in "APP_PACK//package##class[##user[##extra]]" lines. userId is
 * the stored user handle text (null when none was stored), extra any trailing field.
 */
public class CategoryApp {
    public String packageName;
    public String className;
    public String userId;
    public String extra;
}
