/*
 * Long-click handler whose kind picks the screen. Kinds 0 and 1 clear the dialer's typed number
 * and contact search, hide the search layout and show favourites, kind 0 on an activity and kind 1
 * on a fragment. Any other kind opens the second settings page from the home fragment.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import zennotec.launcher.jarvis.dialer.DialerActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;

public final class LongClickHandler2 implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                DialerActivity activity = (DialerActivity)this.target;
                activity.numbersText.setText("");
                // The match list is cleared together with its views, so the two stay in step.
                activity.matchedContacts.clear();
                activity.searchContactContainer.removeAllViews();
                activity.searchContactMainLayout.setVisibility(View.GONE);
                activity.favContainer.setVisibility(View.VISIBLE);
                // Returning true marks the long click as consumed.
                return true;
            }
            case 1: {
                DialerFragment fragment = (DialerFragment)this.target;
                fragment.numbersText.setText("");
                fragment.searchResults.clear();
                fragment.searchContactLayout.removeAllViews();
                fragment.searchContactMainLayout.setVisibility(View.GONE);
                fragment.favContainer.setVisibility(View.VISIBLE);
                // Unlike kind 0, this returns false, so the long click is not reported as
                // consumed.
                return false;
            }
            default: {
                JarvisHomeFragment homeFragment = (JarvisHomeFragment)this.target;
                Context context = homeFragment.context;
                homeFragment.openActivity(new Intent(context, SettingsPage2.class));
                return true;
            }
        }
    }
}
