/*
 * Abstract request base whose constructor always hands null to the parent constructor.
 */
package unnamed;

public abstract class AbstractBaseRequest extends BaseRequest implements Disposable {
    public static final int DEFAULT_VALUE = 0;

    protected AbstractBaseRequest() {
        super(null);
    }
}
