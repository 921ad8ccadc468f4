package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import zennotec.launcher.jarvis.MyApplication;

/**
 * Loads the category cards off the main thread. On the first run, when none are stored yet, the
 * default categories are written to "MAIN_CAT_LIST", each seeded from the asset "<key>.txt" (a
 * comma-separated package list; a missing asset leaves the category empty). The stored lines
 * ("CAT_NAME//name" followed by its "APP_PACK//package##class[##user[##extra]]" lines) become one
 * NamedEntryList per category, handed to the adapter by UiTask 6 on the main thread.
 */
public final class RefreshRunnable implements Runnable {
    public final CategoryFragment fragment;
    public final int kind;

    public RefreshRunnable(CategoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FolderRepository store = fragment.categoryStore;
        if (store == null || fragment.context == null) {
            return;
        }
        ArrayList<String> lines = store.getList("MAIN_CAT_LIST");
        if (!MyApplication.getPrefs(fragment.context).getBoolean("default_categories_created", false)) {
            if (lines.isEmpty()) {
                for (Object item : fragment.categories) {
                    CategoryItem category = (CategoryItem) item;
                    fragment.addAppEntries(category.key, category.key.toLowerCase() + ".txt", lines);
                }
                store.saveList("MAIN_CAT_LIST", lines);
            }
            MyApplication.getPrefs(fragment.context).edit().putBoolean("default_categories_created", true).apply();
        }
        ArrayList<NamedEntryList> categories = new ArrayList<>();
        NamedEntryList current = null;
        for (String line : lines) {
            if (line.startsWith("CAT_NAME//")) {
                current = new NamedEntryList();
                current.name = line.substring("CAT_NAME//".length());
                current.entries = new ArrayList();
                categories.add(current);
            } else if (line.startsWith("APP_PACK//") && current != null) {
                String[] parts = line.substring("APP_PACK//".length()).split("##");
                if (parts.length < 2) {
                    continue;
                }
                CategoryApp app = new CategoryApp();
                app.packageName = parts[0];
                app.className = parts[1];
                app.userId = parts.length > 2 ? parts[2] : null;
                app.extra = parts.length > 3 ? parts[3] : null;
                current.entries.add(app);
            }
        }
        new Handler(Looper.getMainLooper()).post(new UiTask(fragment, 6, categories));
    }
}
