/*
 * Outline provider that gives an ImageFilterView a rounded-rectangle outline over its full size.
 * In mode 0 the radius comes from the view's round percent; in any other mode it comes from its
 * absolute round value.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundOutlineProvider extends ViewOutlineProvider {

    public final int mode;
    public final ImageFilterView imageView;
    public RoundOutlineProvider(ImageFilterView imageFilterView, int mode) {
        this.mode = mode;
        this.imageView = imageFilterView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if(mode == 0) {
            ImageFilterView imageFilterView = this.imageView;
            // The size is taken from the stored imageView, not from the view passed in.
            int width = imageFilterView.getWidth();
            int height = imageFilterView.getHeight();
            float roundPercent = imageFilterView.getRoundPercent();
            // The radius is half the shorter side times the percent. For example, 200x100 with
            // roundPercent 1.0 gives 100*1.0/2 = 50, which makes fully round ends; 0.5 gives 25.
            outline.setRoundRect(0, 0, width, height, (float) Math.min(width, height) * roundPercent / 2.0F);
        } else {
            ImageFilterView imageFilterView = this.imageView;
            int width = imageFilterView.getWidth();
            int height = imageFilterView.getHeight();
            float radius = imageFilterView.getRound();
            outline.setRoundRect(0, 0, width, height, radius);
        }
    }
}
