/*
 * A Glide request listener that ties the weather icon's visibility to the outcome of the icon's
 * load: INVISIBLE when loading fails, VISIBLE once the drawable is ready.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** The info widget's weather icon: shown once loaded, hidden when it cannot be loaded. */
public final class ImageLoadListener2 implements RequestListener<Drawable> {
    public final HomeWidgetFragment fragment;

    public ImageLoadListener2(HomeWidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The fragment's weatherIcon may be null, and then the outcome leaves nothing to change.
        if (fragment.weatherIcon != null) {
            fragment.weatherIcon.setVisibility(View.INVISIBLE);
        }
        // Returning false lets Glide carry on and notify the target as it would without a
        // listener.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (fragment.weatherIcon != null) {
            fragment.weatherIcon.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
