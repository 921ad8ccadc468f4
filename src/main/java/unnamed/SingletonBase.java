/*
 * Single shared instance of SingletonBaseType, created when the class loads.
 */
package unnamed;

public final class SingletonBase extends SingletonBaseType {
    public static final SingletonBase INSTANCE = new SingletonBase();
}
