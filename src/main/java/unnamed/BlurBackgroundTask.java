/*
 * Takes the icon's bitmap, makes a soft copy by shrinking and enlarging it, and cuts that copy
 * into four tiles. It then posts to the split layout so the views are changed on the main thread.
 * There the tiles replace the hidden icon and move apart, the guide lines, ring and circle shrink
 * or fade, and the option icons and rotating circle fade in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import zennotec.launcher.jarvis.R;

/**
 * When a home slot starts to be dragged: the Jarvis icon is blurred off the main thread and cut
 * into four quadrants, which then open up around the centre drop target. The drag's end puts
 * everything back (JarvisHomeFragment.onDrag).
 */
public final class BlurBackgroundTask implements Runnable {
    public final JarvisHomeFragment fragment;
    public final BitmapDrawable drawable;
    public final Context context;
    public final int index;

    public BlurBackgroundTask(JarvisHomeFragment fragment, BitmapDrawable drawable, Context context, int index) {
        this.fragment = fragment;
        this.drawable = drawable;
        this.context = context;
        this.index = index;
    }

    @Override
    public final void run() {
        Bitmap source = drawable.getBitmap();
        // Below 2 pixels on a side, one half would be 0 wide or high, and createBitmap would
        // throw.
        if (source == null || source.getWidth() < 2 || source.getHeight() < 2) {
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // Shrinking to an eighth and growing back smooths the picture out.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / 8), Math.max(1, h / 8), true);
        // For a 100×60 icon the small copy is 12×7 (Math.max keeps it at least 1×1), and this line
        // scales it back to 100×60 with filtering.
        Bitmap blurred = Bitmap.createScaledBitmap(small, w, h, true);
        // Each left or top half is w/2 or h/2 and each right or bottom part is the remainder, so
        // odd sizes still cover every pixel: a width of 101 splits into 50 and 51.
        final Bitmap[] quadrants = {
                Bitmap.createBitmap(blurred, 0, 0, w / 2, h / 2),
                Bitmap.createBitmap(blurred, w / 2, 0, w - w / 2, h / 2),
                Bitmap.createBitmap(blurred, 0, h / 2, w / 2, h - h / 2),
                Bitmap.createBitmap(blurred, w / 2, h / 2, w - w / 2, h - h / 2)};
        if (fragment.splitLayout != null) {
            // Posting to a view runs open on the main thread, where views may be changed.
            fragment.splitLayout.post(() -> open(quadrants));
        }
    }

    private void open(Bitmap[] quadrants) {
        // The fragment may have been removed while the blur ran; in that case its views are left
        // alone.
        if (!fragment.isAdded()) {
            return;
        }
        // Each tile moves 3% of the screen width on both axes: on a 1080-pixel screen, 3240 / 100
        // gives a gap of 32.
        int gap = JarvisHomeFragment.screenWidth * 3 / 100;
        fragment.splitTopLeft.setImageBitmap(quadrants[0]);
        fragment.splitTopRight.setImageBitmap(quadrants[1]);
        fragment.splitBottomLeft.setImageBitmap(quadrants[2]);
        fragment.splitBottomRight.setImageBitmap(quadrants[3]);
        fragment.splitLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the icon keeps its space while the tiles stand in for it.
        JarvisHomeFragment.jarvisIcon.setVisibility(View.INVISIBLE);
        // Every animation lasts 300 ms so the parts move together; the whole layout turns 45
        // degrees while the tiles move apart inside it.
        fragment.splitLayout.animate().rotation(45).setDuration(300);
        fragment.splitTopLeft.animate().translationX(-gap).translationY(-gap).setDuration(300);
        fragment.splitTopRight.animate().translationX(gap).translationY(-gap).setDuration(300);
        fragment.splitBottomLeft.animate().translationX(-gap).translationY(gap).setDuration(300);
        fragment.splitBottomRight.animate().translationX(gap).translationY(gap).setDuration(300);
        JarvisHomeFragment.lineCenterVertical.animate().scaleY(0.5f).setDuration(300);
        JarvisHomeFragment.lineCenterLeft.animate().scaleX(0.5f).setDuration(300);
        JarvisHomeFragment.lineBottom.animate().alpha(0.3f).setDuration(300);
        JarvisHomeFragment.lineTop.animate().alpha(0.3f).setDuration(300);
        JarvisHomeFragment.appsCircle.animate().alpha(0.3f).setDuration(300);
        fragment.splitOptionIcon.animate().alpha(1f).setDuration(300);
        fragment.splitSettingsIcon.animate().alpha(1f).setDuration(300);
        fragment.rotateCircle.animate().alpha(1f).setDuration(300);
        // This view animation starts alongside the alpha fade set on the line above, loaded with
        // the task's context.
        fragment.rotateCircle.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_anim));
    }
}
