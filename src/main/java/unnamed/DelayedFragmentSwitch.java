package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import zennotec.launcher.jarvis.R;

/**
 * Delayed runnable with a kind. 0: DiyModeFragment opens the chosen option's screen (second) with
 * its tag (third) in its fragment_container, replacing the one shown before. Nothing happens when
 * the panel has been closed in the meantime. 4: a folder drag ended (FolderFragment, the dragged
 * app's view).
 */
public final class DelayedFragmentSwitch implements Runnable {
    public final Object owner;
    public final Object second;
    public final Object third;
    public final int kind;

    public DelayedFragmentSwitch(Object owner, Object second, Object third, int kind) {
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DiyModeFragment diy = (DiyModeFragment) owner;
                if (!diy.isAdded() || diy.getView() == null) {
                    return;
                }
                diy.diyHelper = diy.getChildFragmentManager().beginTransaction();
                diy.diyHelper.replace(R.id.fragment_container, (Fragment) second, (String) third);
                diy.diyHelper.commitAllowingStateLoss();
                return;
            }
            case 4: {
                // A folder drag has ended: the dragged app shows again and the drop targets hide.
                View dragged = (View) second;
                dragged.setVisibility(View.VISIBLE);
                dragged.setTag("IN_FOLDER_STILL_TAG");
                FolderFragment folder = (FolderFragment) owner;
                if (folder.folderOptionsLayout != null && folder.folderOptionsLayout.getVisibility() == View.VISIBLE) {
                    folder.setOptionsVisible(false);
                }
                return;
            }
        }
    }
}
