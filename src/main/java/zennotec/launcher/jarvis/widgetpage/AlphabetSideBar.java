/*
 * Builds 27 equal-height letter rows in the constructor, but handles touch on the bar as a whole
 * rather than per row. Each down or move maps the finger's y to a row index, and the listener is
 * told only when that index changes. Any other action resets the remembered index, so the next
 * touch reports again.
 */
package zennotec.launcher.jarvis.widgetpage;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LetterSelectedListener;

/**
 * A vertical bar of "#" and "A" to "Z" beside a list. Touching or sliding along it tells the
 * listener the letter under the finger, each letter once per touch.
 */
public class AlphabetSideBar extends LinearLayout {
    /**
     * The onTouchEvent index formula divides the bar's height by this array's length.
     */
    static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    LetterSelectedListener listener;
    /**
     * The row last reported during the current touch, or -1 between touches.
     */
    int lastIndex = -1;

    public AlphabetSideBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        for (String letter : LETTERS) {
            TextView text = new TextView(context);
            text.setText(letter);
            text.setTextColor(Color.LTGRAY);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            text.setGravity(Gravity.CENTER);
            // Height 0 with weight 1 gives each letter the same share of the bar, which the index
            // formula relies on.
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
    }

    public void setOnLetterSelectedListener(LetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // On a 540 px bar each row is 20 px, so y 105 gives 5.25, truncated to 5, which is
                // "E"; the clamp keeps a finger dragged past either end on "#" or "Z".
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != lastIndex) {
                    lastIndex = index;
                    if (listener != null) {
                        listener.onLetterSelected(LETTERS[index]);
                    }
                }
                return true;
            }
            default:
                lastIndex = -1;
                return true;
        }
    }
}
