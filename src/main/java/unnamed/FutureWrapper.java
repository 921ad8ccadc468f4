/*
 * Final subclass of AbstractResultFuture whose set and setException pass their argument straight
 * to the superclass.
 */
package unnamed;

public final class FutureWrapper extends AbstractResultFuture {

    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
