package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits for a scene root's next pre-draw to start its pending transition: the root leaves the
 * pending list, the transition joins the root's running list and captures the end values. If the
 * root is detached first, the pending transition is dropped.
 */
public final class SceneTransitionListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public SceneTransition transition;
    public ViewGroup sceneRoot;

    private void removeListeners() {
        this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final boolean onPreDraw() {
        removeListeners();
        if (!SceneTransitions.transitions.remove(this.sceneRoot)) {
            return true;
        }
        TransitionMap running = SceneTransitions.getRunningTransitions();
        ArrayList<SceneTransition> list = running.get(this.sceneRoot);
        if (list == null) {
            list = new ArrayList<>();
            running.put(this.sceneRoot, list);
        }
        list.add(this.transition);
        this.transition.captureValues(this.sceneRoot, false);
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        removeListeners();
        SceneTransitions.transitions.remove(this.sceneRoot);
    }
}
