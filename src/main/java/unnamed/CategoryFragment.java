/*
 * Shows the launcher's app categories as cards in a two-column grid, stored in FolderRepository
 * under "MAIN_CAT_LIST" as one flat list where a "CAT_NAME//name" entry opens a category and the
 * "APP_PACK//" entries after it belong to it. onCreate fills fifteen built-in labels and registers
 * four CategoryReceiver instances on BroadcastHub; onCreateView builds views, adapter and touch
 * handling, then calls updateTheme, which calls refreshCategories to run RefreshRunnable on one
 * background thread. Edit mode is the adapter's isSelecting flag, switched off on pause or when
 * shown again; onDestroy stops the executor, dismisses dialogs and unregisters the receivers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.category.CategoryCardAdapter;
import zennotec.launcher.jarvis.themes.ThemeManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryFragment extends BaseFragment implements View.OnDragListener {

    public RecyclerView recyclerView;
    public Context context;
    /**
     * Holds the CategoryItem entries built in onCreate, each pairing a localized label with a
     * fixed English key.
     */
    public final ArrayList categories = new ArrayList();
    public CategoryCardAdapter categoryAdapter;
    public TextView categoryText;
    public ImageView editButton;
    public ImageView addButton;
    public ImageView topLine;
    public RelativeLayout header;
    /**
     * Static, so it keeps the header of whichever instance last ran onCreateView.
     */
    public static RelativeLayout topHeader;
    public FolderRepository categoryStore;
    public androidx.recyclerview.widget.ItemTouchHelper touchHelper;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so refreshes run one at a time in the order submitted; onDestroy shuts it
     * down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Dialog dialog;
    /**
     * The int argument tells the four receivers apart; each is registered for one action in
     * onCreate and unregistered in onDestroy.
     */
    public final CategoryReceiver reloadReceiver = new CategoryReceiver(this, 0);
    public final CategoryReceiver mainActivityReceiver = new CategoryReceiver(this, 1);
    public final CategoryReceiver homeIconsReceiver = new CategoryReceiver(this, 2);
    public final CategoryReceiver notiReceiver = new CategoryReceiver(this, 3);

    public CategoryFragment() {
        new ArrayList();
    }

    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);
        this.context = ctx;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first keeps exactly the fifteen entries below even when the list already held
        // items.
        categories.clear();
        int catSocial = zennotec.launcher.jarvis.R.string.category_social;
        categories.add(new CategoryItem(getString(catSocial), "Social"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_media), "Media"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_video), "Video"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_games), "Games"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_shopping), "Shopping"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_lifestyle), "Lifestyle"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_music), "Music"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_photos), "Photos"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_productivity), "Productivity"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_tools), "Tools"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_buisness), "Business"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_communication), "Communication"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_entertainment), "Entertainment"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_transport), "Transport"));
        categories.add(new CategoryItem(getString(zennotec.launcher.jarvis.R.string.category_personalization), "Personalization"));
        // Receivers are registered only when onAttach has supplied a context; onDestroy
        // unregisters them under the same check.
        if (context != null) {
            BroadcastHub.getInstance(context).registerReceiver(reloadReceiver, new IntentFilter("reload_cat"));
            BroadcastHub.getInstance(context).registerReceiver(homeIconsReceiver, new IntentFilter("load_home_icons"));
            BroadcastHub.getInstance(context).registerReceiver(mainActivityReceiver, new IntentFilter("main_activity_changes"));
            BroadcastHub.getInstance(context).registerReceiver(notiReceiver, new IntentFilter("NOTI_CHANGED"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(zennotec.launcher.jarvis.R.layout.fragment_category2, container, false);
        // The store is created here, so refreshCategories does nothing until the view has been
        // built.
        categoryStore = new FolderRepository(context);
        recyclerView = v.findViewById(zennotec.launcher.jarvis.R.id.recyclerView);
        categoryText = v.findViewById(zennotec.launcher.jarvis.R.id.category_text);
        editButton = v.findViewById(zennotec.launcher.jarvis.R.id.edit_cat_button);
        addButton = v.findViewById(zennotec.launcher.jarvis.R.id.add_image);
        topLine = v.findViewById(zennotec.launcher.jarvis.R.id.top_line_cat);
        header = v.findViewById(zennotec.launcher.jarvis.R.id.cat_header);
        topHeader = v.findViewById(zennotec.launcher.jarvis.R.id.cat_top_header);
        // The same listener class serves both buttons; the int chooses which action runs.
        addButton.setOnClickListener(new ToolbarClickListener(this, 0));
        editButton.setOnClickListener(new ToolbarClickListener(this, 1));
        categoryText.setOnClickListener(new CategoryTextClick(this));
        Context ctx = this.context;
        // The adapter's fields are filled directly here, and it starts out empty and not in edit
        // mode.
        CategoryCardAdapter adapter = new CategoryCardAdapter();
        adapter.items = new ArrayList();
        adapter.dialogs = new ArrayList();
        adapter.isSelecting = false;
        adapter.context = ctx;
        // Screen width in pixels; for example 1080 with dpToPx(32) returning 96 gives cardWidth
        // (1080 - 96) / 2 = 492.
        adapter.panelWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        // Two cards per row, minus the horizontal padding
        adapter.cardWidth = (adapter.panelWidth - adapter.dpToPx(32)) / 2;
        adapter.tf = AppUtils.getAppTypeface(ctx);
        AppUtils.getIconPackName(ctx);
        this.categoryAdapter = adapter;
        adapter.dragHelper = new CategoryCallback(4, this);
        adapter.swipeHelper = new CategoryCallback(4, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 2);
        // Reverse layout fills the grid from the bottom, so the first categories appear lowest on
        // screen.
        gridLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.fadedView = recyclerView;
        categoryAdapter.taskDispatcher = new CategoryCallback(4, this);
        // ReorderCallback drives the ItemTouchHelper, which receives the grid's drag and swipe
        // gestures once attached.
        ReorderCallback reorderCb = new ReorderCallback(0, this);
        touchHelper = new androidx.recyclerview.widget.ItemTouchHelper(reorderCb);
        touchHelper.attachToRecyclerView(recyclerView);
        // Touches on the grid are also fed to a GestureDetector through GestureTouchListener, with
        // GestureHandler receiving the recognized gestures.
        GestureDetector swipeGestureDetector = new GestureDetector(context, new GestureHandler(0, this));
        recyclerView.setOnTouchListener(new GestureTouchListener(swipeGestureDetector, 0));
        // Runs last because it styles the views found above and its refresh needs categoryStore.
        updateTheme();
        return v;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen ends edit mode, which also re-enables page swiping.
        if (isEditing()) {
            setEditMode(false);
        }
    }

    public final boolean isEditing() {
        // False until onCreateView has created the adapter.
        return categoryAdapter != null && categoryAdapter.isSelecting;
    }

    public final void updateTheme() {
        if (context != null && isAdded()) {
            if (categoryText != null) {
                AppUtils.applyGlobalTextStyle(context, categoryText);
            }
        }
        // With a custom theme, ThemeManager styles the fragment and the list reloads even if the
        // fragment is not added; the default styling below needs an attached fragment.
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            ThemeManager.getInstance(context).applyTheme(this);
            refreshCategories();
        } else {
            if (context != null && isAdded()) {
                addButton.setImageResource(zennotec.launcher.jarvis.R.drawable.add_icon);
                editButton.setImageResource(zennotec.launcher.jarvis.R.drawable.edit_app_icon);
                // Color 0 is fully transparent, hiding the top line under the default theme.
                topLine.setBackgroundColor(0);
                addButton.setBackground(AppUtils.getOutlinedCircleDrawable(context));
                // MULTIPLY tints the icons with the theme's second color and the header background
                // with its first.
                addButton.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
                editButton.setBackground(AppUtils.getOutlinedCircleDrawable(context));
                editButton.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
                header.getBackground().setColorFilter(AppUtils.getColor1(context), PorterDuff.Mode.MULTIPLY);
                refreshCategories();
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view while still editing drops edit mode; hiding leaves it as is.
        if (!hidden && isEditing()) {
            setEditMode(false);
        }
    }

    public final void refreshCategories() {
        if (categoryStore == null) {
            return;
        }
        // Loading runs off the main thread on the single executor.
        executor.execute(new RefreshRunnable(this, 0));
    }

    /**
     * Rebuilds the stored list without the named category: every CAT_NAME entry resets
     * appendingMode to whether its name matches case-insensitively, and entries are kept only
     * while it is false, so the header and its apps go until the next header. For
     * [CAT_NAME//Games, APP_PACK//a, CAT_NAME//Tools, APP_PACK//b], removing "games" leaves
     * [CAT_NAME//Tools, APP_PACK//b]; every category with that name is removed, and entries before
     * the first header are always kept.
     */
    public final void removeCategory(String categoryName) {
        ArrayList entries = categoryStore.getList("MAIN_CAT_LIST");
        ArrayList filtered = new ArrayList();
        boolean appendingMode = false;
        for (String entry : (ArrayList<String>) entries) {
            if (entry.startsWith("CAT_NAME//")) {
                // Limit 2 keeps a name containing "//" in one piece.
                String[] parts = entry.split("//", 2);
                String currentCategory = parts.length > 1 ? parts[1] : "";
                appendingMode = currentCategory.equalsIgnoreCase(categoryName);
            }
            if (!appendingMode) {
                filtered.add(entry);
            }
        }
        categoryStore.saveList("MAIN_CAT_LIST", filtered);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, zennotec.launcher.jarvis.R.string.category_removed, 0).show();
        refreshCategories();
    }

    /**
     * Overwrites the stored list with the adapter's current categories in display order, one
     * CAT_NAME entry per category followed by its apps; nothing happens before the adapter exists.
     */
    public final void saveCategoryList() {
        if (categoryAdapter == null) {
            return;
        }
        List items = categoryAdapter.items;
        ArrayList entries = new ArrayList();
        int size = items.size();
        for (int i = 0; i < size; i = i + 1) {
            NamedEntryList entryList = (NamedEntryList) items.get(i);
            entries.add("CAT_NAME//" + entryList.name);
            int appCount = entryList.entries.size();
            for (int j = 0; j < appCount; j = j + 1) {
                CategoryApp app = (CategoryApp) entryList.entries.get(j);
                // Optional fields are appended only when non-null, userId before extra; package p,
                // class c, user u and no extra give "APP_PACK//p##c##u".
                String appString = "APP_PACK//" + app.packageName + "##" + app.className;
                if (app.userId != null) {
                    appString = appString + "##" + app.userId;
                }
                if (app.extra != null) {
                    appString = appString + "##" + app.extra;
                }
                entries.add(appString);
            }
        }
        categoryStore.saveList("MAIN_CAT_LIST", entries);
    }

    /**
     * Switches edit mode: notifyDataSetChanged rebinds every card so all show the new mode;
     * nothing happens before the adapter exists.
     */
    public final void setEditMode(boolean selecting) {
        if (categoryAdapter != null) {
            categoryAdapter.isSelecting = selecting;
            categoryAdapter.notifyDataSetChanged();
            if (recyclerView != null) {
                // Constant 0 is HapticFeedbackConstants.LONG_PRESS.
                recyclerView.performHapticFeedback(0);
            }
            Context ctx = context;
            if (ctx instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) ctx;
                // Page swiping is blocked while the categories are being edited
                if (MainActivity.viewPager != null) {
                    MainActivity.viewPager.setPagingEnabled(!selecting);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // All cleanup shares one try, so an exception stops the remaining steps and is only
        // printed.
        try {
            if (executor != null) {
                executor.shutdown();
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            if (context != null) {
                BroadcastHub.getInstance(context).unregisterReceiver(reloadReceiver);
                BroadcastHub.getInstance(context).unregisterReceiver(homeIconsReceiver);
                BroadcastHub.getInstance(context).unregisterReceiver(mainActivityReceiver);
                BroadcastHub.getInstance(context).unregisterReceiver(notiReceiver);
            }
            if (categoryAdapter != null) {
                // Dismisses from a snapshot of the adapter's dialogs, each in its own try so one
                // failure does not skip the rest, then clears the list.
                ArrayList dialogsCopy = (ArrayList) new ArrayList(categoryAdapter.dialogs);
                int dialogCount = dialogsCopy.size();
                for (int i = 0; i < dialogCount; i = i + 1) {
                    Dialog dlg = (Dialog) dialogsCopy.get(i);
                    if (dlg != null && dlg.isShowing()) {
                        try {
                            dlg.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }
                categoryAdapter.dialogs.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it with the platform
     * default charset, and returns null if opening or reading fails.
     */
    public final String readAsset(String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            byte[] buf = new byte[is.available()];
            is.read(buf);
            is.close();
            return new String(buf);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appends a CAT_NAME entry for assetName and then one APP_PACK entry per listed package that
     * is found installed; packages not found are skipped, and the header is added even when the
     * asset cannot be read.
     */
    public final void addAppEntries(String assetName, String assetFilename, ArrayList entries) {
        if (context == null) {
            return;
        }
        entries.add("CAT_NAME//" + assetName);
        String content = readAsset(assetFilename);
        if (content == null) {
            return;
        }
        // The asset holds a comma separated list of package names
        String[] packageNames = content.split(",");
        // When the shared all-apps list is loaded, packages are matched against it and the first
        // entry with that package supplies the class and user.
        ArrayList freshList = AllAppsFragment.allAppsList;
        if (freshList != null && !freshList.isEmpty()) {
            int count = packageNames.length;
            for (int idx = 0; idx < count; idx = idx + 1) {
                // Trimming lets the asset use spaces after commas, as in "com.a, com.b".
                String targetPackage = packageNames[idx].trim();
                try {
                    if (AllAppsFragment.allAppsList != null) {
                        // A fresh copy of the shared list is scanned for each package.
                        ArrayList<AppEntry2> cloned = new ArrayList<>(AllAppsFragment.allAppsList);
                        for (AppEntry2 entry : cloned) {
                            if (entry.packageName.equals(targetPackage)) {
                                entries.add("APP_PACK//" + targetPackage + "##" + entry.className + "##" + entry.userHandle.toString());
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Returns so the system lookup below runs only without a loaded list.
            return;
        }
        // No loaded app list yet, so ask the system for each package in every profile
        try {
            // "launcherapps" and "user" are the values of Context.LAUNCHER_APPS_SERVICE and
            // Context.USER_SERVICE.
            LauncherApps launcherApps = (LauncherApps) context.getSystemService("launcherapps");
            UserManager userManager = (UserManager) context.getSystemService("user");
            if (launcherApps == null || userManager == null) {
                return;
            }
            List profiles = userManager.getUserProfiles();
            int total = packageNames.length;
            for (int i = 0; i < total; i = i + 1) {
                String pkg = packageNames[i].trim();
                if (!pkg.isEmpty()) {
                    Iterator profileIter = profiles.iterator();
                    while (profileIter.hasNext()) {
                        UserHandle profile = (UserHandle) profileIter.next();
                        try {
                            // Profiles are tried in getUserProfiles order; the first profile with
                            // a launcher activity supplies the first activity's class and the
                            // break ends the profile search, so a package gets at most one entry.
                            List activities = launcherApps.getActivityList(pkg, profile);
                            if (activities != null) {
                                if (!activities.isEmpty()) {
                                    LauncherActivityInfo activity = (LauncherActivityInfo) activities.get(0);
                                    String className = activity.getComponentName().getClassName();
                                    entries.add("APP_PACK//" + pkg + "##" + className + "##" + profile.toString());
                                    break;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false declines the drag, so no further events of that drag reach this listener.
     */
    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        return false;
    }
}
