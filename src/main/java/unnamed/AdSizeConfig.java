package unnamed;

/** The size an ad web view is created at. */
public interface AdSizeConfig {
}
