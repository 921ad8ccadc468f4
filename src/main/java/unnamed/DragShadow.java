/*
 * Builds the shadow of a dragged view at scale 1.2 for kind 1 and 1 otherwise. It sizes the shadow
 * and draws the view with the same factor, so the picture fills the shadow exactly.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/** The drag shadow of a dragged view: kind 1 shows it a little larger, kind 0 as it is. */
public final class DragShadow extends View.DragShadowBuilder {
    public final int kind;
    private final float scale;

    public DragShadow(int kind, View view) {
        super(view);
        this.kind = kind;
        this.scale = kind == 1 ? 1.2f : 1f;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        View view = getView();
        // Truncates and keeps at least 1 px, so a view not yet laid out still gives a non-empty
        // shadow; e.g. a 100x50 view at 1.2 gives 120x60.
        int width = Math.max(1, (int) (view.getWidth() * scale));
        int height = Math.max(1, (int) (view.getHeight() * scale));
        outShadowSize.set(width, height);
        // Touch point at the centre keeps the shadow centred under the finger.
        outShadowTouchPoint.set(width / 2, height / 2);
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        // Scaling the canvas first makes the view's own coordinates fill the enlarged shadow.
        canvas.scale(scale, scale);
        getView().draw(canvas);
    }
}
