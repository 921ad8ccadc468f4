package unnamed;

/** A handle on a bound ads service. */
public interface ServiceHandle {
}
