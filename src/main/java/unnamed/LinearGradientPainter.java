/*
 * Draws a three-colour linear gradient band along the segment from (startX, startY) to endPoint.
 * The band is built as a rectangle in a local frame whose x axis runs along the segment. It is
 * mapped to the canvas by the caller's matrix combined with a translation to the start point and a
 * rotation from computeAngle. The colours come from the GradientState and are copied into a shared
 * static buffer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearGradientPainter extends ShaderEffect {
    public final FloatPoint endPoint;
    public final float startX;
    public final float startY;

    public LinearGradientPainter(FloatPoint endPoint, float startX, float startY) {
        this.endPoint = endPoint;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void draw(Matrix matrix, GradientState gradientState, int width, Canvas canvas) {
        FloatPoint floatPoint = this.endPoint;
        float endY = floatPoint.y;
        float startY = this.startY;
        float endX = floatPoint.x;
        float startX = this.startX;
        // Segment length sets the band's extent along local x. For example, start (0,0) and end
        // (3,4) give a rect from x 0 to 5.
        float length = (float) Math.hypot((double) (endY - startY), (double) (endX - startX));
        RectF rect = new RectF(0.0f, 0.0f, length, 0.0f);
        // transform is an inherited Matrix reused on every call; set() overwrites it, so nothing
        // from a previous draw carries over.
        Matrix transform = this.transform;
        transform.set(matrix);
        // Pre-concatenation means a point is rotated first, then moved to the start point, then
        // mapped by the caller's matrix.
        transform.preTranslate(startX, startY);
        transform.preRotate(computeAngle());
        gradientState.getClass();
        // width is the band's thickness. The rect grows downward by it and is then shifted up, so
        // it covers y from -width to 0. With width 10, bottom becomes 10, and the offset gives top
        // -10, bottom 0.
        float height = (float) width;
        rect.bottom += height;
        rect.offset(0.0f, -height);
        // The static buffer is shared by all painters and overwritten with this state's three
        // colours on every draw, immediately before the shader is built from it.
        int[] colors = GradientState.colorBuffer;
        colors[0] = gradientState.startColor;
        colors[1] = gradientState.middleColor;
        colors[2] = gradientState.endColor;
        Paint paint = (Paint) gradientState.paint;
        float left = rect.left;
        float top = rect.top;
        // Start and end share the x coordinate, so the gradient runs across the band's thickness
        // rather than along the segment; CLAMP holds the end colours outside that span.
        Shader linearGradient = new LinearGradient(
                left,
                top,
                left,
                rect.bottom,
                colors,
                GradientState.colorStops,
                Shader.TileMode.CLAMP
        );
        paint.setShader(linearGradient);
        // save and restore confine the concatenated transform to this one rectangle.
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public final float computeAngle() {
        FloatPoint floatPoint = this.endPoint;
        // The result lies between -90 and 90 degrees; for example, start (0,0) and end (1,1) give
        // atan(1), which is 45.
        return (float) Math.toDegrees(Math.atan((double) ((floatPoint.y - this.startY) / (floatPoint.x - this.startX))));
    }
}
