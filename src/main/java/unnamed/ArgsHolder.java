package unnamed;

/**
 * Passes a store's current value on to the transform it wraps.
 */
public final class ArgsHolder implements BinaryOperation {
    public final BinaryOperation transform;
    public final Object completion;

    public ArgsHolder(BinaryOperation transform, Object completion) {
        this.transform = transform;
        this.completion = completion;
    }

    /** Runs the transform on value; returns its result or the suspension marker. */
    @Override
    public Object invoke(Object value, Object continuation) {
        return this.transform.invoke(value, continuation);
    }
}
