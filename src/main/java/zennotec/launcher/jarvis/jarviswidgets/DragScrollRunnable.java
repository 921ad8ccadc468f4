/*
 * Re-applies the drag after a scroll. It runs only if the item is still detecting and the scroll Y
 * has moved from the value captured at construction.
 */
package zennotec.launcher.jarvis.jarviswidgets;

public final class DragScrollRunnable implements Runnable
{
	public final DragLinearLayout dragLayout;
	public final int startScrollY;
	public final int scrollOffset;

	public DragScrollRunnable(DragLinearLayout layout, int startY, int offset)
	{
		this.dragLayout = layout;
		this.startScrollY = startY;
		this.scrollOffset = offset;
	}

	@Override
	public final void run()
	{
		DragLinearLayout layout =  dragLayout;
		if (DragLinearLayout.DragItem.isDetecting(layout.dragItem) && startScrollY != layout.scrollContainer.getScrollY())
		{
			// Adds the stored scroll offset to the item's current offset.
			layout.handleDragMove(DragLinearLayout.DragItem.getOffset(layout.dragItem) + scrollOffset);
		}
	}
}
