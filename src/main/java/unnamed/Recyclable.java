package unnamed;

/** A listener a ListenerProvider hands out. */
public interface Recyclable {
}
