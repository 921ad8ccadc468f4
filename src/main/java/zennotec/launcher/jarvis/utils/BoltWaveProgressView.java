/*
 * Draws a bolt-shaped gauge. onSizeChanged builds the bolt outline for each new size. onDraw
 * builds a filled wave shape from progress and waveOffset, clips it to the bolt, then strokes the
 * outline on top. setProgress and setWaveColor only store state and invalidate. The animation task
 * is posted on attach and removed on detach, so it runs only while the view is in a window.
 */
package zennotec.launcher.jarvis.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.UiRunnable;

/**
 * A lightning-bolt shaped progress indicator: the bolt fills from the bottom up to the progress
 * (0 to 100), with a moving wave on the fill's surface. While attached, UiRunnable kind 7
 * advances waveOffset by waveSpeed and redraws about every 16 ms.
 */
public class BoltWaveProgressView extends View {
    /**
     * The phase, in radians, added to the sine in onDraw; adding 2π shifts the wave by exactly one
     * view width.
     */
    public float waveOffset;
    /**
     * At 0.15 per step, one full wave period takes about 42 steps (2π / 0.15 ≈ 41.9).
     */
    public float waveSpeed = 0.15f;

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path boltPath = new Path();
    private final Path wavePath = new Path();
    private final UiRunnable waveTask = new UiRunnable(7, this);
    private int progress;

    public BoltWaveProgressView(Context context) {
        this(context, null);
    }

    public BoltWaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        wavePaint.setStyle(Paint.Style.FILL);
        setWaveColor(Color.WHITE);
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        outlinePaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped so the fill level stays inside the view: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(waveTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The repeating task is removed before detaching, so a view that has left the window stops
        // being redrawn.
        removeCallbacks(waveTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boltPath.reset();
        // Six points, as fractions of width and height, form the bolt; the path is rebuilt on
        // every size change so the shape scales with the view.
        boltPath.moveTo(w * 0.60f, 0);
        boltPath.lineTo(w * 0.15f, h * 0.55f);
        boltPath.lineTo(w * 0.48f, h * 0.55f);
        boltPath.lineTo(w * 0.38f, h);
        boltPath.lineTo(w * 0.85f, h * 0.42f);
        boltPath.lineTo(w * 0.52f, h * 0.42f);
        boltPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The surface height measured from the top: with h 200 and progress 25, level is 200 - 50
        // = 150, so the bottom quarter fills.
        float level = h - h * progress / 100f;
        // The wave amplitude is 3% of the height, 6 px for h 200, so near progress 0 or 100 part
        // of the wave passes beyond the view's edges.
        float amplitude = h * 0.03f;
        wavePath.reset();
        wavePath.moveTo(0, h);
        wavePath.lineTo(0, level);
        // Samples every 4 px across the width; the closing lineTo(w, h) still ends the shape at
        // the right edge when w is not a multiple of 4.
        for (int x = 0; x <= w; x += 4) {
            wavePath.lineTo(x, level + amplitude * (float) Math.sin(x * 2 * Math.PI / w + waveOffset));
        }
        wavePath.lineTo(w, h);
        wavePath.close();
        canvas.save();
        // The clip makes the wave show only inside the bolt; save and restore drop the clip before
        // the outline is stroked.
        canvas.clipPath(boltPath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
        canvas.drawPath(boltPath, outlinePaint);
    }
}
