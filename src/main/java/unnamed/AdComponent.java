package unnamed;

/** The component a banner ad is rendered from. */
public interface AdComponent {
}
