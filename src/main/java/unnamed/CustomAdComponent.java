package unnamed;

/** The component a custom native ad is rendered from. */
public interface CustomAdComponent {
}
