package zennotec.launcher.jarvis.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A grid of widget cells, columns by rows. The cell size is worked out from the grid's size once it
 * is laid out (DispatchRunnable3 kind 7).
 */
public class DragDropWidgetGrid extends FrameLayout {
    /** The cells a widget spans unless it asks for more. */
    public static int defaultSpan = 1;
    public int columns = 4;
    public int rows = 4;
    public int cellWidth;
    public int cellHeight;

    public DragDropWidgetGrid(Context context) {
        super(context);
    }

    public DragDropWidgetGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
