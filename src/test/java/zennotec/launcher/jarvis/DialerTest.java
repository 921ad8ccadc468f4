/*
 * Robolectric tests that drive the dialer from the home screen's icon. A fake contacts provider
 * serves two people, and SIM subscriptions and phone accounts are set up on the shadow system
 * services before the dialer opens. Tests then type on the keypad, tap contacts, answer permission
 * requests through answerPermissions and check the calls the shadow telecom manager records. Each
 * test that reads contacts waits on MainActivity.extraListOne, which the dialer fills in the
 * background, before it checks the contact views.
 */
package zennotec.launcher.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennotec.launcher.jarvis.CommHost.idle;
import static zennotec.launcher.jarvis.CommHost.touch;
import static zennotec.launcher.jarvis.CommHost.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.JarvisHomeFragment;
import zennotec.launcher.jarvis.dialer.DialerActivity;

/** the dialer, opened from the home page's dialer icon. */
@RunWith(RobolectricTestRunner.class)
public class DialerTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test of the class, since every test launches the app through
        // StartApp.
        StartApp.startServer();
    }

    /** The phone's contacts: Ann (starred, 555 1234) and Bob (555 9876). */
    public static class Contacts extends ContentProvider {
        /**
         * Each row holds id, display name, photo thumb uri, starred, times contacted and number.
         * The first five line up with the contacts columns that query looks up, and the number is
         * served only as data1 on the phone URI. Ann alone is starred, so speed dial holds one
         * entry.
         */
        static final Object[][] PEOPLE = {{1L, "Ann", null, 1, 0, "5551234"}, {2L, "Bob", null, 0, 0, "5559876"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any URI under the phone data URI gets the contact_id and data1 columns; every other
            // URI gets the contacts columns.
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] person : PEOPLE) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Looks up each requested column by name. For example, a phone query with
                    // projection {"data1", "contact_id"} gives indexes 1 then 0, so Ann's row is
                    // {"5551234", 1L}. A name not in the list gives -1.
                    int column = Arrays.asList(phones ? new String[]{"contact_id", "data1"}
                            : new String[]{"_id", "display_name", "photo_thumb_uri", "starred", "times_contacted"}).indexOf(projection[i]);
                    // On the phone URI, index 1 is data1, whose value sits in person[5] rather
                    // than person[1]; an index of -1 yields null instead of throwing.
                    row[i] = phones && column == 1 ? person[5] : column < 0 ? null : person[column];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Starts the app and opens the dialer through the home page's dialer icon. */
    static DialerActivity openDialer() throws Exception {
        // Registered before the app starts, so the app's contacts queries under
        // ContactsContract.AUTHORITY reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Activity home = CommHost.start();
        // The tap makes the home start the dialer. The shadow records the intent instead of
        // launching it, so the next lines fetch it and build the activity from it.
        touch(JarvisHomeFragment.topRightUtil);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), intent.getComponent().getClassName());
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, intent).setup().get();
        // Advances the main looper by 2000 ms so the dialer's posted and delayed start-up work
        // runs before the test looks at its views.
        idle(2000);
        return dialer;
    }

    /** The system answers the last permission request of the activity with the app's current grants. */
    static int answerPermissions(DialerActivity dialer, String... granted) {
        // Granting first makes checkSelfPermission report what the test allows. Permissions left
        // unnamed keep their earlier state, so a call with none refuses whatever is still missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        ShadowActivity.PermissionsRequest request = shadowOf(dialer).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = dialer.checkSelfPermission(request.requestedPermissions[i]);
        }
        // The results are the PERMISSION_GRANTED or PERMISSION_DENIED values read just above, one
        // per requested permission.
        dialer.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(500);
        // Returned so a test can tell which request was pending; in j11 these are 123, 124 and
        // 125.
        return request.requestCode;
    }

    static void type(DialerActivity dialer, String digits) {
        for (char c : digits.toCharArray()) {
            // '*' and '#' have fixed ids; a digit is looked up by name, so '5' resolves the id
            // text_5 in the app's package.
            int id = c == '*' ? R.id.text_star : c == '#' ? R.id.text_hash
                    : dialer.getResources().getIdentifier("text_" + c, "id", dialer.getPackageName());
            dialer.findViewById(id).performClick();
        }
    }

    static PhoneAccountHandle simAccount(Context context, String iccId) {
        // The account id carries the subscription's ICC id, so "8902" gives "sim-8902".
        // Registering alone leaves the account disabled in the shadow, so it is also enabled.
        PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "sim-" + iccId);
        context.getSystemService(TelecomManager.class).registerPhoneAccount(PhoneAccount.builder(handle, "SIM").build());
        shadowOf(context.getSystemService(TelecomManager.class)).enablePhoneAccount(handle, true);
        return handle;
    }

    @Test
    public void j11DialerCallsContactOnChosenSim() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("8901").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setIccId("8902").buildSubscriptionInfo());
        simAccount(app, "8901");
        PhoneAccountHandle sim2 = simAccount(app, "8902");
        // Written before openDialer so the dialer reads the stored slot when it starts.
        MyApplication.getPrefs(app).edit().putInt("sim_slot", 1).commit();
        DialerActivity dialer = openDialer();

        // No contacts permission: the box asks for it; granted, the contacts fill speed dial and all contacts.
        View box = dialer.findViewById(R.id.permission_box);
        assertEquals(View.VISIBLE, box.getVisibility());
        dialer.findViewById(R.id.permission_btn).performClick();
        // Request 123 is the contacts request, answered with READ_CONTACTS granted, which hides
        // the box.
        assertEquals(123, answerPermissions(dialer, Manifest.permission.READ_CONTACTS));
        assertEquals(View.GONE, box.getVisibility());
        // Answered with nothing newly granted, so READ_PHONE_STATE is reported denied.
        assertEquals(125, answerPermissions(dialer)); // the SIM check asks for the phone state; refused for now
        // The contact list is filled off the main thread; the waits keep the looper running until
        // both contacts are in.
        waitFor(() -> MainActivity.extraListOne.size() == 2);
        // The speed dial row sits two levels inside fav_container, and it has one child because
        // only Ann is starred.
        ViewGroup speedDial = (ViewGroup) ((ViewGroup) ((ViewGroup) dialer.findViewById(R.id.fav_container)).getChildAt(0)).getChildAt(0);
        assertEquals(1, speedDial.getChildCount());
        assertEquals(2, MainActivity.extraListOne.size());

        // Keys append, backspace removes one, long press clears; 17 digits at most.
        type(dialer, "12#4");
        dialer.findViewById(R.id.remove_dialer_number).performClick();
        assertEquals("12#", dialer.numbersText.getText().toString());
        dialer.findViewById(R.id.remove_dialer_number).performLongClick();
        assertEquals("", dialer.numbersText.getText().toString());
        // Twenty digits are typed, and only the first 17 remain.
        type(dialer, "12345678901234567890");
        assertEquals("12345678901234567", dialer.numbersText.getText().toString());
        dialer.findViewById(R.id.remove_dialer_number).performLongClick();

        // From three digits the matching contacts show; "5551" leaves Ann alone.
        type(dialer, "555");
        assertEquals(View.VISIBLE, dialer.findViewById(R.id.search_contact_main_lay).getVisibility());
        ViewGroup matches = dialer.findViewById(R.id.search_contact_lay);
        assertEquals(2, matches.getChildCount());
        type(dialer, "1");
        assertEquals(1, matches.getChildCount());

        // The SIM switch toggles and says so.
        dialer.findViewById(R.id.sim_change_image).performClick();
        assertEquals("2", ((TextView) dialer.findViewById(R.id.sim_text)).getText().toString());
        assertEquals("SIM 2 selected", ShadowToast.getTextOfLatestToast());

        // A tap on Ann calls her: the phone permissions are asked for, then the call goes out on SIM 2.
        matches.getChildAt(0).performClick();
        // Both phone permissions are granted this time, so the call is placed; its extras carry
        // the handle registered for the second subscription.
        assertEquals(124, answerPermissions(dialer, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE));
        ShadowTelecomManager.OutgoingCallRecord call = shadowOf(app.getSystemService(TelecomManager.class)).getLastOutgoingCall();
        assertEquals("tel:5551234", call.address.toString());
        assertEquals(sim2, call.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        // All contacts opens the list; back closes the list first, then the dialer.
        dialer.findViewById(R.id.all_contacts_image).performClick();
        idle(500);
        View list = dialer.findViewById(R.id.all_contacts_container);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Two children, Ann and Bob, after two levels of nesting inside the container.
        assertEquals(2, ((ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0)).getChildCount());
        // The first back press only hides the list; the second finishes the activity.
        dialer.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(dialer.isFinishing());
        dialer.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(dialer.isFinishing());
    }

    /** A digit after which no contact matches takes the earlier matches away and shows speed dial again. */
    @Test
    public void noMatchingContactShowsSpeedDialAgain() throws Exception {
        // Granted before the dialer opens, so no contacts request is made and the list loads at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DialerActivity dialer = openDialer();
        waitFor(() -> MainActivity.extraListOne.size() == 2);
        type(dialer, "555");
        ViewGroup matches = dialer.findViewById(R.id.search_contact_lay);
        assertEquals(2, matches.getChildCount());
        // "5550" matches neither 5551234 nor 5559876, so the match rows are removed.
        type(dialer, "0");
        assertEquals(0, matches.getChildCount());
        assertEquals(View.GONE, dialer.findViewById(R.id.search_contact_main_lay).getVisibility());
        assertEquals(View.VISIBLE, dialer.findViewById(R.id.fav_container).getVisibility());
    }

    @Test
    public void callButtonWithOneAccountUsesSim1() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granted up front so the call needs no request; the last assertion checks that none was
        // made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("8901").buildSubscriptionInfo());
        PhoneAccountHandle sim1 = simAccount(app, "8901");
        DialerActivity dialer = openDialer();
        ShadowTelecomManager telecom = shadowOf(app.getSystemService(TelecomManager.class));

        // An empty number calls nobody; a typed one is called on SIM 1, the default, without asking again.
        dialer.findViewById(R.id.call_image).performClick();
        assertEquals(0, telecom.getAllOutgoingCalls().size());
        type(dialer, "5550000");
        dialer.findViewById(R.id.call_image).performClick();
        // With a single active subscription and no stored slot, the SIM label reads "1".
        assertEquals("1", dialer.simText.getText().toString());
        assertEquals("tel:5550000", telecom.getOnlyOutgoingCall().address.toString());
        assertEquals(sim1, telecom.getOnlyOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        assertNull(shadowOf(dialer).getLastRequestedPermission());
    }
}
