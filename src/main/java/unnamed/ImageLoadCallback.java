package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of a contact photo (kind 1): the loaded bitmap goes into imageView; while loading,
 * on failure (no photo) and when cleared, placeholderView shows the request's placeholder.
 */
public final class ImageLoadCallback extends CustomTarget<Bitmap> {
    public final Object owner;
    public final ImageView placeholderView;
    public final ImageView imageView;
    public final int kind;

    public ImageLoadCallback(Object owner, ImageView placeholderView, ImageView imageView, int kind) {
        this.owner = owner;
        this.placeholderView = placeholderView;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        placeholderView.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        placeholderView.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        placeholderView.setImageDrawable(placeholder);
    }
}
