package unnamed;

/** Details an ad adapter reports about the loaded ad. */
public interface AdDetails {
}
