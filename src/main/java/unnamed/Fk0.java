package unnamed;

/** The data a gh0 listener gets once the ad loaded. */
public interface Fk0 {
}
