/*
 * Records how long tasks take, writing the results into the analytics session's metrics map keyed
 * by TaskType. onTaskStart stores an elapsed-realtime start. Success and failure compute the
 * milliseconds since that start and write a "task." entry, prefixed "s." or "f.". When a Renderer
 * is registered for the type, a "label." entry under the renderer's label is written as well.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class TaskTimingTracker implements TaskListener {
    public final AnalyticsSession sink;
    /**
     * Maps each TaskType to the Long elapsed-realtime millisecond value at which it last started.
     */
    public final HashMap startTimes;
    public final HashMap renderers;
    public final TimeSource clock;

    public TaskTimingTracker(AnalyticsSession sink, Set renderers, TimeSource clock) {
        this.sink = sink;
        this.startTimes = new HashMap();
        this.renderers = new HashMap();
        Iterator iter = renderers.iterator();
        while(iter.hasNext()) {
            Renderer renderer = (Renderer)iter.next();
            // Every renderer is stored under its own task type.
            this.renderers.put(renderer.taskType, renderer);
        }

        this.clock = clock;
    }

    public final void logLabelTiming(TaskType taskType, boolean isSuccess) {
        // A renderer must be registered for taskType, or reading its taskType throws
        // NullPointerException. Both callers check containsKey first.
        Renderer renderer = (Renderer)this.renderers.get(taskType);
        TaskType rendererType = renderer.taskType;
        if (this.startTimes.containsKey(rendererType)) {
            ((Jh) this.clock).getClass();
            // For example, a start at 1000 and a call at 1250 give an elapsed time of 250.
            long elapsed = SystemClock.elapsedRealtime() - (Long) this.startTimes.get(rendererType);
            String prefix;
            // A failure selects "f.", so the 250 ms example becomes "f.250".
            if (true != isSuccess) {
                prefix = "f.";
            } else {
                prefix = "s.";
            }
            // A renderer labelled "home" would produce the key "label.home".
            this.sink.metrics.put("label.".concat(((Renderer) this.renderers.get(taskType)).label), prefix + Long.toString(elapsed));
        }

    }

    @Override
    public final void onTaskCancel(String taskType) {
    }

    @Override
    public final void onTaskFailure(TaskType taskType, String name, Throwable t) {
        // With no recorded start, no task entry is written. The label step still runs, but it also
        // finds no start and writes nothing.
        if (this.startTimes.containsKey(taskType)) {
            ((Jh) this.clock).getClass();
            long elapsed = SystemClock.elapsedRealtime() - (Long) this.startTimes.get(taskType);
            // Here the String parameter name, not the TaskType, forms the metric key.
            this.sink.metrics.put("task." + name, "f." + Long.toString(elapsed));
        }

        if (this.renderers.containsKey(taskType)) {
            this.logLabelTiming(taskType, false);
        }

    }

    @Override
    public final void onTaskStart(String type, TaskType taskType) {
        ((Jh) this.clock).getClass();
        Long now = SystemClock.elapsedRealtime();
        // A second start for the same type overwrites the first. Entries stay after a task
        // finishes, so a later finish without a new start measures from the old start.
        this.startTimes.put(taskType, now);
    }

    @Override
    public final void onTaskSuccess(String taskType, TaskType type) {
        if (this.startTimes.containsKey(type)) {
            ((Jh) this.clock).getClass();
            long elapsed = SystemClock.elapsedRealtime() - (Long) this.startTimes.get(type);
            // In this method the String parameter named taskType supplies the metric name, and the
            // TaskType parameter is the lookup key.
            this.sink.metrics.put("task." + taskType, "s." + Long.toString(elapsed));
        }

        if (this.renderers.containsKey(type)) {
            this.logLabelTiming(type, true);
        }

    }

}
