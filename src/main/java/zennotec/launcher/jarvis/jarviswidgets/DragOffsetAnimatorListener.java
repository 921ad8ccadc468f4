/*
 * On each animation frame, moves the active drag item to the animator's Float value. It also fades
 * the shadow and overlay and invalidates the layout so it redraws.
 */
package zennotec.launcher.jarvis.jarviswidgets;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class DragOffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	public final DragLinearLayout dragLayout;

	public DragOffsetAnimatorListener(DragLinearLayout layout)
	{
		this.dragLayout = layout;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator)
	{
		DragLinearLayout layout = dragLayout;
		DragLinearLayout.DragItem item = layout.dragItem;
		if (DragLinearLayout.DragItem.isActive(item))
		{
			// The animated value must be a Float; the cast fails for any other type. The value is
			// truncated to an int.
			item.setTotalOffset((int) ((Float) animator.getAnimatedValue()).floatValue());
			// fade out as the animation progresses
			int alpha = (int) ((1f - animator.getAnimatedFraction()) * 255f);
			Drawable drawable = layout.shadowDrawable;
			if (drawable != null) drawable.setAlpha(alpha);
			layout.dragOverlay.setAlpha(alpha);
			layout.invalidate();
		}
	}
}
