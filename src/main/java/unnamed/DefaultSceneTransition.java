package unnamed;

import android.view.ViewGroup;

/**
 * The transition SceneTransitions uses when the caller gives none. It runs no animations of its
 * own, so it has nothing to pause and no values to capture.
 */
public final class DefaultSceneTransition extends SceneTransition {
    @Override
    public final void pause(ViewGroup sceneRoot) {
    }

    @Override
    public final void captureValues(ViewGroup sceneRoot, boolean start) {
    }
}
