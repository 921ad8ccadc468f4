package unnamed;

import android.widget.TextView;

/** Types a text into a TextView one character at a time, from index on. */
public final class TypingText implements Runnable {
    public TextView textView;
    public String text;
    public int index;
    /** Pause between two characters, in milliseconds. */
    public long delay = 25L;

    public final void start() {
        textView.removeCallbacks(this);
        textView.post(this);
    }

    @Override
    public final void run() {
        if (text == null || index > text.length()) {
            return;
        }
        textView.setText(text.substring(0, index));
        index++;
        if (index <= text.length()) {
            textView.postDelayed(this, delay);
        }
    }
}
