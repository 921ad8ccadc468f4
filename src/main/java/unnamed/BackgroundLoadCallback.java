package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a theme's background image behind a panel once Glide has loaded it; if it cannot be
 * loaded, the plain rounded shape is used. Kind 0: the panel is the given view (category dialog).
 * Kind 1: the owner is a FolderFragment and the panel its folderRoot.
 */
public final class BackgroundLoadCallback extends CustomTarget<Drawable> {
    public final Object owner;
    public final GradientDrawable fallback;
    public final int kind;

    public BackgroundLoadCallback(Object owner, GradientDrawable fallback, int kind) {
        this.owner = owner;
        this.fallback = fallback;
        this.kind = kind;
    }

    private View panel() {
        return kind == 1 ? ((FolderFragment) owner).folderRoot : (View) owner;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        View panel = panel();
        if (panel != null) {
            panel.setBackground(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        View panel = panel();
        if (panel != null) {
            panel.setBackground(fallback);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
