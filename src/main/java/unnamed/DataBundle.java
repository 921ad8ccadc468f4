package unnamed;

/**
 * Input or output data of a piece of work.
 */
public final class DataBundle {
}
