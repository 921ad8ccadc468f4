/*
 * Keeps a set of Lifecycle2 observers. On addObserver it immediately tells the new observer the
 * current state: onDestroy if destroyed, else onStart if started, else onStop. The default
 * constructor's set holds observers weakly through a WeakHashMap, so registering an observer does
 * not keep it alive.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements ObserverRegistry {
    public final Object observers;
    public boolean started;
    public boolean destroyed;

    public LifecycleObserverSet() {
        this.observers = Collections.newSetFromMap(new WeakHashMap());
    }

    public LifecycleObserverSet(String value, boolean started, boolean destroyed) {
        this.started = started;
        this.observers = value;
        this.destroyed = destroyed;
    }

    @Override
    public final void removeObserver(Lifecycle2 observer) {
        ((Set) this.observers).remove(observer);
    }

    @Override
    public final void addObserver(Lifecycle2 observer) {
        ((Set) this.observers).add(observer);
        if (this.destroyed) {
            observer.onDestroy();
        } else if (this.started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }
}
