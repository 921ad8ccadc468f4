package unnamed;

/** A result an ads service hands its listeners. */
public interface ResultValue {
}
