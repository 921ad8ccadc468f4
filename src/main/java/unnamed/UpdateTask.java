package unnamed;

import java.util.Locale;

/**
 * The info widget's stopwatch tick: while it runs, the elapsed time shows as HH:mm:ss and the
 * ring around the clock marks the second; it repeats every second.
 */
public final class UpdateTask implements Runnable {
    public final HomeWidgetFragment fragment;

    public UpdateTask(HomeWidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeWidgetFragment widget = this.fragment;
        if (!widget.updatePending || widget.stopWatchText == null) {
            return;
        }
        long elapsed = widget.lastUpdateMillis + (System.currentTimeMillis() - widget.lastTickMillis);
        long seconds = elapsed / 1000L;
        widget.stopWatchText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
        if (widget.visualizerView != null) {
            widget.visualizerView.setCurrentIndex((int) (seconds % 60));
        }
        widget.tickCount++;
        widget.delayedHandlerInstance.postDelayed(this, 1000L);
    }
}
