package unnamed;

import android.widget.TextView;

import zennotec.launcher.jarvis.SplashActivity;

/**
 * Types {@code text} into a TextView one character at a time. Each {@link #start()} shows one more
 * character and, while characters remain, posts itself again (as an {@code ActionRunnable2} of kind
 * 28) on the splash screen's handler after the screen's current {@code typingDelay}.
 */
public final class TypewriterAnimator {
    public final SplashActivity activity;
    public final TextView textView;
    public final CharSequence text;
    public int charIndex;

    public TypewriterAnimator(SplashActivity activity, TextView textView, String text) {
        this.activity = activity;
        this.textView = textView;
        this.text = text;
    }

    public final void start() {
        textView.setText(text.subSequence(0, charIndex++));
        if (charIndex <= text.length()) {
            activity.handler.postDelayed(new ActionRunnable2(28, this), activity.typingDelay);
        }
    }
}
