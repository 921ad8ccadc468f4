/*
 * Turns taps on the dialer keypad into edits and actions on a DialerActivity. Each key gets its
 * own listener that holds a button id, and onClick switches on that id. Most ids append one
 * character through appendDigit. The others delete a character, place the call, flip the SIM slot
 * or open the full contact list. All state lives in the activity and its static fields, and the
 * listener only reads and writes them.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.dialer.DialerActivity;

public final class DialerKeyClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 4 type 6, 7, 8, 9 and 0, and ids 11 to 14 type 1 to 4. Any id not matched by a
     * case, such as 15, falls to the default and types 5.
     */
    public final int buttonId;
    public final DialerActivity activity;

    public DialerKeyClickListener(DialerActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.buttonId) {
            case 0:
                this.activity.appendDigit("6");
                return;
            case 1:
                this.activity.appendDigit("7");
                return;
            case 2:
                this.activity.appendDigit("8");
                return;
            case 3:
                this.activity.appendDigit("9");
                return;
            case 4:
                this.activity.appendDigit("0");
                return;
            case 5:
                this.activity.appendDigit("*");
                return;
            case 6:
                this.activity.appendDigit("#");
                return;
            case 7: {
                // Backspace: drop the last character and reset suggestions for short input.
                DialerActivity dialer = this.activity;
                String number = dialer.numbersText.getText().toString();
                // Backspace on an empty field does nothing.
                if (number.length() != 0) {
                    String shortened = number.substring(0, number.length() - 1);
                    dialer.numbersText.setText(shortened);
                    // Length is checked after shortening, so "123" becomes "12" with length 2, and
                    // the search results are cleared and the favourites shown again (0 is VISIBLE,
                    // 8 is GONE).
                    if (dialer.numbersText.length() < 3) {
                        dialer.matchedContacts.clear();
                        dialer.searchContactContainer.removeAllViews();
                        dialer.favContainer.setVisibility(0);
                        dialer.searchContactMainLayout.setVisibility(8);
                    }
                }
                return;
            }
            case 8:
                this.activity.placeCall();
                return;
            case 9: {
                // Toggles between SIM 1 and SIM 2.
                DialerActivity dialer = this.activity;
                // Any stored slot other than 1, including 2 or an unset value, takes the else
                // branch and selects SIM 1. The label, the stored slot and a short toast (duration
                // 0) are all updated together.
                if (AppUtils.getSimSlot(dialer.context) == 1) {
                    dialer.simText.setText("2");
                    AppUtils.setSimSlot(dialer.context, 2);
                    Toast.makeText(dialer.context, dialer.getString(R.string.sim_2_selected), 0).show();
                } else {
                    dialer.simText.setText("1");
                    AppUtils.setSimSlot(dialer.context, 1);
                    Toast.makeText(dialer.context, dialer.getString(R.string.sim_1_selected), 0).show();
                }
                return;
            }
            case 10: {
                AllContactsFragment fragment = new AllContactsFragment();
                DialerActivity dialer = this.activity;
                // The fragment is added only when a context exists and both contact lists are
                // non-empty. MainActivity keeps its copy of the loaded contacts in extraListOne.
                if (dialer.context != null && DialerActivity.contactSuggestions.size() != 0 && MainActivity.extraListOne.size() != 0) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = dialer.getSupportFragmentManager();
                    dialer.fragmentTransaction = supportFragmentManager.beginTransaction();
                    dialer.fragmentTransaction.add(R.id.all_contacts_container, fragment, "all_contacts_frag");
                    // commitAllowingStateLoss lets the transaction run even after the activity's
                    // state was saved, but the added fragment can then be lost on restore.
                    dialer.fragmentTransaction.commitAllowingStateLoss();
                }
                // The container is made visible even when the fragment was not added, so it can
                // appear empty.
                DialerActivity.allContactsContainer.setVisibility(0);
                return;
            }
            case 11:
                this.activity.appendDigit("1");
                return;
            case 12:
                this.activity.appendDigit("2");
                return;
            case 13:
                this.activity.appendDigit("3");
                return;
            case 14:
                this.activity.appendDigit("4");
                return;
            default:
                this.activity.appendDigit("5");
                return;
        }
    }
}
