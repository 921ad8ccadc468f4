/*
 * Reports a click on a watched view to analytics, then stops watching that view. The public fields
 * clickedView, clickId and clickStartTime must be set before the click. onClick checks the clicked
 * view against the weak reference and sends an event with the id and the milliseconds elapsed
 * since the start time. It then clears the id and start time and detaches itself from the view.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ClickTracker implements View.OnClickListener {
    public ClickAnimator clickAnimator;
    public String clickId;
    public Long clickStartTime;
    public WeakReference clickedView;
    public ClickTarget clickTarget;

    public final TimeSource timeSource;
    public final Analytics analytics;

    public ClickTracker(Analytics analytics, TimeSource timeSource) {
        this.analytics = analytics;
        this.timeSource = timeSource;
    }

    @Override
    public final void onClick(View view) {
        Reference weakRef = clickedView;
        long endTime;
        // This is an identity test. A click on any other view, or after the reference is cleared
        // or its view collected, does nothing.
        if (weakRef != null && weakRef.get() == view) {

            if (clickId != null && clickStartTime != null) {
                HashMap eventData = new HashMap();
                eventData.put("id", clickId);
                ((DefaultTimeSource) timeSource).getClass();
                // Elapsed time comes from System.currentTimeMillis. For example, start 1000 and
                // now 1750 give the string "750".
                endTime = System.currentTimeMillis() - clickStartTime;

                String duration = String.valueOf(endTime);
                eventData.put("time_interval", duration);
                eventData.put("messageType", "onePointFiveClick");

                analytics.track(eventData);
            }


            // These are cleared whether or not an event was sent, so the same id and start time
            // are never reported twice.
            clickId = null;
            clickStartTime = null;

            Reference oldView = clickedView;
            if (oldView != null) {
                View targetView = (View) oldView.get();
                // If the view has already been collected, nothing is detached and clickedView
                // keeps the empty reference.
                if (targetView != null) {
                    targetView.setClickable(false);
                    targetView.setOnClickListener(null);
                    clickedView = null;
                }
            }
        }

    }
}
