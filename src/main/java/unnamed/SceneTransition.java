package unnamed;

import android.view.ViewGroup;

/**
 * A transition that can be run on a scene root. SceneTransitions clones it before use, pauses
 * the ones already running on a root, and has it capture the root's values before and after the
 * change.
 */
public abstract class SceneTransition implements Cloneable {
    @Override
    public SceneTransition clone() {
        try {
            return (SceneTransition) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public abstract void pause(ViewGroup sceneRoot);

    public abstract void captureValues(ViewGroup sceneRoot, boolean start);
}
