package unnamed;

/** The component a native ad is rendered from. */
public interface NativeAdComponent {
}
