/*
 * Runs one activity lifecycle event against a ScreenTrackingHelper, chosen by type. A pause logs
 * the time and posts a PauseTimeoutRunnable on the owner's handler two seconds later. It keeps
 * that runnable in the dispatcher so a later resume can remove it. It also starts the session
 * timer task when session tracking is enabled. A resume logs the time and may restart the timer
 * from the resume timestamp. It then cancels any pending pause runnable, clears the background
 * flag and enabled, and updates the poll task while the app is enabled.
 */
package unnamed;

// Type 0 handles an activity pause, any other type an activity resume
public final class ActivityStateTask implements Runnable {

   public final int type;

   /**
    * Event time given by the caller. It is logged, passed to the PauseTimeoutRunnable on pause,
    * and used as the session start and tick time on resume.
    */
   public final long timestamp;

   public final ScreenTrackingHelper tracker;

   public ActivityStateTask(ScreenTrackingHelper tracker, long timestamp, int type) {
      this.type = type;
      this.timestamp = timestamp;
      this.tracker = tracker;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         ScreenTrackingHelper tracker = this.tracker;
         tracker.checkState();
         tracker.ensureHandler();
         MeasurementLogger logger = tracker.getLogger();
         long time = this.timestamp;
         Long boxedTime = time;
         logger.debug.log(boxedTime, "Activity paused, time");
         JobDispatcher dispatcher = tracker.checkRunnable;
         ScreenTrackingHelper owner = (ScreenTrackingHelper)dispatcher.owner;
         long now = System.currentTimeMillis();
         // The runnable receives both the wall-clock time at posting and the event timestamp.
         PauseTimeoutRunnable timeoutRunnable = new PauseTimeoutRunnable(dispatcher, now, time);
         // Stored so the resume branch can remove it from the handler before the 2000 ms delay
         // runs out.
         dispatcher.pendingRunnable = timeoutRunnable;
         owner.handler.postDelayed(timeoutRunnable, 2000L);
         if(((MeasurementApp)tracker.app).config.isSessionTrackingEnabled()) {
            tracker.timer.task.start();
         }
         return;
      }
      default: {
         ScreenTrackingHelper tracker = this.tracker;
         tracker.checkState();
         tracker.ensureHandler();
         MeasurementLogger logger = tracker.getLogger();
         long time = this.timestamp;
         Long boxedTime = time;
         logger.debug.log(boxedTime, "Activity resumed, time");
         MeasurementApp app = (MeasurementApp)tracker.app;
         // With SESSION_ON_RESUME on, the timer restarts if session tracking is enabled or
         // tracker.enabled is set. Otherwise the persisted background flag is checked in place of
         // enabled.
         boolean flagEnabled = app.config.isFlagEnabled(null, MeasurementFlags.SESSION_ON_RESUME);
         MeasurementConfig config = app.config;
         SessionState timer = tracker.timer;
         if(flagEnabled) {
            if(config.isSessionTrackingEnabled() || tracker.enabled) {
               ((ScreenTrackingHelper)timer.helper).checkState();
               timer.task.start();
               // Both the start and last-tick times are set to the resume timestamp, so timing
               // counts from this resume.
               timer.startedAtMillis = time;
               timer.lastTickMillis = time;
            }
         } else if(config.isSessionTrackingEnabled() || tracker.getSettings().backgroundFlag.get()) {
            ((ScreenTrackingHelper)timer.helper).checkState();
            timer.task.start();
            timer.startedAtMillis = time;
            timer.lastTickMillis = time;
         }
         JobDispatcher dispatcher = tracker.checkRunnable;
         ScreenTrackingHelper owner = (ScreenTrackingHelper)dispatcher.owner;
         owner.checkState();
         PauseTimeoutRunnable pendingRunnable = (PauseTimeoutRunnable)dispatcher.pendingRunnable;
         // Null when no pause has posted a runnable on this dispatcher, in which case there is
         // nothing to cancel.
         if(pendingRunnable != null) {
            owner.handler.removeCallbacks(pendingRunnable);
         }
         // Clearing both the flag and enabled means a later resume restarts the timer only if
         // session tracking is enabled, unless something sets them again.
         owner.getSettings().backgroundFlag.set(false);
         owner.checkState();
         owner.enabled = false;
         PollTask engagementTracker = tracker.pollRunnable;
         ((ScreenTrackingHelper)engagementTracker.owner).checkState();
         BaseHelper engagementOwner = (ScreenTrackingHelper)engagementTracker.owner;
         // The poll task is updated with false and the current time only while the app reports
         // itself enabled.
         if(((MeasurementApp)engagementOwner.app).isEnabled()) {
            engagementTracker.update(false, System.currentTimeMillis());
         }
         return;
      }
      }
   }
}
