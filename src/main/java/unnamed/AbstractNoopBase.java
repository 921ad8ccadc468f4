/*
 * Abstract request base that hands null to its parent and fixes a zero flag.
 */
package unnamed;

public abstract class AbstractNoopBase extends BaseRequest implements RequestContract {
    public static final int NO_FLAGS;

    protected AbstractNoopBase() {
        super(null);
    }

    static {
        NO_FLAGS = 0;
    }
}
