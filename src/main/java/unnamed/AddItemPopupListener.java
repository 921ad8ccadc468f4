/*
 * Click handler whose behavior is chosen by a kind code fixed at construction. Kind 0 closes any
 * open popup, pops the host activity's back stack while the fragment is still attached, animates
 * the home screen views back and schedules a follow-up task one second later. Any other kind
 * builds a two-row dropdown under the folder fragment's options button, offering to add apps or a
 * collection, and stores the window in the fragment's popupWindow field.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;

public final class AddItemPopupListener implements View.OnClickListener {
    public final int kind;
    public final FolderFragment host;

    public AddItemPopupListener(FolderFragment folderFragment, int kind) {
        this.kind = kind;
        this.host = folderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PopupHelper.dismissPopup();
                BaseFragment fragment = this.host;
                // Popping the back stack needs an attached fragment with a live activity; when
                // either check fails only that step is skipped, and the animation and delayed task
                // still run.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                    supportFragmentManager.popBackStack();
                }
                JarvisHomeFragment.animateViewBack(JarvisHomeFragment.swipeCatcher, JarvisHomeFragment.spareLayout, false, JarvisHomeFragment.folderFlow, 30.0f);
                // new Handler() binds to the calling thread's Looper, so UiRunnable kind 19 runs
                // on that thread after 1000 ms; click callbacks arrive on the UI thread, which has
                // one.
                new Handler().postDelayed(new UiRunnable(19, this), 1000L);
                return;
            default:
                final FolderFragment folderFragment = this.host;
                ImageView anchor = folderFragment.optionsButton;
                View popupView = LayoutInflater.from(folderFragment.folderContext).inflate(R.layout.popup_list, (ViewGroup) null);
                LinearLayout container = (LinearLayout) popupView.findViewById(R.id.popup_container);
                // icons and labels are parallel arrays read by the loop below, so entry 0 pairs
                // the folder icon with add apps and entry 1 pairs the grid icon with add
                // collection.
                int[] icons = {R.drawable.add_icon_folder, R.drawable.grid_icon};
                String[] labels = new String[2];
                labels[0] = folderFragment.folderContext.getString(R.string.add_apps);
                labels[1] = folderFragment.folderContext.getString(R.string.add_collection);
                for (int i = 0; i < 2; i++) {
                    View itemView = LayoutInflater.from(folderFragment.folderContext).inflate(R.layout.popup_item, (ViewGroup) container, false);
                    ImageView itemIcon = (ImageView) itemView.findViewById(R.id.item_icon);
                    TextView itemText = (TextView) itemView.findViewById(R.id.item_text);
                    itemText.setTypeface(folderFragment.typeface);
                    itemIcon.setImageResource(icons[i]);
                    itemText.setText(labels[i]);
                    // Each row's listener receives its loop index i, so the order of the two
                    // arrays decides which row is built with which index.
                    itemView.setOnClickListener(new ItemClickListener(folderFragment, i, 0));
                    container.addView(itemView);
                }
                // -2 is WRAP_CONTENT for width and height, and true makes the window focusable so
                // it takes key and touch input while shown.
                folderFragment.popupWindow = new PopupWindow(popupView, -2, -2, true);
                // The window's own background is fully transparent; the visible panel is the
                // rounded drawable set on the container below.
                folderFragment.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                folderFragment.popupWindow.setOutsideTouchable(true);
                folderFragment.popupWindow.setElevation(8.0f);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(AppUtils.getDimmedColor(folderFragment.folderContext, 0.1f));
                // Stroke and corner radius scale with screen width: on a 1080 px screen the stroke
                // is 1080 / 300 = 3 px and the radius 3240 / 100 = 32 px, using integer division.
                gradientDrawable.setStroke(folderFragment.screenWidth / 300, Color.parseColor("#50efefef"));
                gradientDrawable.setCornerRadius((folderFragment.screenWidth * 3) / 100);
                container.setBackground(gradientDrawable);
                // The dropdown opens under the options button, 10 px lower than its default spot.
                folderFragment.popupWindow.showAsDropDown(anchor, 0, 10);
                return;
        }
    }
}
