package unnamed;

/** The images of a native ad an ad web view is created with. */
public interface NativeAdImage {
}
