package unnamed;

/** The parameters an ad request session is made with. */
public interface RequestParameters {
}
