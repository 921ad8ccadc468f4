/*
 * Starts dragging an app item layout on a long press, from the home grid when action is 0 and from
 * a folder for any other action. Both paths build a DragShadow from the layout, start the drag,
 * hide the original and tag it with a source marker. They also vibrate for 50 ms and blur the
 * host's background. They differ in the tag used and in the pending fields they leave on
 * JarvisHomeFragment for the drop side.
 */
package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

public final class LongClickHandler implements View.OnLongClickListener {
    public final RelativeLayout layout;
    /**
     * itemIndex takes the constructor's position and folderIndex its column. The two branches use
     * them in opposite roles.
     */
    public final int itemIndex;
    public final int folderIndex;
    public final int action;

    public final JarvisHomeFragment host;

    public LongClickHandler(JarvisHomeFragment host, RelativeLayout layout, int position, int column, int action) {
        this.action = action;
        this.host = host;
        this.layout = layout;
        this.itemIndex = position;
        this.folderIndex = column;
    }

    @Override
    public final boolean onLongClick(View view) {

        switch (action) {

            case 0: {
                RelativeLayout itemLayout = layout;

                DragShadow shadowView = new DragShadow(1, itemLayout);

                // The layout itself is passed as the drag's local state, with no flags.
                itemLayout.startDrag(null, shadowView, itemLayout, 0);

                // INVISIBLE rather than GONE, so the original keeps its space while only the
                // shadow is seen moving.
                itemLayout.setVisibility(View.INVISIBLE);
                itemLayout.setTag("HOME_APPS_DRAG_TAG");


                // Both pendingType and pendingData get the home drag tag, and pendingIndex gets
                // the item position. The folder branch sets only type and index.
                host.pendingType = AppUtils.homeDragTag;
                host.pendingData = AppUtils.homeDragTag;
                host.pendingIndex = this.itemIndex;

                // getSystemService can return null, in which case the 50 ms one-shot at default
                // amplitude is skipped. VibrationEffect needs API 26 or later.
                Vibrator vib = (Vibrator) host.context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vib != null) {
                    vib.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                host.blurJarvisBackground(host.context, this.folderIndex);
                return true;
            }

            default: {
                RelativeLayout itemLayout = layout;

                // Unlike the home branch, a press filter is first applied to the long-pressed
                // view.
                AppUtils.applyPressFilter(host.context, view);

                DragShadow shadowBuilder = new DragShadow(1, itemLayout);

                itemLayout.startDrag(null, shadowBuilder, itemLayout, 0);

                itemLayout.setVisibility(View.INVISIBLE);
                itemLayout.setTag(AppUtils.folderDragTag);

                Vibrator vibrator = (Vibrator) host.context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                }

                // Here the position goes to blurJarvisBackground and the column to pendingIndex,
                // the reverse of action 0.
                host.blurJarvisBackground(host.context, this.itemIndex);

                host.pendingType = "TAG_FOLDER";
                host.pendingIndex = this.folderIndex;
                return true;
            }
        }
    }

}
