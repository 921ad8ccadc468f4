/*
 * Each frame paints a full-size gradient rectangle, then the particles, and onDraw asks for the
 * next frame while the view is visible. The shader is built in onSizeChanged from the five public
 * colour fields. Colour changes therefore show only after the next size change, unless a caller
 * replaces gradientShader and sets it on gradientPaint itself. Particle positions are randomised
 * on the first draw after each size change.
 */
package zennotec.launcher.jarvis.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * The home screen's moving background: a diagonal five-colour gradient (set from outside through
 * the public gradient fields) under slowly rising particles. The particles move while the view is
 * shown; their colour and speed come from setParticleColor and setParticleSpeedFactor.
 */
public class MotionBackgroundView extends View {
    private static final int PARTICLE_COUNT = 40;

    public int gradientColor1 = Color.BLACK;
    public int gradientColor2 = Color.BLACK;
    public int gradientColor3 = Color.BLACK;
    public int gradientColor4 = Color.BLACK;
    public int gradientColor5 = Color.BLACK;
    /**
     * Stays null until the first size change with a non-zero size; onDraw skips the gradient while
     * it is null.
     */
    public LinearGradient gradientShader;
    public final Paint gradientPaint = new Paint();

    private final Paint particlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] particleX = new float[PARTICLE_COUNT];
    private final float[] particleY = new float[PARTICLE_COUNT];
    private final float[] particleRadius = new float[PARTICLE_COUNT];
    private final float[] particleSpeed = new float[PARTICLE_COUNT];
    /**
     * Multiplies every particle's per-frame rise: 1.0 keeps the speeds from placeParticles, and 0
     * holds the particles still while frames keep being requested.
     */
    private float speedFactor = 1.0f;
    /**
     * Cleared on each size change, so the next draw spreads the particles over the new size.
     */
    private boolean particlesPlaced;

    public MotionBackgroundView(Context context) {
        super(context);
        particlePaint.setColor(Color.WHITE);
    }

    public MotionBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        particlePaint.setColor(Color.WHITE);
    }

    public void setParticleSpeedFactor(float factor) {
        this.speedFactor = factor;
    }

    public void setParticleColor(int color) {
        particlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built here when it could not be built before the first layout.
        if (w > 0 && h > 0) {
            // The gradient runs to 1.5 times the width and height, so the view's bottom-right
            // corner falls at about 0.67 of its length, in the blend between gradientColor4 and
            // gradientColor5.
            int[] colors = {gradientColor1, gradientColor2, gradientColor3, gradientColor4, gradientColor5, gradientColor5};
            float[] positions = {0f, 0.15f, 0.35f, 0.55f, 0.85f, 1f};
            gradientShader = new LinearGradient(0f, 0f, w * 1.5f, h * 1.5f, colors, positions, Shader.TileMode.CLAMP);
            gradientPaint.setShader(gradientShader);
            particlesPlaced = false;
        }
    }

    private void placeParticles(int w, int h) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            particleX[i] = random.nextFloat() * w;
            particleY[i] = random.nextFloat() * h;
            // Radius is 1 to 3 dp and speed is 0.1 to 0.4 dp per frame; on a density-2 screen, a
            // random draw of 0.5 gives a speed of (0.1 + 0.15) * 2 = 0.5 px per frame.
            particleRadius[i] = (1.0f + random.nextFloat() * 2.0f) * density;
            particleSpeed[i] = (0.1f + random.nextFloat() * 0.3f) * density;
        }
        particlesPlaced = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        if (gradientShader != null) {
            canvas.drawRect(0, 0, w, h, gradientPaint);
        }
        if (!particlesPlaced) {
            placeParticles(w, h);
        }
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            particleY[i] -= particleSpeed[i] * speedFactor;
            // A particle wraps once it is fully above the top edge and re-enters just below the
            // bottom at a new random x, so the count never changes.
            if (particleY[i] < -particleRadius[i]) {
                particleY[i] = h + particleRadius[i];
                particleX[i] = random.nextFloat() * w;
            }
            canvas.drawCircle(particleX[i], particleY[i], particleRadius[i], particlePaint);
        }
        // This check ends the loop: a hidden view is not drawn, so no further frame is requested,
        // and making it visible again invalidates it and restarts the loop.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
