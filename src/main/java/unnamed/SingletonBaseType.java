package unnamed;

/**
 * Base of SingletonBase.
 */
public abstract class SingletonBaseType {
}
