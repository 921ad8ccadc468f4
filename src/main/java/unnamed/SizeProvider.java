package unnamed;

/** Tells the size of the ad slot views are placed in. */
public interface SizeProvider {
}
