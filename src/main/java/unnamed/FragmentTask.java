/*
 * Starts a run at most once: it sets updatePending, stamps lastTickMillis as the start, switches
 * the icon to pause and queues updateTask on the handler.
 */
package unnamed;

import zennotec.launcher.jarvis.R;

/** Starts the info widget's stopwatch (kind 0): the tick begins and the button shows pause. */
public final class FragmentTask implements Runnable {
    public final HomeWidgetFragment fragment;
    public final int kind;

    public FragmentTask(HomeWidgetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HomeWidgetFragment widget = this.fragment;
        // Already running; going on would reset lastTickMillis and lose the elapsed time.
        if (widget.updatePending) {
            return;
        }
        widget.updatePending = true;
        widget.lastTickMillis = System.currentTimeMillis();
        if (widget.stopWatchPlayPauseIcon != null) {
            widget.stopWatchPlayPauseIcon.setImageResource(R.drawable.stopwatch_pause);
        }
        // Removing before posting leaves one queued updateTask even if an earlier post was still
        // waiting.
        widget.delayedHandlerInstance.removeCallbacks(widget.updateTask);
        widget.delayedHandlerInstance.post(widget.updateTask);
    }
}
