package zennotec.launcher.jarvis.category;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Puts a theme's card image behind a category card once Glide has loaded it. */
final class CardBackgroundTarget extends CustomTarget<Drawable> {
    final CategoryCardAdapter$CardViewHolder holder;

    CardBackgroundTarget(CategoryCardAdapter$CardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        holder.cardContainer.setBackground(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
