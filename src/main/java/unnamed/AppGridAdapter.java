/*
 * Builds every cell in code, with no layout file, and sizes padding, icon and margins as
 * percentages of the screen width. Each bind sets the label, the notification badge, the icon or
 * frame, and three new listeners for that entry. The touch listener only stores the raw down point
 * in AllAppsFragment. The long-click listener then sends that point, together with the app, to
 * AllAppsFragment.listHelper by setting the fragment's statics before posting. The items list is
 * stored, not copied, so later changes to it are what getItemCount and binding see.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.recievers.MyNotificationService;
import zennotec.launcher.jarvis.settings.SettingsPage2;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

/**
 * The apps of one drawer section, as grid cells (icon over label) or list rows (icon beside
 * label). A tap launches the app; the two shortcut entries open the settings page or DIY mode. A
 * long press records the app and the touch point in AllAppsFragment's statics and posts
 * UiRunnable 2, which shows the app's popup.
 */
public final class AppGridAdapter extends RecyclerView.Adapter {
    public final AllAppsFragment fragment;
    public final Context context;
    public final ArrayList items;
    /**
     * True gives vertical cells with the icon over the label; false gives horizontal rows with the
     * icon beside the label.
     */
    public final boolean gridMode;
    /**
     * When true, the icon is hidden and the cell shows its label on frameDrawable.
     */
    public final boolean textOnly;
    /**
     * When true, the icon gets AppUtils' adaptive shape; otherwise its background is cleared.
     */
    public final boolean adaptive;
    /**
     * May be null, which leaves text-only cells with no background.
     */
    public final Drawable frameDrawable;

    public AppGridAdapter(AllAppsFragment fragment, Context context, ArrayList items, boolean gridMode, boolean textOnly, boolean adaptive, Drawable frameDrawable) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        this.gridMode = gridMode;
        this.textOnly = textOnly;
        this.adaptive = adaptive;
        this.frameDrawable = frameDrawable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Screen width is the unit for all sizes. At 1080 px wide, the padding is 10 px on the
        // sides and 2*1080/100 = 21 px on the top and bottom.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(gridMode ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        cell.setGravity(gridMode ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setPadding(width / 100, 2 * width / 100, width / 100, 2 * width / 100);

        RelativeLayout iconLayout = new RelativeLayout(context);
        // Grid icons take AllAppsFragment.textSize percent of the width; list icons take a fixed
        // 10 percent. With textSize 15 and a width of 1080, a grid icon is 15*1080/100 = 162 px
        // and a list icon is 108 px.
        int iconSize = (gridMode ? AllAppsFragment.textSize : 10) * width / 100;
        iconLayout.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        ShapeableImageView icon = new ShapeableImageView(context);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iconLayout.addView(icon);
        TextView badge = new TextView(context);
        badge.setId(R.id.notification_badge);
        // Converts 12 dp to pixels and truncates, for example 36 px at density 3.
        int badgeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        badge.setLayoutParams(badgeParams);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        // The white ring is one twelfth of the dot, with at least 1 px. Dots smaller than 12 px
        // would otherwise get a width of 0.
        dot.setStroke(Math.max(1, badgeSize / 12), Color.WHITE);
        badge.setBackground(dot);
        iconLayout.addView(badge);
        cell.addView(iconLayout);

        TextView label = new TextView(context);
        // In list rows, width 0 with weight 1 lets the label take whatever width the icon leaves.
        LinearLayout.LayoutParams labelParams = gridMode
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // List rows get a 3 percent gap after the icon; grid cells get a 1 percent gap above the
        // label.
        labelParams.setMargins(gridMode ? 0 : 3 * width / 100, gridMode ? width / 100 : 0, 0, 0);
        label.setLayoutParams(labelParams);
        label.setGravity(gridMode ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL | Gravity.START);
        label.setMaxLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, gridMode ? 11 : 15);
        cell.addView(label);
        // The holder keeps direct references so binding never has to search the view tree.
        return new CellHolder(cell, iconLayout, icon, badge, label);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates CellHolder.
        final CellHolder holder = (CellHolder) viewHolder;
        final AppEntry2 app = (AppEntry2) items.get(position);
        holder.label.setText(app.label);
        AppUtils.applyGlobalTextStyle(context, holder.label);
        // Recomputed on every bind, so a recycled cell never keeps the badge of the app it showed
        // before.
        holder.badge.setVisibility(MyNotificationService.activePackages.contains(app.packageName) ? View.VISIBLE : View.GONE);
        if (textOnly) {
            // Text-only mode shows the label alone on the slot frame.
            holder.iconLayout.setVisibility(View.GONE);
            // Each cell gets its own drawable from the frame's constant state, so cells do not
            // share one drawable instance and its bounds.
            holder.itemView.setBackground(frameDrawable == null ? null : frameDrawable.getConstantState().newDrawable());
        } else {
            holder.iconLayout.setVisibility(View.VISIBLE);
            holder.itemView.setBackground(null);
            if (adaptive) {
                AppUtils.applyAdaptiveShape(context, holder.icon);
            } else {
                holder.icon.setBackground(null);
            }
            // The stroke is cleared on every bind, whichever shape was applied.
            AppUtils.clearShapeStroke(holder.icon);
            // Shortcut entries show the drawable the loader put on the entry. Apps load through
            // AppUtils with the current icon pack and the entry's user profile.
            if (app.isSettingsShortcut || app.isDiyShortcut) {
                holder.icon.setImageDrawable(app.icon);
            } else {
                AppUtils.loadAppIcon(context, app.packageName, app.className, AppUtils.getIconPackName(context), holder.icon, app.userHandle);
            }
        }
        // New listeners are made on each bind so they capture this entry and this position.
        holder.itemView.setOnClickListener(new CellClick(this, app));
        holder.itemView.setOnTouchListener(new CellTouch());
        holder.itemView.setOnLongClickListener(new CellLongClick(this, app, position));
    }

    static final class CellHolder extends RecyclerView.ViewHolder {
        final RelativeLayout iconLayout;
        final ShapeableImageView icon;
        final TextView badge;
        final TextView label;

        CellHolder(View view, RelativeLayout iconLayout, ShapeableImageView icon, TextView badge, TextView label) {
            super(view);
            this.iconLayout = iconLayout;
            this.icon = icon;
            this.badge = badge;
            this.label = label;
        }
    }

    /** Launches the app, or opens the page of one of the two shortcut entries. */
    static final class CellClick implements View.OnClickListener {
        final AppGridAdapter adapter;
        final AppEntry2 app;

        CellClick(AppGridAdapter adapter, AppEntry2 app) {
            this.adapter = adapter;
            this.app = app;
        }

        @Override
        public void onClick(View view) {
            Context context = adapter.context;
            if (app.isSettingsShortcut) {
                context.startActivity(new Intent(context, SettingsPage2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (app.isDiyShortcut) {
                // MainActivity enters DIY mode on this broadcast.
                BroadcastHub.getInstance(context).sendBroadcast(new Intent("start_diy"));
            } else {
                AppLauncher.launch(context, app.packageName, app.className, app.userHandle, view);
            }
        }
    }

    /** Keeps the last touch point on screen for the popup; the touch itself is not consumed. */
    static final class CellTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                AllAppsFragment.touchStartX = event.getRawX();
                AllAppsFragment.touchStartY = event.getRawY();
            }
            // Returning false leaves the event to the view, so its click and long-click detection
            // still run.
            return false;
        }
    }

    /** Records the app for UiRunnable 2 and posts it; the shortcut entries have no popup. */
    static final class CellLongClick implements View.OnLongClickListener {
        final AppGridAdapter adapter;
        final AppEntry2 app;
        final int position;

        CellLongClick(AppGridAdapter adapter, AppEntry2 app, int position) {
            this.adapter = adapter;
            this.app = app;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns false, leaving the press unhandled, for the shortcut entries or when there
            // is no listHelper to post.
            if (app.isSettingsShortcut || app.isDiyShortcut || AllAppsFragment.listHelper == null) {
                return false;
            }
            // The cast holds because every cell root is the LinearLayout built in
            // onCreateViewHolder.
            AllAppsFragment.rootLayout = (LinearLayout) view;
            AllAppsFragment.scrollPosition = position;
            // The query statics carry the app to listHelper: package name, class name, then the
            // user handle as text, or an empty string when there is none.
            AllAppsFragment.searchQuery = app.packageName;
            AllAppsFragment.lastSearchQuery = app.className;
            AllAppsFragment.pendingQuery = app.userHandle == null ? "" : app.userHandle.toString();
            AllAppsFragment.uiHandler.post(AllAppsFragment.listHelper);
            // Consuming the long press stops a click from also firing when the finger lifts.
            return true;
        }
    }
}
