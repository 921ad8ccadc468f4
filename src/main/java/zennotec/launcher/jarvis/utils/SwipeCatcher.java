package zennotec.launcher.jarvis.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.GestureHandler;

/**
 * The home screen's swipe area. Every touch that reaches it goes to a gesture detector driven by
 * GestureHandler kind 2 (swipe up opens the panel, swipe down the search or the notifications).
 */
public class SwipeCatcher extends FrameLayout {
    public final Context context;
    private final GestureDetector gestureDetector;

    public SwipeCatcher(Context context) {
        this(context, null);
    }

    public SwipeCatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.gestureDetector = new GestureDetector(context, new GestureHandler(2, this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
