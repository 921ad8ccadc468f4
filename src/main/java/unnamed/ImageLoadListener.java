package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import zennotec.launcher.jarvis.settings.ThemePreviewActivity;

/**
 * A Glide bitmap target of several screens, told apart by kind. Kind 3: the theme preview's
 * thumbnail, shown blurred behind the page. Kinds 0 to 2 belong to the wallpaper screens
 * (LiveWallpaperPreview, ParallaxWallpaperActivity, ParallaxWallpaperFragment).
 */
public final class ImageLoadListener extends CustomTarget<Bitmap> {
    public final int kind;
    public final Object owner;

    public ImageLoadListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        switch (kind) {
            case 3: {
                ThemePreviewActivity activity = (ThemePreviewActivity) owner;
                if (activity.isFinishing() || activity.blurredBackground == null) {
                    return;
                }
                // A tiny copy stretched back up over the page reads as a blur.
                int w = Math.max(1, resource.getWidth() / 16);
                int h = Math.max(1, resource.getHeight() / 16);
                activity.blurredBackground.setImageBitmap(Bitmap.createScaledBitmap(resource, w, h, true));
                return;
            }
            case 0:
            case 1:
            case 2:
                // The wallpaper's thumbnail gives the launcher colours (TaskDispatcher 13, 15, 16).
                new Palette.Builder(resource).generate(new TaskDispatcher(kind == 0 ? 13 : kind + 14, this));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
