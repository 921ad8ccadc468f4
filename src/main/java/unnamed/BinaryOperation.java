package unnamed;

public interface BinaryOperation extends Mq {
    /**
     * Takes two arguments and returns a result, all as untyped Objects.
     */
    Object invoke(Object obj, Object obj2);
}
