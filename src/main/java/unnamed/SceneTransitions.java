/*
 * Starts a transition on a view group, with at most one pending start per root while that root
 * stays in the shared list. Any transitions already running on the root are paused. A clone of the
 * given transition, or of the default one, then captures values. Next the current scene's exit
 * runs and its tag is cleared, and a listener is hooked to both attach-state and pre-draw events
 * of the root. Running transitions per root live in a per-thread map held only weakly, so it is
 * rebuilt whenever it has been collected.
 */
package unnamed;

import android.view.ViewGroup;

import zennotec.launcher.jarvis.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SceneTransitions {
    public static final DefaultSceneTransition defaultTransition;
    public static final ThreadLocal<WeakReference<TransitionMap>> closeHandler;
    /**
     * Roots with a transition already started. beginTransition ignores a root while it is in this
     * list.
     */
    public static final ArrayList<ViewGroup> transitions;

    static {
        transitions = new ArrayList<ViewGroup>();
        defaultTransition = new DefaultSceneTransition();
        closeHandler = new ThreadLocal<WeakReference<TransitionMap>>();
    }

    public static void beginTransition(final ViewGroup viewGroup, final SceneTransition transition) {
        final ArrayList<ViewGroup> transitions = SceneTransitions.transitions;
        // A root already listed, or not yet laid out, is skipped, so repeated calls before the
        // listener runs have no effect.
        if (!transitions.contains(viewGroup) && viewGroup.isLaidOut()) {
            transitions.add(viewGroup);
            SceneTransition base;
            if (transition == null) {
                base = SceneTransitions.defaultTransition;
            }
            else {
                base = transition;
            }
            // Cloned so that captured values go into a private copy, not into the shared default
            // or the caller's transition.
            final SceneTransition clone = base.clone();
            // Pause transitions already running on this scene root
            final ArrayList<SceneTransition> runningTransitions = (ArrayList<SceneTransition>) getRunningTransitions().getOrDefault(viewGroup, null);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (SceneTransition running : runningTransitions) {
                    running.pause(viewGroup);
                }
            }
            // Values are captured before the current scene exits and its tag is cleared, so they
            // reflect the layout as it was.
            clone.captureValues(viewGroup, true);
            SceneUtils.exitScene(viewGroup.getTag(R.id.transition_current_scene));
            viewGroup.setTag(R.id.transition_current_scene, null);
            final SceneTransitionListener listener = new SceneTransitionListener();
            listener.transition = clone;
            listener.sceneRoot = viewGroup;
            viewGroup.addOnAttachStateChangeListener(listener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    public static TransitionMap getRunningTransitions() {
        final ThreadLocal<WeakReference<TransitionMap>> closeHandler = SceneTransitions.closeHandler;
        final WeakReference<TransitionMap> weakReference = closeHandler.get();
        if (weakReference != null) {
            final TransitionMap map = weakReference.get();
            if (map != null) return map;
        }
        // When the map is missing or collected, a fresh empty one is created and stored weakly for
        // this thread. Entries the old map held are lost.
        final TransitionMap map = new TransitionMap();
        closeHandler.set(new WeakReference<TransitionMap>(map));
        return map;
    }
}
