/*
 * Lists every activity that answers ACTION_CREATE_SHORTCUT, sorted by label without regard to
 * case, in a RecyclerView. The picker adapter gets this activity as its pick listener. The
 * shortcut maker's reply comes back to onActivityResult, which encodes the shortcut, writes it
 * into the home list stored under home_array_new and refreshes the dock before closing.
 */
package zennotec.launcher.jarvis.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FolderRepository;
import unnamed.SettingsRefresher;
import unnamed.ShortcutPickListener;

/**
 * Lists the apps that make shortcuts. A pick opens that app's shortcut maker (request 1001,
 * ClickActionListener 22); the shortcut it returns goes into the home slot of
 * "extra_home_position" as "SHORTCUT//package//intentUri|~|name".
 */
public class ShortcutPickerActivity extends BaseActivity implements ShortcutPickListener {
    public ShortcutPickerAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * -1 means no slot was given, so the shortcut takes the first empty slot or goes at the end.
     */
    public int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra("extra_home_position", -1);
        recyclerView = new RecyclerView(this);
        recyclerView.setBackgroundColor(Color.parseColor("#FF101820"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ArrayList shortcuts = new ArrayList(getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0));
        // Labels are compared without regard to case, e.g. "notes" sorts before "Phone".
        Collections.sort(shortcuts, (a, b) -> String.valueOf(((android.content.pm.ResolveInfo) a).loadLabel(getPackageManager()))
                .compareToIgnoreCase(String.valueOf(((android.content.pm.ResolveInfo) b).loadLabel(getPackageManager()))));
        adapter = new ShortcutPickerAdapter(this, shortcuts, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request 1001 that carries data is handled, so cancelling adds
        // nothing.
        if (requestCode != 1001 || resultCode != RESULT_OK || data == null) {
            return;
        }
        Intent shortcut = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        if (shortcut == null) {
            Toast.makeText(this, "This shortcut cannot be added", Toast.LENGTH_SHORT).show();
            return;
        }
        // Takes the package from the component when one is set, else from the intent's package;
        // with neither, the text "null" is stored.
        String packageName = shortcut.getComponent() != null ? shortcut.getComponent().getPackageName() : String.valueOf(shortcut.getPackage());
        // e.g. package pkg and name Call give "SHORTCUT//pkg//" + the intent URI + "|~|Call"; a
        // missing name leaves the part after |~| empty.
        String entry = "SHORTCUT//" + packageName + "//" + shortcut.toUri(0) + "|~|" + (name == null ? "" : name);
        FolderRepository store = new FolderRepository(this);
        ArrayList<String> items = store.getList("home_array_new");
        // An empty slot is stored as the empty tag on both sides of //.
        String empty = AppUtils.emptyTag + "//" + AppUtils.emptyTag;
        // A valid slot is overwritten whatever it held; otherwise the first empty slot is reused,
        // and only a list with no empty slot grows.
        if (position >= 0 && position < items.size()) {
            items.set(position, entry);
        } else if (items.contains(empty)) {
            items.set(items.indexOf(empty), entry);
        } else {
            items.add(entry);
        }
        store.saveList("home_array_new", items);
        // Makes the home slots pick up the new entry.
        SettingsRefresher.refreshDock(this);
        finish();
    }
}
