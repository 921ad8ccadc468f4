package unnamed;

/**
 * Small shared helpers.
 */
public abstract class AnimationHelper {
    /** Final state of a view that leaves its parent. */
    public static final int REMOVED = -1;

    /** Brings view to a final state: REMOVED takes it out of its parent, else a visibility. */
    public static void animate(int finalState, android.view.View view) {
        if (finalState == REMOVED) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view.setVisibility(finalState);
        }
    }

    /** Joins the parts into one string. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
