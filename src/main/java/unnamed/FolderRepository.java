package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import zennotec.launcher.jarvis.MyApplication;

/**
 * Stores lists of strings (home slots, categories, folders, widgets) in the app's preference
 * store (MyApplication.getPrefs), each list as one JSON array string under its key. A missing or
 * unreadable value reads as an empty list.
 */
public class FolderRepository {
    private final SharedPreferences prefs;

    public FolderRepository(Context context) {
        this.prefs = MyApplication.getPrefs(context);
    }

    public ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<>();
        String saved = prefs.getString(key, "NOPREFSAVED");
        if (saved.matches("NOPREFSAVED")) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return list;
    }

    public void saveList(String key, ArrayList list) {
        prefs.edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
