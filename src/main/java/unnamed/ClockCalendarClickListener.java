/*
 * Handles three taps on the zoomed-in calendar, chosen by kind: closing it, or opening the clock
 * or calendar app. Closing clears the shared AppUtils zoom flag, removes the fragment through its
 * parent's child manager and hides the home screen's shared fragments container. Each launch
 * catches ActivityNotFoundException, so a missing clock app is ignored and a missing calendar app
 * shows a toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import zennotec.launcher.jarvis.R;

/**
 * The zoomed-in calendar: 0 a tap on its background closes it, 1 the clock icon opens the clock
 * app, 2 the calendar icon opens the calendar app at today.
 */
public final class ClockCalendarClickListener implements View.OnClickListener {
    public final ClockCalendarFragment fragment;
    public final int kind;

    public ClockCalendarClickListener(ClockCalendarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Cleared first, so the flag reads false even when the fragment is already
                // detached and no removal runs.
                AppUtils.calendarZoomedIn = false;
                Fragment parent = fragment.getParentFragment();
                if (parent != null && fragment.isAdded()) {
                    // commitAllowingStateLoss lets the removal go through after the host saved its
                    // state, where commit would throw.
                    parent.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                if (JarvisHomeFragment.fragmentsContainer != null) {
                    JarvisHomeFragment.fragmentsContainer.setVisibility(View.GONE);
                }
                return;
            }
            case 1:
                try {
                    fragment.startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
                } catch (ActivityNotFoundException e) {
                    // No clock app.
                }
                return;
            // Any kind other than 0 or 1 lands here.
            default: {
                // Calendar provider URI with path time/<current millis>, which calendar apps open
                // at that moment.
                Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
                ContentUris.appendId(builder, System.currentTimeMillis());
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW).setData(builder.build()));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.mContext, R.string.no_calendar_app_found, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
