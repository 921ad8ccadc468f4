package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.nex3z.flowlayout.FlowLayout;

import zennotec.launcher.jarvis.MainActivity;

/**
 * All contacts of the dialer (all_contacts_container), the contacts the loader keeps in
 * MainActivity.extraListOne, as a grid of tiles over the keypad. A tap calls the contact; back
 * closes the list.
 */
public class AllContactsFragment extends BaseFragment {
    /** The contacts search field and its typeface, as UiRunnable kind 5 styles them. */
    public static android.widget.EditText searchInput;
    public android.graphics.Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ScrollView scroll = new ScrollView(requireContext());
        scroll.setBackgroundColor(Color.BLACK);
        FlowLayout grid = new FlowLayout(requireContext());
        scroll.addView(grid);
        Object dialer = getParentFragment() != null ? getParentFragment() : getActivity();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (Object contact : MainActivity.extraListOne) {
            grid.addView(ContactMatcher.tile(requireContext(), (ContactEntry) contact, dialer, screenWidth));
        }
        return scroll;
    }
}
