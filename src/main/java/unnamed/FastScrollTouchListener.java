/*
 * Maps a touch on the letter column to a letter by its share of the column's height, then scrolls
 * the picker's list so that letter's first app sits at the top.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import zennotec.launcher.jarvis.settings.AppPickerActivity;

/**
 * Dragging along the app picker's letter column scrolls the list to the first app of the letter
 * under the finger.
 */
public final class FastScrollTouchListener implements View.OnTouchListener {
    public final AppPickerActivity activity;
    public final String[] letters;

    public FastScrollTouchListener(AppPickerActivity activity, String[] letters) {
        this.activity = activity;
        this.letters = letters;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Only down and move scroll; an up is reported as handled and any other action as not
        // handled.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP;
        }
        if (view.getHeight() <= 0 || activity.adapter == null) {
            return true;
        }
        // With height 260 and 26 letters, y 135 gives 13.5, cut to 13; the clamp keeps a finger
        // above or below the column on the first or last letter.
        int index = (int) (event.getY() / view.getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        int position = activity.adapter.getPositionForLetter(letters[index]);
        if (position != -1) {
            ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
        return true;
    }
}
