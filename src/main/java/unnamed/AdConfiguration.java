package unnamed;

/** The ad configuration a request session or web view works with. */
public interface AdConfiguration {
}
