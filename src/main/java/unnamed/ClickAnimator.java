package unnamed;

/** Animates the view a native ad's 1.5-click is tracked on. */
public interface ClickAnimator {
}
