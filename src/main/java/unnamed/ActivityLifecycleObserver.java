package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the whole app process, driven by how many activities are started and resumed.
 * Pause and stop are sent once nothing is resumed or started; the flags record that they were.
 */
public final class ActivityLifecycleObserver implements LifecycleOwner {
    public int startedCount;
    public int resumedCount;
    public boolean pauseRequested = true;
    public boolean stopRequested = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.registry;
    }
}
