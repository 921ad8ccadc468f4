/*
 * Builds the app cells of one category dialog in code, without inflating a layout, and binds them
 * from category.entries. Each cell is a fixed-width frame. It holds a column with the icon and a
 * one-line label, plus a badge in the corner, and all three are found again at bind time by their
 * tags. moveItem reorders entries in place and raises the shared changed flag. A long press hands
 * the holder to touchHelper, which must be set from outside before dragging can work.
 */
package zennotec.launcher.jarvis.category;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionClickListener2;
import unnamed.AppUtils;
import unnamed.CategoryApp;
import unnamed.NamedEntryList;
import zennotec.launcher.jarvis.recievers.MyNotificationService;

/**
 * The apps of an open category dialog, one cell each (icon, name, notification dot). A tap closes
 * the dialog and launches the app (ActionClickListener2 2); a long press starts dragging it
 * (touchHelper), and a move marks the order as changed for the dismiss listener.
 */
public final class AppIconAdapter extends RecyclerView.Adapter {
    public final CategoryCardAdapter adapter;
    public final NamedEntryList category;
    public final int cellWidth;
    public final Dialog dialog;
    /**
     * This flag is shared with the caller. Only a successful moveItem sets it to true, and nothing
     * here resets it.
     */
    public final AtomicBoolean changed;
    /**
     * While this is null, a long press does nothing and returns false, so the press is not
     * consumed.
     */
    public ItemTouchHelper touchHelper;

    public AppIconAdapter(CategoryCardAdapter adapter, NamedEntryList category, int cellWidth, Dialog dialog, AtomicBoolean changed) {
        this.adapter = adapter;
        this.category = category;
        this.cellWidth = cellWidth;
        this.dialog = dialog;
        this.changed = changed;
    }

    @Override
    public int getItemCount() {
        return category.entries.size();
    }

    /** Moves an app within the category while it is dragged. */
    public boolean moveItem(int from, int to) {
        // An out-of-range position returns false and leaves both the list and the adapter
        // untouched.
        if (from < 0 || to < 0 || from >= category.entries.size() || to >= category.entries.size()) {
            return false;
        }
        // The app is removed first, and then inserted at to in the shortened list. For example,
        // moving from 1 to 3 in [A,B,C,D] gives [A,C,D] and then [A,C,D,B], so B ends at index 3,
        // which matches notifyItemMoved(1, 3).
        category.entries.add(to, category.entries.remove(from));
        notifyItemMoved(from, to);
        changed.set(true);
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = adapter.context;
        FrameLayout cell = new FrameLayout(context);
        // The width is fixed to cellWidth so that every cell lines up in the grid, and the height
        // wraps the icon and label.
        RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 6 dp margin on every side leaves 12 dp between neighbouring cells.
        int gap = adapter.dpToPx(6);
        cellParams.setMargins(gap, gap, gap, gap);
        cell.setLayoutParams(cellParams);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // The icon is a square of 70% of the cell width, using integer arithmetic. For example, a
        // cellWidth of 150 gives 150*70/100 = 105 px.
        int iconSize = cellWidth * 70 / 100;
        ShapeableImageView icon = new ShapeableImageView(context);
        // The holder keeps only the container, so these tags are how onBindViewHolder finds the
        // icon, label and badge again.
        icon.setTag("DIALOG_ICON");
        column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView label = new TextView(context);
        label.setTag("DIALOG_LABEL");
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setTextColor(Color.parseColor("#BBBBBB"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setMaxLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setTypeface(AppUtils.getAppTypeface(context));
        column.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The badge is an 11 dp red oval with a 1 dp white ring, pinned to the top-end corner over
        // the icon column.
        View badge = new View(context);
        badge.setTag("DIALOG_BADGE");
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        dot.setStroke(adapter.dpToPx(1), Color.WHITE);
        badge.setBackground(dot);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(adapter.dpToPx(11), adapter.dpToPx(11));
        badgeParams.gravity = Gravity.TOP | Gravity.END;
        cell.addView(badge, badgeParams);
        return new CategoryCardAdapter$DialogAppAdapter$AppViewHolder(this, cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CategoryCardAdapter$DialogAppAdapter$AppViewHolder holder = (CategoryCardAdapter$DialogAppAdapter$AppViewHolder) viewHolder;
        Context context = adapter.context;
        CategoryApp app = (CategoryApp) category.entries.get(position);
        ShapeableImageView icon = (ShapeableImageView) holder.container.findViewWithTag("DIALOG_ICON");
        TextView label = (TextView) holder.container.findViewWithTag("DIALOG_LABEL");
        View badge = holder.container.findViewWithTag("DIALOG_BADGE");
        // With no userId, a null handle is passed to loadAppIcon.
        UserHandle user = app.userId == null ? null : AppUtils.findUserHandle(context, app.userId);
        AppUtils.applyAdaptiveShape(context, icon);
        AppUtils.loadAppIcon(context, app.packageName, app.className, AppUtils.getIconPackName(context), icon, user);
        PackageManager packageManager = context.getPackageManager();
        // The label comes from the installed package. If the package is not found, the raw package
        // name is shown instead.
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(app.packageName, 0);
            label.setText(packageManager.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            label.setText(app.packageName);
        }
        // The badge is visible only while MyNotificationService.activePackages contains this
        // package. It is set on every bind because a recycled cell may still show the previous
        // app's state.
        badge.setVisibility(MyNotificationService.activePackages.contains(app.packageName) ? View.VISIBLE : View.GONE);
        // The listeners are replaced on each bind, so a reused cell acts on its current app, and
        // the tap closes this dialog.
        holder.container.setOnClickListener(new ActionClickListener2(adapter, dialog, app));
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (touchHelper == null) {
                    return false;
                }
                view.performHapticFeedback(0);
                // The drag starts only from a long press, and moveItem then reorders the list as
                // touchHelper reports moves.
                touchHelper.startDrag(holder);
                return true;
            }
        });
    }
}
