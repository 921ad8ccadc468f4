/*
 * Two Kotlin Lambda objects, both built with 13 and kept as static constants; the class adds
 * nothing beyond the Lambda base.
 */
package unnamed;

public final class FontLoader extends kotlin.jvm.internal.Lambda {
    public static final FontLoader primaryInstance;
    public static final FontLoader secondaryInstance;

    public FontLoader(int key) {
        super(key);
    }

    static {
        FontLoader primary = new FontLoader(13);
        FontLoader secondary = new FontLoader(13);
        secondaryInstance = secondary;
        primaryInstance = primary;
    }
}
