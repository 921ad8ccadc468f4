/*
 * Binds one list cell per WidgetItem: a container frame holding a content frame and a remove
 * button, built in code once per holder and then reused. Each bind empties the content, creates a
 * fresh host view for type-1 items through the widget manager and host in MyApplication, falls
 * back to a text message when that fails, and applies edit-mode styling. Removal and dragging are
 * passed to the HostListener with the position or holder. A change to editMode shows only after
 * cells are bound again.
 */
package zennotec.launcher.jarvis.widgetpage;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.HostListener;
import unnamed.ItemSizer;

/**
 * The widgets of the widget page, each shown through the app's widget host. In edit mode every
 * widget gets a frame and a remove button, and can be dragged.
 */
public class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.Holder> {
    public final Context context;
    /**
     * Kept as given, not copied, so whoever changes the list must notify the adapter for the
     * screen to match.
     */
    public final ArrayList<WidgetItem> widgets;
    public final ItemSizer sizer;
    public final HostListener listener;
    /**
     * Read only during binding, so changing it affects cells only as they are bound again.
     */
    public boolean editMode;

    public WidgetAdapter(Context context, ArrayList<WidgetItem> widgets, ItemSizer sizer, HostListener listener) {
        this.context = context;
        this.widgets = widgets;
        this.sizer = sizer;
        this.listener = listener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final FrameLayout container;
        public final FrameLayout content;
        public final TextView removeButton;

        public Holder(FrameLayout container, FrameLayout content, TextView removeButton) {
            super(container);
            this.container = container;
            this.content = content;
            this.removeButton = removeButton;
        }
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // Gives each cell a 4 dp margin on every side.
        int margin = AppUtils.dpToPx(context, 4);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(params);
        FrameLayout content = new FrameLayout(parent.getContext());
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView remove = new TextView(parent.getContext());
        remove.setText("\u2715");
        remove.setTextColor(Color.WHITE);
        remove.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#CCD32F2F"));
        remove.setBackground(circle);
        int size = AppUtils.dpToPx(context, 28);
        // The remove button is added after the content, and FrameLayout draws later children on
        // top, so it sits over the widget's top-end corner.
        container.addView(remove, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new Holder(container, content, remove);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WidgetItem item = widgets.get(position);
        // Holders are reused across positions, so the previous item's view is removed first.
        holder.content.removeAllViews();
        // Height is the sizer's cell height times the row span, at least one row: with 100 px
        // cells, spanY 0 or 1 gives 100 px and spanY 3 gives 300 px.
        int height = sizer.cellHeight(context) * Math.max(1, item.getSpanY());
        View view = null;
        // Only type-1 items are hosted widgets; any other type, a null manager or host, or a
        // widget id with no provider info ends in the fallback text.
        if (item.getType() == 1 && MyApplication.appWidgetManager != null && MyApplication.appWidgetHost != null) {
            AppWidgetProviderInfo info = MyApplication.appWidgetManager.getAppWidgetInfo(item.getAppWidgetId());
            if (info != null) {
                // A new host view is created on every bind, using the application context.
                AppWidgetHostView hostView = MyApplication.appWidgetHost.createView(context.getApplicationContext(), item.getAppWidgetId(), info);
                hostView.setAppWidget(item.getAppWidgetId(), info);
                view = hostView;
            }
        }
        if (view == null) {
            TextView missing = new TextView(context);
            missing.setText(R.string.cannot_access_widget);
            missing.setTextColor(Color.WHITE);
            missing.setGravity(Gravity.CENTER);
            view = missing;
        }
        // A view can have only one parent, and adding one that still has a parent throws, so the
        // view is detached from any earlier parent first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The frame is set as a foreground, so it draws over the widget without changing the
        // layout.
        if (editMode) {
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(AppUtils.dpToPx(context, 8));
            frame.setStroke(AppUtils.dpToPx(context, 1), AppUtils.getColor2(context));
            holder.container.setForeground(frame);
        } else {
            holder.container.setForeground(null);
        }
        holder.removeButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The position is read when the button is clicked rather than captured at bind time, so it
        // stays correct after items move.
        holder.removeButton.setOnClickListener(v -> listener.onRemove(holder.getAdapterPosition()));
        // A long press works both in and out of edit mode: it notifies the listener, asks it to
        // start dragging this holder, and consumes the event.
        holder.container.setOnLongClickListener(v -> {
            listener.onLongPress();
            listener.onStartDrag(holder);
            return true;
        });
    }
}
