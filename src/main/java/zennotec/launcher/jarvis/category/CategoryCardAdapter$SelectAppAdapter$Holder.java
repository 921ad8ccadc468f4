/*
 * Row holder for an app picker: the constructor builds the row inside the given LinearLayout as an
 * icon, a label and a check mark, and bind() points the row at a SelectableApp. A tap on the row
 * flips that app's selected flag, so the selection is stored on the app objects rather than in the
 * holder, and the check mark mirrors the flag. Each toggle also restyles the selection listener's
 * payload TextView as a rounded pill in the accent colour with black text.
 */
package zennotec.launcher.jarvis.category;

import android.graphics.drawable.GradientDrawable;
import android.os.UserHandle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppUtils;
import unnamed.SelectableApp;
import unnamed.SelectionListener;

class CategoryCardAdapter$SelectAppAdapter$Holder extends RecyclerView.ViewHolder {
    SelectableApp currentApp;
    TextView name;
    ImageView check;
    ImageView icon;
    final SelectAppAdapter selectAdapter;

    public CategoryCardAdapter$SelectAppAdapter$Holder(SelectAppAdapter selectAdapter, View view) {
        super(view);
        this.selectAdapter = selectAdapter;
        LinearLayout linearLayout = (LinearLayout) view;
        this.icon = new ImageView(selectAdapter.cardAdapter.context);
        // Icon is a fixed 40 x 40 dp square at the start of the row.
        linearLayout.addView(this.icon, new LinearLayout.LayoutParams(selectAdapter.cardAdapter.dpToPx(40), selectAdapter.cardAdapter.dpToPx(40)));
        this.name = new TextView(selectAdapter.cardAdapter.context);
        this.name.setTextColor(-1);
        this.name.setTextSize(2, 16.0f);
        this.name.setTypeface(AppUtils.getAppTypeface(selectAdapter.cardAdapter.context));
        // Zero width with weight 1 makes the label fill the space between the icon and the check
        // mark, 16 dp from the icon.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
        layoutParams.weight = 1.0f;
        layoutParams.leftMargin = selectAdapter.cardAdapter.dpToPx(16);
        linearLayout.addView(this.name, layoutParams);
        this.check = new ImageView(selectAdapter.cardAdapter.context);
        try {
            // The check drawable is looked up by name at run time; 0 means no such resource, and
            // the platform checkbox image is used instead.
            int identifier = selectAdapter.cardAdapter.context.getResources().getIdentifier("baseline_check_24", "drawable", selectAdapter.cardAdapter.context.getPackageName());
            if (identifier == 0) {
                identifier = android.R.drawable.checkbox_on_background;
            }
            this.check.setImageResource(identifier);
        } catch (Exception ignored) {
        }
        this.check.setColorFilter(-1);
        linearLayout.addView(this.check, new LinearLayout.LayoutParams(selectAdapter.cardAdapter.dpToPx(24), selectAdapter.cardAdapter.dpToPx(24)));
        // Attached once per holder; the handler acts on whichever app is bound at the time of the
        // tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                CategoryCardAdapter$SelectAppAdapter$Holder.this.onItemClick(clickedView);
            }
        });
    }

    private void onItemClick(View view) {
        SelectableApp app = this.currentApp;
        // Taps before the first bind find no app and do nothing.
        if (app != null) {
            boolean selected = !app.selected;
            app.selected = selected;
            // INVISIBLE (4) rather than GONE keeps the row layout stable when the check is hidden.
            this.check.setVisibility(selected ? 0 : 4);
            SelectionListener listener = this.selectAdapter.selectionListener;
            // The pill styling is applied on every toggle, including a deselect, whenever a
            // selection listener is set.
            if (listener != null) {
                CategoryCardAdapter categoryCardAdapter = (CategoryCardAdapter) listener.owner;
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(AppUtils.getColor1(categoryCardAdapter.context));
                gradientDrawable.setCornerRadius(categoryCardAdapter.dpToPx(20));
                ((TextView) listener.payload).setBackground(gradientDrawable);
                ((TextView) listener.payload).setPadding(categoryCardAdapter.dpToPx(16), categoryCardAdapter.dpToPx(6), categoryCardAdapter.dpToPx(16), categoryCardAdapter.dpToPx(6));
                ((TextView) listener.payload).setTextColor(-16777216);
            }
        }
    }

    public void bind(SelectableApp app) {
        this.currentApp = app;
        // Resolves the user handle from the app's userId so the icon is loaded for that profile.
        UserHandle userHandle = AppUtils.findUserHandle(this.selectAdapter.cardAdapter.context, this.currentApp.userId);
        AppUtils.loadAppIcon(this.selectAdapter.cardAdapter.context, this.currentApp.packageName, this.currentApp.className, AppUtils.getIconPackName(this.selectAdapter.cardAdapter.context), this.icon, userHandle);
        this.name.setText(this.currentApp.label);
        // Check visibility is restored from the flag on each bind, because a recycled row may show
        // another app's state.
        this.check.setVisibility(this.currentApp.selected ? 0 : 4);
    }
}
