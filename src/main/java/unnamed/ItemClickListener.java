/*
 * A click handler that either forwards a screenshot click (kind 1) or, for kind 0, closes the
 * folder's popup menu and builds a dialog in code: a RecyclerView of selectable rows, a title and
 * a Done button, laid out by panel(). Index 0 fills the list with copies of the drawer's visible
 * apps that are not already in the folder. Any other index fills it with the stored category
 * names. The Done listener is given the fragment, the adapter and the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zennotec.launcher.jarvis.CategorySelectionAdapter;
import zennotec.launcher.jarvis.FolderAppAdapter;
import zennotec.launcher.jarvis.R;

/**
 * Item click listener of several lists, told apart by kind. Kind 0: the items of a folder's
 * options menu (AddItemPopupListener, owner a FolderFragment): index 0 "Add apps" lists the
 * drawer's apps not yet in the folder (FolderAppAdapter; "Done" is DialogClickListener), index 1
 * "Add collection" lists the stored categories (CategorySelectionAdapter; "Done" is
 * ActionClickListener2 4). Both dialogs are a list with a title and a "Done" button. Kind 1
 * belongs to the theme screenshots (ScreenshotAdapter).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    /**
     * For kind 0, a value of 0 picks the app list and any other value picks the category list.
     */
    public final int index;
    public final int kind;

    public ItemClickListener(Object owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            // A screenshot of the theme preview: index is its position.
            zennotec.launcher.jarvis.themes.ScreenshotAdapter.onScreenshotItemClick((zennotec.launcher.jarvis.themes.ScreenshotAdapter) owner, index, view);
            return;
        }
        // Kinds other than 0 and 1 do nothing.
        if (kind != 0) {
            return;
        }
        FolderFragment fragment = (FolderFragment) owner;
        // The menu is dismissed before the context check, so it closes even when no dialog
        // follows.
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
        Context context = fragment.folderContext;
        // Without the folder's context no dialog can be built, so the click ends here.
        if (context == null) {
            return;
        }
        Dialog dialog = new Dialog(context);
        // 1 is Window.FEATURE_NO_TITLE.
        dialog.requestWindowFeature(1);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        TextView done = new TextView(context);
        if (index == 0) {
            ArrayList<String> inFolder = new ArrayList<>();
            for (Object entry : fragment.folderApps) {
                // Folder entries are split on "//" and fields 1 and 2 are rejoined into the same
                // key built below from an app's package and class, so "x//com.a//com.a.Main"
                // becomes "com.a//com.a.Main"; entries with fewer than three fields are ignored.
                String[] parts = ((String) entry).split("//");
                if (parts.length > 2) {
                    inFolder.add(parts[1] + "//" + parts[2]);
                }
            }
            ArrayList<String> hidden = AppUtils.getHiddenAppsList(context);
            ArrayList<AppEntry2> apps = new ArrayList<>();
            if (AllAppsFragment.allAppsList != null) {
                // Iterates a copy, so the shared static list is not walked directly while the
                // dialog is built.
                for (Object item : new ArrayList(AllAppsFragment.allAppsList)) {
                    AppEntry2 app = (AppEntry2) item;
                    // Settings shortcuts, DIY shortcuts, hidden packages and apps already in the
                    // folder are left out.
                    if (app.isSettingsShortcut || app.isDiyShortcut || hidden.contains(app.packageName)
                            || inFolder.contains(app.packageName + "//" + app.className)) {
                        continue;
                    }
                    // A copy, so ticking here never marks the drawer's own entries.
                    AppEntry2 copy = new AppEntry2();
                    copy.label = app.label;
                    copy.lowerLabel = app.lowerLabel;
                    copy.packageName = app.packageName;
                    copy.className = app.className;
                    copy.userHandle = app.userHandle;
                    copy.installTime = app.installTime;
                    apps.add(copy);
                }
            }
            FolderAppAdapter adapter = new FolderAppAdapter(context, apps);
            list.setAdapter(adapter);
            done.setOnClickListener(new DialogClickListener(fragment, adapter, new ArrayList<String>(), dialog, 1));
            dialog.setContentView(panel(fragment, context, R.string.add_apps, list, done));
        } else {
            ArrayList<CategoryItem> categories = new ArrayList<>();
            // Only lines starting with "CAT_NAME//" count; "CAT_NAME//Games" yields a category
            // named Games, passed as both constructor arguments.
            for (String line : fragment.folderRepository.getList("MAIN_CAT_LIST")) {
                if (line.startsWith("CAT_NAME//")) {
                    String name = line.substring("CAT_NAME//".length());
                    categories.add(new CategoryItem(name, name));
                }
            }
            CategorySelectionAdapter adapter = new CategorySelectionAdapter();
            adapter.context = context;
            adapter.categories = categories;
            list.setAdapter(adapter);
            done.setOnClickListener(new ActionClickListener2(fragment, adapter, dialog, 4));
            dialog.setContentView(panel(fragment, context, R.string.add_collection, list, done));
        }
        // getWindow can return null; the transparent background lets the panel's rounded corners
        // show through.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 90% by 70% of the fragment's screen size, so 1080 x 2400 gives a 972 x 1680 dialog.
            dialog.getWindow().setLayout(fragment.screenWidth * 90 / 100, fragment.screenHeight * 70 / 100);
        }
        dialog.show();
    }

    /** Title, list and "Done" on the folder's dimmed rounded panel. */
    private static LinearLayout panel(FolderFragment fragment, Context context, int titleRes, RecyclerView list, TextView done) {
        int width = fragment.screenWidth;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // All sizes scale with screen width using integer division: at 1080 px the padding is 43
        // and the corner radius 32.
        panel.setPadding(4 * width / 100, 4 * width / 100, 4 * width / 100, 4 * width / 100);
        GradientDrawable background = new GradientDrawable();
        background.setColor(AppUtils.getDimmedColor(context, 0.1f));
        background.setCornerRadius(3 * width / 100);
        // The stroke is width / 300, which is 3 px at 1080, but never under 1 px on narrow
        // screens.
        background.setStroke(Math.max(1, width / 300), Color.parseColor("#50efefef"));
        panel.setBackground(background);

        TextView title = new TextView(context);
        title.setText(titleRes);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(fragment.typeface);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, 3 * width / 100);
        panel.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 lets the list fill the space left between the title and Done,
        // so a long list scrolls instead of pushing Done off the dialog.
        panel.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));

        done.setText(R.string.done_str);
        done.setTextColor(Color.BLACK);
        done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        done.setTypeface(fragment.typeface);
        done.setGravity(Gravity.CENTER);
        GradientDrawable button = new GradientDrawable();
        button.setColor(AppUtils.getColor1(context));
        button.setCornerRadius(3 * width / 100);
        done.setBackground(button);
        done.setPadding(0, 3 * width / 100, 0, 3 * width / 100);
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        doneParams.setMargins(0, 3 * width / 100, 0, 0);
        panel.addView(done, doneParams);
        return panel;
    }
}
