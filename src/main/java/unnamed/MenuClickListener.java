/*
 * Handles clicks for two screens, picked by the variant argument. Variant 0 in the icon editor
 * opens the icon list for the pack at the given position. Any other variant builds a three-item
 * popup menu under an anchor view on the home fragment and stores it in the fragment's popupWindow
 * field. The untyped target and extra are cast according to the variant.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.EditIconActivity;
import zennotec.launcher.jarvis.settings.ShowAllIcons;

import java.util.ArrayList;

public final class MenuClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;
    public final Object extra;
    /**
     * For variant 0 this is an index into the pack list. For the popup it is passed on to every
     * item listener.
     */
    public final int position;

    public MenuClickListener(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.extra = obj2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                EditIconActivity editIconActivity = (EditIconActivity) this.target;
                Intent intent = new Intent(editIconActivity, (Class<?>) ShowAllIcons.class);
                // extra must be an ArrayList of pack names here, and a position past its end
                // throws IndexOutOfBoundsException.
                intent.putExtra("pack", (String) ((ArrayList) this.extra).get(this.position));
                editIconActivity.startActivity(intent);
                break;
            default:
                JarvisHomeFragment jarvisHomeFragment = (JarvisHomeFragment) this.target;
                Typeface appTypeface = AppUtils.getAppTypeface(jarvisHomeFragment.context);
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(jarvisHomeFragment.context);
                View viewInflate = layoutInflaterFrom.inflate(R.layout.popup_list, null);
                LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.popup_container);
                String[] strArr = {jarvisHomeFragment.context.getString(R.string.add_app), jarvisHomeFragment.context.getString(R.string.add_shortcuts), jarvisHomeFragment.context.getString(R.string.make_folder)};
                int[] iArr = {R.drawable.baseline_apps_24, R.drawable.ic_themes, R.drawable.folder_icon_small};
                // The bound 3 matches the lengths of strArr and iArr. Each item's listener
                // receives its index, 0 to 2, plus the original position.
                for (int i = 0; i < 3; i++) {
                    View viewInflate2 = layoutInflaterFrom.inflate(R.layout.popup_item, linearLayout, false);
                    ImageView imageView = (ImageView) viewInflate2.findViewById(R.id.item_icon);
                    TextView textView = (TextView) viewInflate2.findViewById(R.id.item_text);
                    textView.setTypeface(appTypeface);
                    imageView.setImageResource(iArr[i]);
                    textView.setText(strArr[i]);
                    viewInflate2.setOnClickListener(new PopupItemClickListener(jarvisHomeFragment, i, this.position));
                    linearLayout.addView(viewInflate2);
                }
                // Width -2 is WRAP_CONTENT. Height is 23% of screen height in integer maths, so
                // 2000 px gives 460 px. The final true makes the popup focusable.
                jarvisHomeFragment.popupWindow = new PopupWindow(viewInflate, -2, (JarvisHomeFragment.screenHeight * 23) / 100, true);
                // The popup's own background is transparent, so the visible panel comes from the
                // rounded drawable set on the container below.
                jarvisHomeFragment.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                jarvisHomeFragment.popupWindow.setOutsideTouchable(true);
                jarvisHomeFragment.popupWindow.setElevation(8.0f);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(AppUtils.getDimmedColor(jarvisHomeFragment.context, 0.08f));
                // Corner radius is 3% and stroke width 1/400 of screen width, so at 1080 px they
                // are 32 and 2 after integer division.
                gradientDrawable.setCornerRadius((JarvisHomeFragment.screenWidth * 3) / 100);
                gradientDrawable.setStroke(JarvisHomeFragment.screenWidth / 400, Color.parseColor("#20efefef"));
                linearLayout.setBackground(gradientDrawable);
                // extra must be the anchor RelativeLayout, and the popup opens 10 px below it.
                jarvisHomeFragment.popupWindow.showAsDropDown((RelativeLayout) this.extra, 0, 10);
                break;
        }
    }
}
