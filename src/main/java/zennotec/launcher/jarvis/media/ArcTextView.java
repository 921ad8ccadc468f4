/*
 * Writes the view's text along the top half of an oval, using the view's own paint and current
 * text colour.
 */
package zennotec.launcher.jarvis.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose text is written centred along an upward arc (the upper half of an oval filling the view). */
public class ArcTextView extends TextView {
    private final Path arc = new Path();
    private final RectF oval = new RectF();

    public ArcTextView(Context context) {
        super(context);
    }

    public ArcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size serves as the margin, so glyphs stay inside the view.
        float inset = paint.getTextSize();
        // The oval is twice the view's height, so its upper half is the part that fits.
        oval.set(inset, inset, getWidth() - inset, 2 * getHeight() - inset);
        arc.reset();
        // Runs from 180 degrees on the left over the top, so the text reads left to right; centre
        // alignment puts it at the arc's middle.
        arc.addArc(oval, 180f, 180f);
        canvas.drawTextOnPath(getText().toString(), arc, 0f, 0f, paint);
    }
}
