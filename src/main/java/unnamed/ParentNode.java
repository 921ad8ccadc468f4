package unnamed;

/**
 * The bandwidth estimate a track selector reads.
 */
public interface ParentNode {
}
