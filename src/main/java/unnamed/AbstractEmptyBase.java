/*
 * Abstract base that passes a fixed flag of zero to its indexed superclass.
 */
package unnamed;

public abstract class AbstractEmptyBase extends AbstractIndexedBase implements BaseContract {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected AbstractEmptyBase() {
        super(DEFAULT_FLAG);
    }
}
