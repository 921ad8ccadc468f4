package unnamed;

import android.content.pm.ResolveInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;
import java.util.Timer;

import zennotec.launcher.jarvis.settings.AppPickerActivity;

/**
 * Text watcher of several search fields, told apart by kind. Kind 4 is the search page
 * (SearchFragment): each change restarts a 300 ms timer (ClockTask), after which UiRunnable 24
 * runs the search; the "search web" row echoes the text, and the results box closes when the text
 * is cleared.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public SearchTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 4: {
                SearchFragment fragment = (SearchFragment) owner;
                String query = editable.toString();
                if (fragment.searchStringText != null) {
                    fragment.searchStringText.setText(query);
                }
                if (query.trim().isEmpty() && fragment.appsSearchContainer != null) {
                    fragment.appsSearchContainer.setVisibility(View.GONE);
                }
                if (fragment.timer != null) {
                    fragment.timer.cancel();
                }
                fragment.timer = new Timer();
                fragment.timer.schedule(new ClockTask(this, 0), 300L);
                return;
            }
            case 1: {
                // App picker: the list keeps the apps whose name contains the text.
                AppPickerActivity picker = (AppPickerActivity) owner;
                if (picker.adapter == null || picker.appsList == null) {
                    return;
                }
                String query = editable.toString().trim().toLowerCase();
                ArrayList<Object> shown = new ArrayList<>();
                for (Object app : picker.appsList) {
                    CharSequence label = ((ResolveInfo) app).loadLabel(picker.adapter.packageManager);
                    if (query.isEmpty() || String.valueOf(label).toLowerCase().contains(query)) {
                        shown.add(app);
                    }
                }
                picker.adapter.apps = shown;
                picker.adapter.notifyDataSetChanged();
                return;
            }
            default:
                // Kind 0 (contacts) belongs to that screen.
                return;
        }
    }
}
