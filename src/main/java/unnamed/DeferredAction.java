/*
 * Runs one of three folder-screen tasks for a FolderFragment, and the action code given at
 * construction picks which one.
 */
package unnamed;

import android.content.Context;

public final class DeferredAction implements Runnable {
    /**
     * 0 closes the folder, 1 refreshes settings, and any other value hides the options layout.
     */
    public final int action;
    public final FolderFragment host;

    public DeferredAction(FolderFragment folderFragment, int i) {
        this.action = i;
        this.host = folderFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The static flag is set before the fragment check, so it changes even when the
                // fragment is detached.
                FolderFragment.folderChanged = true;
                BaseFragment baseFragment = this.host;
                // The fragment manager is used only while isAdded() holds and the fragment still has an
                // activity.
                if (baseFragment.isAdded() && baseFragment.getActivity() != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = baseFragment.getActivity().getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    supportFragmentManager.popBackStack();
                }
                // This animation uses static JarvisHomeFragment views and runs whether or not the
                // back stack was popped.
                JarvisHomeFragment.animateViewBack(JarvisHomeFragment.swipeCatcher, JarvisHomeFragment.spareLayout, false, JarvisHomeFragment.folderFlow, 30.0f);
                return;
            case 1:
                Context context = this.host.folderContext;
                // A null folder context skips the refresh without any other effect.
                if (context != null) {
                    SettingsRefresher.j(context);
                    return;
                }
                return;
            default:
                // 8 is View.GONE, so the layout also stops taking space.
                this.host.folderOptionsLayout.setVisibility(8);
                return;
        }
    }
}
