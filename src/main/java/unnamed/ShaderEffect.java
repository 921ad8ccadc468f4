package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A shadow drawing step. Subclasses draw with the given shadow colours and paint, and use
 * transform as their working matrix.
 */
public abstract class ShaderEffect {
    public final Matrix transform = new Matrix();

    public abstract void draw(Matrix matrix, GradientState gradientState, int width, Canvas canvas);
}
