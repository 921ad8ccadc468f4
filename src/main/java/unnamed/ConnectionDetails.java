package unnamed;

/** Describes an open connection to an ads service. */
public interface ConnectionDetails {
}
