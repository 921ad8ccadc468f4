/*
 * Runs once the list is ready and binds only if the picker is still showing. The picker's adapter
 * gets a shallow copy of apps. Filtering clears and refills that copy, while apps stays the full
 * list. The SelectableApp objects are shared between the two lists, so ticks made while a filter
 * is active survive. save() then reads them from the full list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zennotec.launcher.jarvis.category.CategoryCardAdapter;
import zennotec.launcher.jarvis.category.SelectAppAdapter;
import zennotec.launcher.jarvis.widgetpage.AlphabetSideBar;

/**
 * Fills the "select app" picker of a category on the main thread, once AppListLoader has listed
 * the apps: the rows (ticked for the category's current apps), the search field filtering them by
 * label, the letter bar (MultiTask) and "Done". Done makes the ticked apps the category's apps
 * (those already there keep their place and profile, new ones are added at the end), saves the
 * categories and closes the picker (UiTask 5); the open category dialog reloads ("reload_cat").
 */
public final class AppListBinder implements Runnable {
    public final CategoryCardAdapter adapter;
    public final ArrayList apps;
    public final TextView doneButton;
    public final RecyclerView recyclerView;
    public final EditText searchField;
    public final AlphabetSideBar sideBar;
    public final NamedEntryList category;
    public final Dialog pickerDialog;
    public final Dialog categoryDialog;

    public AppListBinder(CategoryCardAdapter adapter, ArrayList apps, TextView doneButton, RecyclerView recyclerView, EditText searchField, AlphabetSideBar sideBar, NamedEntryList category, Dialog pickerDialog, Dialog categoryDialog) {
        this.adapter = adapter;
        this.apps = apps;
        this.doneButton = doneButton;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
        this.sideBar = sideBar;
        this.category = category;
        this.pickerDialog = pickerDialog;
        this.categoryDialog = categoryDialog;
    }

    @Override
    public final void run() {
        if (!pickerDialog.isShowing()) {
            return;
        }
        // The copy is what the filter rebuilds; apps itself is never changed here.
        final SelectAppAdapter selectAdapter = new SelectAppAdapter(adapter, new ArrayList(apps));
        selectAdapter.selectionListener = new SelectionListener(adapter, doneButton);
        recyclerView.setAdapter(selectAdapter);
        sideBar.setOnLetterSelectedListener(new MultiTask(selectAdapter, 0, recyclerView));
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is trimmed and lowercased. An empty query matches every label, so
                // clearing the field brings back the whole list.
                String query = editable.toString().trim().toLowerCase();
                selectAdapter.apps.clear();
                // Each change rebuilds from the full list, so deleting characters restores rows
                // that an earlier filter removed.
                for (Object item : apps) {
                    if (((SelectableApp) item).label.toLowerCase().contains(query)) {
                        selectAdapter.apps.add((SelectableApp) item);
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Works in two passes. The first keeps existing entries whose package is ticked, in their
     * current order, and a repeated package keeps only its first entry. The second appends newly
     * ticked apps in the order of apps. For example, entries [A, B, C] with ticks on C, D and A
     * give [A, C, D].
     */
    private void save() {
        ArrayList selectedPackages = new ArrayList();
        for (Object item : apps) {
            SelectableApp app = (SelectableApp) item;
            if (app.selected) {
                selectedPackages.add(app.packageName);
            }
        }
        ArrayList kept = new ArrayList();
        ArrayList keptPackages = new ArrayList();
        for (Object item : category.entries) {
            CategoryApp app = (CategoryApp) item;
            if (selectedPackages.contains(app.packageName) && !keptPackages.contains(app.packageName)) {
                kept.add(app);
                keptPackages.add(app.packageName);
            }
        }
        for (Object item : apps) {
            SelectableApp app = (SelectableApp) item;
            if (app.selected && !keptPackages.contains(app.packageName)) {
                CategoryApp entry = new CategoryApp();
                entry.packageName = app.packageName;
                entry.className = app.className;
                // An empty user id is stored as null.
                entry.userId = app.userId == null || app.userId.isEmpty() ? null : app.userId;
                kept.add(entry);
                keptPackages.add(app.packageName);
            }
        }
        // The same entries list is refilled in place rather than replaced.
        category.entries.clear();
        category.entries.addAll(kept);
        // Saves first, then broadcasts the reload, then closes the picker.
        CategoryFragment fragment = (CategoryFragment) adapter.swipeHelper.target;
        fragment.saveCategoryList();
        BroadcastHub.getInstance(adapter.context).sendBroadcast(new Intent("reload_cat"));
        new UiTask(fragment, 5, pickerDialog).run();
    }
}
