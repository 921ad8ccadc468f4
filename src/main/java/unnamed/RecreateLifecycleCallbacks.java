/*
 * Registered as activity lifecycle callbacks, it follows one activity instance by identity and by
 * hash code. Started and destroyed events set flags for that instance only; once destroyed is seen
 * without a start, each pause tries queueStop, which checks through reflection that the paused
 * activity carries the recorded token and hash, then posts the stop call at the front of the main
 * handler's queue. stopQueued keeps this to one success.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated below API 28. If the old instance is destroyed before it
 * was started again, its pending stop is queued by hand when it pauses, so it is not left
 * without onStop.
 */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    /**
     * Kept because the activity field is cleared on destroy; the hash still identifies the old
     * instance when it later pauses.
     */
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The flags are tested first so the reflective work runs only after the old instance is
        // destroyed, has not started again and has no stop queued yet.
        if (this.destroyed && !this.stopQueued && !this.started && queueStop(activity)) {
            this.stopQueued = true;
            this.currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }

    /** Queues performStopActivity for the old instance, if this pause is that instance's. */
    private boolean queueStop(Activity paused) {
        try {
            Object token = ActivityRecreateHelper.lifecycleObjField.get(paused);
            if (token != this.currentlyRecreatingToken || paused.hashCode() != this.recreatingHashCode) {
                return false;
            }
            Object activityThread = ActivityRecreateHelper.recordField.get(paused);
            // Posted at the front of the queue so the stop runs ahead of other pending main-thread
            // messages.
            ActivityRecreateHelper.mainHandler.postAtFrontOfQueue(() -> {
                try {
                    // Uses the four-argument form when that method was found, otherwise the
                    // three-argument one.
                    if (ActivityRecreateHelper.instanceField != null) {
                        ActivityRecreateHelper.instanceField.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        ActivityRecreateHelper.tokenField.invoke(activityThread, token, false);
                    }
                } catch (Throwable ignored) {
                }
            });
            return true;
        } catch (Throwable t) {
            // Any reflection error means no stop is queued; stopQueued stays false, so a later
            // pause tries again.
            return false;
        }
    }
}
