package unnamed;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;

/**
 * The keypad of the dialer fragment, the fragment twin of DialerKeyClickListener; kind picks the
 * key. 14 to 17 type 1 to 4, 0 to 4 type 5 to 9, 5 types 0, 6 * and 7 #; 8 is backspace, 9 asks
 * for the contacts permission, 10 calls, 11 switches the SIM, 12 is the background (the tap stops
 * there, so it does not reach the page below), 13 opens all contacts.
 */
public final class DialerClickListener implements View.OnClickListener {
    public final DialerFragment fragment;
    public final int kind;

    public DialerClickListener(DialerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DialerFragment dialer = this.fragment;
        switch (this.kind) {
            case 0: dialer.filterContacts("5"); return;
            case 1: dialer.filterContacts("6"); return;
            case 2: dialer.filterContacts("7"); return;
            case 3: dialer.filterContacts("8"); return;
            case 4: dialer.filterContacts("9"); return;
            case 5: dialer.filterContacts("0"); return;
            case 6: dialer.filterContacts("*"); return;
            case 7: dialer.filterContacts("#"); return;
            case 8: {
                String number = dialer.numbersText.getText().toString();
                if (number.length() != 0) {
                    dialer.numbersText.setText(number.substring(0, number.length() - 1));
                    // Under three characters the matches go and the speed dial shows again.
                    if (dialer.numbersText.length() < 3) {
                        dialer.searchResults.clear();
                        dialer.searchContactLayout.removeAllViews();
                        dialer.favContainer.setVisibility(View.VISIBLE);
                        dialer.searchContactMainLayout.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 9:
                dialer.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 123);
                return;
            case 10:
                dialer.placeCall();
                return;
            case 11:
                if (AppUtils.getSimSlot(dialer.appContext) == 1) {
                    dialer.simText.setText("2");
                    AppUtils.setSimSlot(dialer.appContext, 2);
                    Toast.makeText(dialer.appContext, dialer.getString(R.string.sim_2_selected), Toast.LENGTH_SHORT).show();
                } else {
                    dialer.simText.setText("1");
                    AppUtils.setSimSlot(dialer.appContext, 1);
                    Toast.makeText(dialer.appContext, dialer.getString(R.string.sim_1_selected), Toast.LENGTH_SHORT).show();
                }
                return;
            case 12:
                return;
            case 13:
                if (dialer.isAdded() && MainActivity.extraListOne.size() != 0) {
                    dialer.secondaryTransaction = dialer.getChildFragmentManager().beginTransaction();
                    dialer.secondaryTransaction.add(R.id.all_contacts_container, new AllContactsFragment(), "all_contacts_frag");
                    dialer.secondaryTransaction.commitAllowingStateLoss();
                }
                DialerFragment.allContactsContainer.setVisibility(View.VISIBLE);
                return;
            default:
                // 14 to 17: the first keypad row.
                dialer.filterContacts(String.valueOf(this.kind - 13));
        }
    }
}
