package unnamed;

import android.view.View;

import zennotec.launcher.jarvis.activities.ParallaxPreviewActivity;

/**
 * Background start of ParallaxPreviewActivity (kind 0): the photo and its depth map are fetched
 * and handed to the renderer, then the progress view is hidden.
 */
public final class InitTask implements Runnable {
    public final ParallaxPreviewActivity activity;
    public final int kind;

    public InitTask(ParallaxPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.renderer.setImages(activity.originalUrl, activity.depthUrl);
        activity.runOnUiThread(() -> activity.progressBar.setVisibility(View.GONE));
    }
}
