package unnamed;

import androidx.transition.Scene;

/**
 * Scene helpers for SceneTransitions.
 */
public abstract class SceneUtils {
    /** Exits the scene held in a root's current-scene tag, if there is one. */
    public static void exitScene(Object scene) {
        if (scene instanceof Scene) {
            ((Scene) scene).exit();
        }
    }
}
