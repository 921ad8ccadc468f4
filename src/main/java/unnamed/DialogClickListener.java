/*
 * Click handler shared by two dialogs, where kind chooses the action and how the untyped target,
 * context and extra fields are cast. Kind 0 saves a weather city and the unit choice, starts a
 * weather fetch and closes the dialog. Any other kind adds the adapter's selected apps to a
 * folder, saves the list, clears the selection and refreshes the folder. When nothing is selected
 * it shows a toast instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import zennotec.launcher.jarvis.FolderAppAdapter;
import zennotec.launcher.jarvis.R;

import java.util.ArrayList;
import java.util.Locale;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object context;
    public final Object extra;
    public final Dialog dialog;

    public DialogClickListener(Object target, Object context, Object extra, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppUtils.animateScaleDown(view);

                // For kind 0, target is the city EditText, context is a Context and extra is the
                // unit RadioButton, whose checked state is stored under celcius_far.
                String locationValue = ((EditText) target).getText().toString();
                Context currentContext = (Context) context;

                AppUtils.setWeatherCity(currentContext, locationValue);
                PrefsWriter.putBoolean(currentContext, "celcius_far", ((RadioButton) extra).isChecked());
                Toast.makeText(currentContext, R.string.updating_weather, Toast.LENGTH_SHORT).show();
                // The fetch is given the device's language code and a Loader built on the same
                // context.
                WeatherUtils.fetchWeather(currentContext, Locale.getDefault().getLanguage(), true, new Loader(currentContext, 0));
                dialog.dismiss();
                break;
            default:
                // For other kinds, target is the folder fragment, context is the app adapter and
                // extra is a string list. The getClass calls throw at once if either object is
                // null.
                FolderFragment folderFragment = (FolderFragment) target;
                folderFragment.getClass();
                FolderAppAdapter adapter = (FolderAppAdapter) context;
                adapter.getClass();
                ArrayList<AppEntry2> apps = adapter.allApps;
                ArrayList<AppEntry2> selected = new ArrayList<>();
                for (AppEntry2 app : apps) {
                    if (app.selected)
                        selected.add(app);
                }
                if (!selected.isEmpty()) {
                    // The selected apps are appended to the list handed in by the caller.
                    ArrayList<String> selectedList = (ArrayList<String>) extra;
                    for (AppEntry2 selectedApp : selected) {
                        // Each entry is encoded as TAG_APP//package//class, for example
                        // TAG_APP//com.a//com.a.Main. The new entries come before the folder's
                        // existing apps in the saved list.
                        selectedList.add("TAG_APP//" + selectedApp.packageName + "//" + selectedApp.className);
                    }
                    selectedList.addAll(folderFragment.folderApps);
                    folderFragment.folderRepository.saveList(folderFragment.folderName, selectedList);

                    // Selection flags are reset after the save, so the adapter shows no checked
                    // apps once it is notified.
                    for (int i = 0; i < apps.size(); i++) {
                        if (apps.get(i).selected) {
                            apps.get(i).selected = false;
                        }
                    }

                    adapter.notifyDataSetChanged();
                    FolderFragment.folderChanged = true;
                    folderFragment.refreshFolder();
                    dialog.dismiss();
                } else {
                    // The dialog stays open, so the user can still pick apps.
                    Context folderContext = folderFragment.folderContext;
                    Toast.makeText(folderContext, folderContext.getString(R.string.please_select_apps_to_add), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
