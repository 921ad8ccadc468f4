/*
 * Finishes a drag's settle animation. When the animation starts, it calls the drag item's
 * onDragStop. When it ends, and only if the item is still active, it clears the item's animator,
 * stops detection, returns the shadow and overlay to full opacity after the fade, and puts back
 * the saved layout transition.
 */
package zennotec.launcher.jarvis.jarviswidgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;

public final class DragEndAnimatorListener extends AnimatorListenerAdapter
{
	public final DragLinearLayout dragLayout;

	public DragEndAnimatorListener(DragLinearLayout layout)
	{
		super();
		this.dragLayout = layout;
	}

	@Override
	public final void onAnimationEnd(Animator animator)
	{
		DragLinearLayout layout = dragLayout;
		DragLinearLayout.DragItem item = layout.dragItem;
		if (DragLinearLayout.DragItem.isActive(item))
		{
			DragLinearLayout.DragItem.setAnimator(item, null);
			layout.dragItem.stopDetecting();
			Drawable drawable = layout.shadowDrawable;
			if (drawable != null) drawable.setAlpha(255);
			layout.dragOverlay.setAlpha(255);
			LayoutTransition transition = layout.savedLayoutTransition;
			// Restores the saved transition only when none is set, so a transition installed in
			// the meantime is kept.
			if (transition != null && layout.getLayoutTransition() == null)
			{
				layout.setLayoutTransition(transition);
			}
		}
	}

	@Override
	public final void onAnimationStart(Animator animator)
	{
		dragLayout.dragItem.onDragStop();
	}
}
