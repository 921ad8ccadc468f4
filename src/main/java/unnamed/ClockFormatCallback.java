package unnamed;

/** Applies the clock format picked in the info widget's popup. */
public final class ClockFormatCallback {
    public final HomeWidgetFragment fragment;

    public ClockFormatCallback(HomeWidgetFragment fragment) {
        this.fragment = fragment;
    }

    public final void onFormatChosen(boolean twelveHour) {
        AppUtils.setUse12HourClock(fragment.context, twelveHour);
        fragment.widgetVisible = !twelveHour;
        // The clock shows the new format at once instead of on its next tick.
        if (fragment.refreshClockTask != null) {
            fragment.mainHandler.removeCallbacks(fragment.refreshClockTask);
            fragment.mainHandler.post(fragment.refreshClockTask);
        }
        SettingsRefresher.refreshClock(fragment.context);
    }
}
