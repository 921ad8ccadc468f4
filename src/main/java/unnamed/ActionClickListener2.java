/*
 * A single click listener whose mode picks one of several unrelated actions; target, payload and
 * extra hold the objects that action casts them to. Mode 0 builds and shows a full-screen app
 * picker dialog and loads its list on a background thread. Mode 1 animates a dialog away before
 * dismissing it, and mode 2 dismisses a dialog and launches an app. Mode 3 saves a new category,
 * mode 4 starts folder creation from the chosen categories, mode 5 switches the selected wallpaper
 * tab, and any other mode applies a theme file.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.UserHandle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.CategorySelectionAdapter;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.category.CategoryCardAdapter;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;
import zennotec.launcher.jarvis.widgetpage.AlphabetSideBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The three Object fields are cast differently in each branch,
     * so pairing a mode with the wrong objects throws ClassCastException on click.
     */
    public final int mode;
    public final Object target;
    public final Object payload;
    public final Object extra;

    // Opens the selected entry after dismissing its dialog
    public ActionClickListener2(final CategoryCardAdapter target, final Dialog payload, final CategoryApp extra) {
        // Fixes mode 2, so onClick dismisses the Dialog and launches the CategoryApp through the
        // adapter's context.
        this.mode = 2;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    // Runs one of several click actions, chosen by mode
    public ActionClickListener2(final Object target, final Object extra, final Object payload, final int mode) {
        // Arguments arrive as target, extra, payload, mode, which is not the field order, so
        // callers must pass extra second and payload third.
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }
    
    @Override
    public final void onClick(final View view) {
        final Object payloadObj = this.payload;
        final Object extraObj = this.extra;
        final Object targetObj = this.target;
        // Any mode other than 0 to 5 falls through to the default branch, which expects a
        // ThemePreviewActivity, a Dialog and a File.
        switch (this.mode) {
            case 0: {
                final CategoryCardAdapter adapter = (CategoryCardAdapter)targetObj;
                // Mode 0 builds the picker's whole view tree in code: a header row, a search
                // field, and a list with a letter side bar, stacked vertically inside a
                // full-screen black dialog.
                final Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(1);
                final LinearLayout layout = new LinearLayout(adapter.context);
                layout.setOrientation(1);
                layout.setBackgroundColor(Color.BLACK);
                layout.setPadding(adapter.dpToPx(16), adapter.dpToPx(32), adapter.dpToPx(16), adapter.dpToPx(32));
                final FrameLayout header = new FrameLayout(adapter.context);
                final ImageView backIcon = new ImageView(adapter.context);
                // getIdentifier returns 0 when the named drawable is absent, so the back arrow
                // falls back to a system close icon. Any exception just leaves the icon empty.
                try {
                    final int backIconRes = adapter.context.getResources().getIdentifier("baseline_arrow_back_ios_24", "drawable", adapter.context.getPackageName());
                    if (backIconRes != 0) {
                        backIcon.setImageResource(backIconRes);
                    }
                    else {
                        backIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                    }
                }
                catch (final Exception ex) {}
                backIcon.setColorFilter(-1);
                // Tapping the back icon closes the picker dialog through DialogCloseListener.
                backIcon.setOnClickListener(new DialogCloseListener(dialog, 0));
                final FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(adapter.dpToPx(24), adapter.dpToPx(40));
                backParams.gravity = 8388627;
                header.addView(backIcon, backParams);
                final TextView title = new TextView(adapter.context);
                title.setText(R.string.select_app);
                title.setTextColor(-1);
                title.setTextSize(2, 20.0f);
                title.setTypeface(AppUtils.getAppTypeface(adapter.context), 1);
                final FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-2, -2);
                titleParams.gravity = 17;
                header.addView(title, titleParams);
                // The done button gets no click listener here; it is handed to AppListLoader
                // together with the other picker views.
                final TextView doneButton = new TextView(adapter.context);
                doneButton.setText(R.string.done_str);
                doneButton.setTextColor(-1);
                doneButton.setTextSize(2, 16.0f);
                doneButton.setTypeface(AppUtils.getAppTypeface(adapter.context), 1);
                final FrameLayout.LayoutParams doneParams = new FrameLayout.LayoutParams(-2, -2);
                doneParams.gravity = 8388629;
                doneParams.rightMargin = adapter.dpToPx(8);
                header.addView(doneButton, doneParams);
                layout.addView(header, new LinearLayout.LayoutParams(-1, adapter.dpToPx(50)));
                final EditText searchBar = new EditText(adapter.context);
                searchBar.setHint(R.string.search_str);
                searchBar.setHintTextColor(Color.GRAY);
                searchBar.setTextColor(-1);
                searchBar.setTypeface(AppUtils.getAppTypeface(adapter.context));
                final GradientDrawable searchBg = new GradientDrawable();
                searchBg.setColor(Color.parseColor("#333333"));
                searchBg.setCornerRadius((float)adapter.dpToPx(24));
                searchBar.setBackground(searchBg);
                searchBar.setPadding(adapter.dpToPx(16), adapter.dpToPx(10), adapter.dpToPx(16), adapter.dpToPx(10));
                searchBar.setSingleLine(true);
                // The icon lookup tries two app drawable names in turn, then a system search icon.
                // A failure anywhere leaves the field without an icon.
                try {
                    final int searchIconRes = adapter.context.getResources().getIdentifier("baseline_search_24", "drawable", adapter.context.getPackageName());
                    final int finalSearchIconRes = (searchIconRes != 0) ? searchIconRes : adapter.context.getResources().getIdentifier("search_icon", "drawable", adapter.context.getPackageName());
                    final int resolvedIconRes = (finalSearchIconRes != 0) ? finalSearchIconRes : android.R.drawable.ic_menu_search;
                    final Drawable searchIcon = adapter.context.getResources().getDrawable(resolvedIconRes);
                    if (searchIcon != null) {
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to 20dp square first. Without this, the icon would keep whatever
                        // bounds it already had.
                        searchIcon.setBounds(0, 0, adapter.dpToPx(20), adapter.dpToPx(20));
                        searchIcon.setTint(Color.GRAY);
                        searchBar.setCompoundDrawables(searchIcon, null, null, null);
                        searchBar.setCompoundDrawablePadding(adapter.dpToPx(8));
                    }
                }
                catch (final Exception ex2) {}
                final LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(-1, -2);
                searchParams.bottomMargin = adapter.dpToPx(12);
                layout.addView(searchBar, searchParams);
                final RecyclerView recyclerView = new RecyclerView(adapter.context);
                recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context));
                final LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, 0);
                listParams.weight = 1.0f;
                // The list container has height 0 with weight 1, so it fills the height left after
                // the 50dp header and the search field.
                final RelativeLayout listContainer = new RelativeLayout(adapter.context);
                layout.addView(listContainer, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                // The 24dp right padding matches the side bar's 24dp width. With clipToPadding
                // off, rows still draw through that padded strip while scrolling.
                recyclerView.setPadding(0, 0, adapter.dpToPx(24), 0);
                recyclerView.setClipToPadding(false);
                listContainer.addView(recyclerView);
                final AlphabetSideBar fastScroller = new AlphabetSideBar(adapter.context);
                final RelativeLayout.LayoutParams fastScrollerParams = new RelativeLayout.LayoutParams(adapter.dpToPx(24), -1);
                fastScrollerParams.addRule(21);
                fastScroller.setLayoutParams(fastScrollerParams);
                listContainer.addView(fastScroller);
                dialog.setContentView(layout);
                final AppListLoader runnable;
                // AppListLoader runs on a new thread and receives the picker views, the picker
                // dialog and the caller's Dialog from payload, with extra cast to NamedEntryList.
                // The thread starts before show is called.
                new Thread(runnable = new AppListLoader(adapter, (NamedEntryList)extraObj, doneButton, recyclerView, searchBar, fastScroller, dialog, (Dialog)payloadObj)).start();
                // Both the dismiss listener and the adapter's dialogs list refer to this picker,
                // so the adapter can keep track of it while it is open.
                dialog.setOnDismissListener(new DialogDismissListener(adapter, dialog, 2));
                adapter.dialogs.add(dialog);
                dialog.show();
                break;
            }
            case 1: {
                final LinearLayout linearLayout = (LinearLayout)targetObj;
                final FrameLayout frameLayout = (FrameLayout)extraObj;
                // Both animations run for 200ms. The dialog is dismissed only in the end action of
                // the frame's fade, so it stays up until that fade finishes.
                linearLayout.animate().scaleX(0.9f).scaleY(0.9f).alpha(0.0f).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                frameLayout.animate().alpha(0.0f).setDuration(200L).withEndAction(new DismissRunnable((Dialog)payloadObj, 0)).start();
                break;
            }
            case 2: {
                final CategoryCardAdapter adapter2 = (CategoryCardAdapter)targetObj;
                final Dialog dialog2 = (Dialog)payloadObj;
                // Dismisses first, then launches by package and class name for the CategoryApp's
                // user.
                dialog2.dismiss();
                final CategoryApp info = (CategoryApp)extraObj;
                final String packageName = info.packageName;
                final Context context = adapter2.context;
                final String userId = info.userId;
                // With no userId, a null user handle is passed on to AppLauncher.launch.
                final UserHandle targetUser = (userId == null) ? null : AppUtils.findUserHandle(context, userId);
                AppLauncher.launch(context, packageName, info.className, targetUser, view);
                break;
            }
            case 3: {
                final CategoryFragment fragment = (CategoryFragment)targetObj;
                // Only an empty string is rejected, and the dialog then stays open. Otherwise the
                // name is stored with a CAT_NAME// prefix: typing Games appends CAT_NAME//Games to
                // MAIN_CAT_LIST, then the list is saved, the categories refreshed and the dialog
                // dismissed.
                final String s = ((EditText)extraObj).getText().toString();
                if (!s.isEmpty()) {
                    final ArrayList<String> stringArrayList = fragment.categoryStore.getList("MAIN_CAT_LIST");
                    stringArrayList.add("CAT_NAME//" + s);
                    fragment.categoryStore.saveList("MAIN_CAT_LIST", stringArrayList);
                    fragment.refreshCategories();
                    ((Dialog)payloadObj).dismiss();
                    break;
                }
                break;
            }
            case 4: {
                final FolderFragment folderFragment = (FolderFragment)targetObj;
                final CategorySelectionAdapter adapter3 = (CategorySelectionAdapter)extraObj;
                // Selected names are lowercased with spaces removed before going to
                // CreateFolderTask; for example, Social Media becomes socialmedia.
                final ArrayList<String> selectedCategories = new ArrayList<String>();
                for (final CategoryItem categoryItem : (List<CategoryItem>)adapter3.categories) {
                    if (categoryItem.selected) {
                        selectedCategories.add(categoryItem.name.toLowerCase().replace(" ", ""));
                    }
                }
                // With nothing selected, a toast is shown and the dialog stays open. Otherwise
                // CreateFolderTask gets the dialog and the names and is started with execute.
                if (selectedCategories.isEmpty()) {
                    Toast.makeText(folderFragment.folderContext, "Please select at least one category", 0).show();
                    break;
                }
                final CreateFolderTask folderTask = new CreateFolderTask(folderFragment, (Dialog)payloadObj, selectedCategories);
                folderTask.execute(new Void[0]);
                break;
            }
            case 5: {
                final LiveWallpaperFragment fragment2 = (LiveWallpaperFragment)targetObj;
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(200L).withEndAction(new ViewActionRunnable(4, view));
                final TextView textView = (TextView)extraObj;
                // The previous tab, if any, is restyled as unselected before the clicked TextView
                // becomes the selected tab, so only one tab carries the selected style. The
                // payload string is the category to filter by.
                if (fragment2.selectedTab != null) {
                    LiveWallpaperFragment.applyUnselectedStyle(fragment2.selectedTab);
                }
                LiveWallpaperFragment.applySelectedStyle(textView);
                fragment2.selectedTab = textView;
                fragment2.filterByCategory((String)payloadObj);
                break;
            }
            default: {
                final int defaultValue = ThemePreviewActivity.DEFAULT_VALUE;
                // Every mode outside 0 to 5 lands here, with extra as the Dialog and payload as
                // the theme File.
                final ThemePreviewActivity activity = (ThemePreviewActivity)targetObj;
                // The dialog is dismissed before the theme file is applied.
                AppUtils.animateScaleDown(view);
                ((Dialog)extraObj).dismiss();
                activity.applyTheme((File)payloadObj);
                break;
            }
        }
    }
}
