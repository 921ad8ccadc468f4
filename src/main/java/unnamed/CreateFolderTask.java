package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * "Add collection" of a folder, off the main thread: the apps of the chosen categories (names
 * lower-cased without spaces, matched the same way against "MAIN_CAT_LIST") are put in front of
 * the folder's apps as "TAG_APP//package//class[//user]", skipping apps already in it, and saved.
 * Afterwards the dialog closes and the folder is rebuilt (TaskRunner 7).
 */
public final class CreateFolderTask extends AsyncTask<Void, Void, Boolean> {
    public final FolderFragment fragment;
    public final Dialog dialog;
    public final ArrayList<String> categoryNames;

    public CreateFolderTask(FolderFragment fragment, Dialog dialog, ArrayList<String> categoryNames) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.categoryNames = categoryNames;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        FolderRepository repository = fragment.folderRepository;
        ArrayList<String> present = new ArrayList<>();
        for (Object entry : fragment.folderApps) {
            String[] parts = ((String) entry).split("//");
            if (parts.length > 2) {
                present.add(parts[1] + "//" + parts[2]);
            }
        }
        ArrayList<String> added = new ArrayList<>();
        boolean inChosen = false;
        for (String line : repository.getList("MAIN_CAT_LIST")) {
            if (line.startsWith("CAT_NAME//")) {
                String name = line.substring("CAT_NAME//".length()).toLowerCase().replace(" ", "");
                inChosen = categoryNames.contains(name);
            } else if (inChosen && line.startsWith("APP_PACK//")) {
                String[] parts = line.substring("APP_PACK//".length()).split("##");
                if (parts.length < 2 || present.contains(parts[0] + "//" + parts[1])) {
                    continue;
                }
                present.add(parts[0] + "//" + parts[1]);
                added.add("TAG_APP//" + parts[0] + "//" + parts[1] + (parts.length > 2 ? "//" + parts[2] : ""));
            }
        }
        if (added.isEmpty()) {
            return false;
        }
        added.addAll(fragment.folderApps);
        repository.saveList(fragment.folderName, added);
        return true;
    }

    @Override
    protected void onPostExecute(Boolean changed) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (changed) {
            FolderFragment.folderChanged = true;
            new TaskRunner(fragment.getActivity(), 7, fragment).run();
        }
    }
}
