package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Puts a drawable that was made off the main thread into its image view. */
public final class BitmapSetter implements Runnable {
    public final ImageView imageView;
    public final Drawable drawable;
    public final int kind;

    public BitmapSetter(ImageView imageView, Drawable drawable, int kind) {
        this.imageView = imageView;
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        imageView.setImageDrawable(drawable);
    }
}
