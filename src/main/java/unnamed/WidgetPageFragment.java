/*
 * Shows a four-column grid of hosted app widgets and keeps it in preferences under
 * home_widgets_v2. onCreateView builds the views, restores saved entries from colon-separated
 * strings and attaches the adapter, drag helper and listeners, while saveWidgets writes the same
 * format back. Adding runs through onActivityResult: a picked provider (request 7) is bound,
 * through the system bind screen (request 8) if needed, then configureWidget either starts the
 * provider's configuration screen (request 6) or calls addWidget directly. pendingWidgetId carries
 * the id between these steps, and a cancelled step frees it from the host.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.widgetpage.WidgetAdapter;
import zennotec.launcher.jarvis.widgetpage.WidgetItem;

import java.util.ArrayList;

public class WidgetPageFragment extends BaseFragment {

    public ImageView addImage;
    public ImageView widgetOptionImage;
    public RecyclerView widgetRecyclerView;
    public RelativeLayout headerLayout;
    public RelativeLayout optionLayout;
    public TextView titleText;
    public TextView emptyText;
    public Dialog loadingDialog;

    public FolderRepository preferences;
    public Context context;
    public WidgetAdapter adapter;
    public androidx.recyclerview.widget.ItemTouchHelper mItemTouchHelper;

    /**
     * The list handed to WidgetAdapter; onCreateView and addWidget change it and then notify the
     * adapter.
     */
    public final ArrayList<WidgetItem> widgets = new ArrayList<>();
    /**
     * Widget id carried between the bind, configure and add steps, with -1 meaning none; it
     * returns to -1 once the id is added, taken by a bind result or cancelled.
     */
    public int pendingWidgetId = -1;
    /**
     * Time in milliseconds of the last accepted showAddWidgetDialog call, used to ignore repeats
     * within one second.
     */
    public long lastClickTime = 0;

    /**
     * Registered for apply_theme_widget_page in onCreate and unregistered in onDestroy.
     */
    public final NotificationReceiver themeReceiver = new NotificationReceiver(5, this);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onCreate, onCreateView and every later method use it, so they depend
        // on attach having run first.
        this.context = context;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, which catches any failure from it.
        BroadcastHub.getInstance(context).registerReceiver(themeReceiver, new IntentFilter("apply_theme_widget_page"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.widget_page_2, container, false);

        widgetRecyclerView = view.findViewById(R.id.widget_recycler_view);
        addImage = view.findViewById(R.id.add_image);
        titleText = view.findViewById(R.id.textView35);
        widgetOptionImage = view.findViewById(R.id.widget_option);
        preferences = new FolderRepository(context);
        headerLayout = view.findViewById(R.id.widget_header);
        emptyText = view.findViewById(R.id.empty_widget_text);
        optionLayout = view.findViewById(R.id.option_lay);

        // Four spans per row; SpanLookup decides how many spans each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSpanSizeLookup(new SpanLookup(5, this));
        // Bottom padding is 20% of screen height, e.g. 480 px on a 2400 px tall screen; with
        // clipToPadding off, items still draw into that padding as the list scrolls.
        int extraBottom = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.2);
        // 8 dp in pixels, e.g. 24 px at density 3, used on the other three sides.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        widgetRecyclerView.setPadding(padding, padding, padding, extraBottom);
        widgetRecyclerView.setClipToPadding(false);
        widgetRecyclerView.setHasFixedSize(true);
        widgetRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        widgetRecyclerView.setLayoutManager(layoutManager);

        adapter = new WidgetAdapter(context, widgets, new ItemSizer(25), new HostListener(10, this));
        widgetRecyclerView.setAdapter(adapter);

        mItemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new DragCallback(1, this));
        mItemTouchHelper.attachToRecyclerView(widgetRecyclerView);

        // widgets lives on the fragment and outlasts its view, so it is cleared first; otherwise a
        // rebuilt view would append the saved entries a second time.
        widgets.clear();
        ArrayList<String> savedWidgets = preferences.getList("home_widgets_v2");
        if (!savedWidgets.isEmpty()) {
            for (String data : savedWidgets) {
                try {
                    // Each entry is type:id:spanX:spanY as saveWidgets writes it; e.g. 1:42:4:3
                    // gives an item for widget id 42 spanning 4 by 3, while any other type builds
                    // an item from the spans alone and ignores the id.
                    String[] intervalData = data.split(":");
                    int type = Integer.parseInt(intervalData[0]);
                    int id = Integer.parseInt(intervalData[1]);
                    int spanX = Integer.parseInt(intervalData[2]);
                    int spanY = Integer.parseInt(intervalData[3]);
                    widgets.add(type == 1 ? new WidgetItem(id, spanX, spanY) : new WidgetItem(spanX, spanY));
                } catch (Exception e) {
                    // A malformed entry, with too few parts or a non-number, is logged and
                    // skipped, and the rest still load; it is then left out the next time
                    // saveWidgets runs.
                    Log.e("WidgetPage2", "Error parsing widget item: " + data);
                }
            }
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();

        GestureDetector gestureDetector = new GestureDetector(context, new GestureHandler(3, this));
        widgetRecyclerView.setOnTouchListener(new GestureTouchListener(gestureDetector, 1));
        emptyText.setOnClickListener(new WidgetPageClickListener(this, 0));
        titleText.setOnClickListener(new TitleClickListener(this));
        addImage.setOnClickListener(new WidgetPageClickListener(this, 1));
        widgetOptionImage.setOnClickListener(new WidgetPageClickListener(this, 2));

        // The shared host must be listening for its widget views to get updates; a failure is only
        // logged and the page still builds.
        if (MyApplication.appWidgetHost != null) {
            try {
                MyApplication.appWidgetHost.startListening();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs last because it needs the header views found above.
        applyLayout();
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies only once the view exists and only while a custom theme is active.
        if (getView() != null && ThemeManager.getInstance(context).isCustomThemeActive()) {
            applyLayout();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            BroadcastHub.getInstance(context).unregisterReceiver(themeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner from showAddWidgetDialog may still be up if the fragment is destroyed before
        // a result comes back.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Leaving edit mode when the page is shown again also turns pager swiping back on through
        // setEditMode.
        if (!hidden && isEditMode()) {
            setEditMode(false);
        }
    }

    public final void applyLayout() {
        // May be called before attach or before the views exist; it does nothing until context and
        // the four header views are set.
        if (context == null) {
            return;
        }
        if (titleText != null && widgetOptionImage != null && addImage != null && headerLayout != null) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            // Sizes are fractions of screen width: on a 1080 px wide screen the header is 151 px
            // tall, the title 324 px wide, each icon 118 px square with a 54 px side margin, and
            // the header row 1058 px wide.
            int headerHeight = (14 * width) / 100;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((30 * width) / 100, headerHeight);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleText.setLayoutParams(params);
            int iconSize = (11 * width) / 100;
            int margin = (5 * width) / 100;
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(iconSize, iconSize);
            params2.addRule(RelativeLayout.ALIGN_PARENT_START);
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
            params2.setMargins(margin, 0, 0, 0);
            widgetOptionImage.setLayoutParams(params2);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(iconSize, iconSize);
            params3.addRule(RelativeLayout.ALIGN_PARENT_END);
            params3.addRule(RelativeLayout.CENTER_VERTICAL);
            params3.setMargins(0, 0, margin, 0);
            addImage.setLayoutParams(params3);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((98 * width) / 100, headerHeight);
            params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
            headerLayout.setLayoutParams(params4);

            String activeThemeId = AppUtils.getSavedThemeId(context);
            // Any saved theme id other than null, default or default_theme counts as custom;
            // ThemeManager styles the page only if it also reports the custom theme active,
            // otherwise only the title text is styled.
            boolean isCustomSelected = activeThemeId != null && !activeThemeId.equals("default") && !activeThemeId.equals("default_theme");
            if (isCustomSelected && zennotec.launcher.jarvis.themes.ThemeManager.getInstance(context).isCustomThemeActive()) {
                AppUtils.applyGlobalTextStyle(context, titleText);
                zennotec.launcher.jarvis.themes.ThemeManager.getInstance(context).applyTheme(this);
            } else if (isCustomSelected) {
                AppUtils.applyGlobalTextStyle(context, titleText);
            } else {
                // Default look: both texts get the global style, both icons get outlined circles
                // tinted with getColor2, and the header background, if any, is tinted with
                // getColor1.
                AppUtils.applyGlobalTextStyle(context, titleText);
                if (emptyText!=null){
                    AppUtils.applyGlobalTextStyle(context, emptyText);
                }
                widgetOptionImage.setBackground(AppUtils.getOutlinedCircleDrawable(context));
                widgetOptionImage.setImageResource(R.drawable.edit_icon);
                widgetOptionImage.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
                addImage.setBackground(AppUtils.getOutlinedCircleDrawable(context));
                addImage.setImageResource(R.drawable.add_icon);
                addImage.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
                if (headerLayout.getBackground() != null) {
                    headerLayout.getBackground().setColorFilter(AppUtils.getColor1(context), PorterDuff.Mode.MULTIPLY);
                }
            }
            if (adapter != null) {
                // Rebinds every item so each picks up the new style.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void updateEmptyState() {
        // emptyText must already be found, so this is only valid after onCreateView has built the
        // view.
        if (widgets.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads appWidgetId from the intent and either starts the provider's configuration screen,
     * whose result returns as request 6, or adds the widget at once when there is no configuration
     * screen or it fails to start.
     */
    public final void configureWidget(Intent intent) {
        if (MyApplication.appWidgetManager == null){
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        int widgetId = extras.getInt("appWidgetId", -1);
        // Saved before any check so that addWidget and the request 6 result can fall back to it
        // when their intent carries no id.
        pendingWidgetId = widgetId;
            
        AppWidgetProviderInfo appWidgetInfo = MyApplication.appWidgetManager.getAppWidgetInfo(widgetId);
        
        if (appWidgetInfo == null) {
            Toast.makeText(context, R.string.cannot_access_widget, Toast.LENGTH_SHORT).show();
            return;
        }
            
        if (appWidgetInfo.configure != null) {
            try {
                MyApplication.appWidgetHost.startAppWidgetConfigureActivityForResult(
                    getActivity(),
                    widgetId,
                    0,
                    6,
                    null
                );
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.cannot_start_configuration, Toast.LENGTH_SHORT).show();
                addWidget(intent);
            }
        } else {
            addWidget(intent);
        }
    }

    public final void addWidget(Intent intent) {
        // Does nothing if the fragment is detached or its view was never built.
        if (!isAdded() || context == null || adapter == null){
            return;
        }
        // The id comes from the intent first and from pendingWidgetId when the intent has none;
        // with neither, nothing is added.
        int widgetId = -1;
        if (intent != null && intent.getExtras() != null) {
            widgetId = intent.getExtras().getInt("appWidgetId", -1);
        }
        if (widgetId == -1) {
            widgetId = pendingWidgetId;
        }
        if (widgetId == -1){
            return;
        }
        // New widgets always take 4 by 3 spans and go to the end of the list, which is saved
        // straight away.
        WidgetItem widgetItem = new WidgetItem(widgetId, 4, 3);
        widgets.add(widgetItem);
        adapter.notifyItemInserted(widgets.size() - 1);
        saveWidgets();
        updateEmptyState();
        pendingWidgetId = -1;
        // WidgetRunnable runs one second later on the looper of the thread that called this.
        new Handler().postDelayed(new WidgetRunnable(13, this), 1000);
    }

    public final boolean isEditMode() {
        // False before onCreateView has built the adapter.
        return adapter != null && adapter.editMode;
    }

    public final void showAddWidgetHint() {
        if (optionLayout != null) {
            // Lifts the option row 20 px over 100 ms with a WidgetPageRunnable as end action, then
            // shows a toast and clicks the add button as a tap would.
            optionLayout.animate()
                    .translationY(-20f)
                    .setDuration(100)
                    .withEndAction(new WidgetPageRunnable(this, 0))
                    .start();
        }
        Toast.makeText(context, R.string.add_widget_to_start, Toast.LENGTH_SHORT).show();
        if (addImage != null) {
            addImage.performClick();
        }
    }

    public final void saveWidgets() {
        ArrayList<String> widgetData = new ArrayList<>();
        for (WidgetItem item : widgets) {
            // Every item is written in list order in the same type:id:spanX:spanY form that
            // onCreateView parses.
            widgetData.add(item.getType() + ":" + item.getAppWidgetId() + ":" + item.getSpanX() + ":" + item.getSpanY());
        }
        preferences.saveList("home_widgets_v2", widgetData);
    }

    public final void showAddWidgetDialog() {
        // Unless isAlwaysEnabled holds, a page that already has two or more widgets shows the
        // premium dialog and stops here.
        if (!AppUtils.isAlwaysEnabled(context)) {
            if (widgets.size() >= 2) {          
                AppUtils.showPremiumDialog(context);
                return;               
            }
        }       
        // Calls within 1000 ms of the last accepted one are ignored, e.g. a second tap 400 ms
        // later does nothing; the time is updated only when a call gets through.
        if (System.currentTimeMillis() - lastClickTime < 1000){
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // A transparent, undimmed, non-cancellable dialog holding only a white spinner covers the
        // page until onActivityResult or onDestroy dismisses it.
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.getWindow().setDimAmount(0.0f);
        }
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        loadingDialog.setContentView(progressBar);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The next step runs 100 ms later in WidgetPageRunnable, after the spinner has been shown.
        new Handler().postDelayed(new WidgetPageRunnable(this, 1), 100L);
    }

    public final void setEditMode(boolean editMode) {
        // Does nothing before the adapter exists; otherwise every item is redrawn, a long-press
        // haptic plays, and when hosted by MainActivity pager swiping is off while editing.
        if (adapter != null) {
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();
            if (widgetRecyclerView != null) {
                widgetRecyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
            if (context instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) context;
                if (MainActivity.viewPager != null) {
                    MainActivity.viewPager.setPagingEnabled(!editMode);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Edit mode never outlasts a pause, which also restores pager swiping.
        if (isEditMode()) {
            setEditMode(false);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result first closes the loading spinner, whatever its request code.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            // Request 5 and a completed bind (8) lead to configureWidget, request 6 adds a
            // configured widget, and request 7 handles a provider picked by the user.
            if (requestCode == 5) {
                configureWidget(intent);
            } else if (requestCode == 6) {
                addWidget(intent);
            } else if (requestCode == 7) {
                // A picked provider gets a freshly allocated id; if binding is allowed it goes
                // straight to configureWidget, otherwise the id is kept in pendingWidgetId and the
                // system bind screen opens as request 8.
                if (intent != null && intent.hasExtra("extra_component_name")) {
                    ComponentName componentName = intent.getParcelableExtra("extra_component_name");
                    if (MyApplication.appWidgetHost == null || MyApplication.appWidgetManager == null) {
                        Toast.makeText(context, R.string.widget_manager_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int widgetId = MyApplication.appWidgetHost.allocateAppWidgetId();
                    try {
                        boolean success = MyApplication.appWidgetManager.bindAppWidgetIdIfAllowed(widgetId, componentName);
                        if (success) {
                            Intent configureIntent = new Intent();
                            configureIntent.putExtra("appWidgetId", widgetId);
                            configureWidget(configureIntent);
                        } else {
                            pendingWidgetId = widgetId;
                            Intent bindIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
                            bindIntent.putExtra("appWidgetId", widgetId);
                            bindIntent.putExtra("appWidgetProvider", componentName);
                            startActivityForResult(bindIntent, 8, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.failed_to_bind_widget, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == 8) {
                // The bind screen may return no intent or no id, so pendingWidgetId is the
                // fallback.
                int widgetId = -1;
                if (intent != null) {
                    widgetId = intent.getIntExtra("appWidgetId", -1);
                }
                if (widgetId == -1) {
                    widgetId = pendingWidgetId;
                }
                // Cleared whether or not an id was found, before configureWidget may set it again.
                pendingWidgetId = -1;
                if (widgetId != -1) {
                    Intent configureIntent = new Intent();
                    configureIntent.putExtra("appWidgetId", widgetId);
                    configureWidget(configureIntent);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On a cancelled step the id is freed from the host so it stays not allocated; e.g.
            // backing out of the bind screen frees the id saved before it opened.
            int widgetId = -1;
            if (intent != null) {
                widgetId = intent.getIntExtra("appWidgetId", -1);
            }
            if (widgetId == -1) {
                widgetId = pendingWidgetId;
            }
            pendingWidgetId = -1;
            if (widgetId != -1 && MyApplication.appWidgetHost != null) {
                MyApplication.appWidgetHost.deleteAppWidgetId(widgetId);
            }
        }
    }
}
