package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import zennotec.launcher.jarvis.MainActivity;

/**
 * The dialer's speed dial (fav_container): a row of the starred and often-called contacts that
 * the contact loader keeps in MainActivity.extraListTwo. A tap calls the contact.
 */
public class SpeedDialFragment extends BaseFragment {
    /** The speed dial on screen, or null. */
    public static SpeedDialFragment current;
    public LinearLayout row;

    /** Shows the contacts just loaded in the speed dial on screen. */
    public static void refreshContacts(Context context) {
        if (current != null && current.row != null) {
            current.showContacts();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
        row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(row);
        current = this;
        showContacts();
        return scroll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (current == this) {
            current = null;
        }
        row = null;
    }

    public final void showContacts() {
        row.removeAllViews();
        // Calls go through the dialer that holds this speed dial: the dialer fragment, else the activity.
        Object dialer = getParentFragment() != null ? getParentFragment() : getActivity();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (Object contact : MainActivity.extraListTwo) {
            row.addView(ContactMatcher.tile(requireContext(), (ContactEntry) contact, dialer, screenWidth));
        }
    }
}
