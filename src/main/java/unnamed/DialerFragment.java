/*
 * Builds a themed circular phone dialer. onAttach stores the context and screen size, and
 * onCreateView inflates the layout, sizes views as integer percentages of the screen, runs a
 * staggered intro animation and wires every key and button to a shared click listener with a
 * distinct code. filterContacts appends a key to the number field and, once the text reaches three
 * characters, shows a scrolling strip of matching contacts in place of the speed-dial area.
 * placeCall sends the number through TelecomManager on the phone account matched to the selected
 * SIM, first requesting CALL_PHONE and READ_PHONE_STATE when they are missing.
 * onRequestPermissionsResult continues the interrupted work for request codes 123, 124 and 125,
 * while the SIM ICC ID fields are shared state rewritten by both hasMultipleSims and placeCall.
 */
package unnamed;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.themes.ThemeManager;

import io.github.francoiscampbell.circlelayout.CircleLayout;

import java.util.ArrayList;
import java.util.List;

public class DialerFragment extends BaseFragment {
    /**
     * The twelve keypad views; onCreateView gives each one its own circular background and its own
     * listener code.
     */
    public TextView digit0Text, digit1Text, digit2Text, digit3Text, digit4Text, digit5Text, digit6Text, digit7Text, digit8Text, digit9Text, starText, hashText;
    public TextView numbersText;
    public ImageView removeDialerNumber, simChangeImage, allContactsImage, callImage, topBack;
    public CircleLayout circleDialerLayout;

    /**
     * Replaced in onCreateView by twelve keys in keypad reading order, 1 to 9 then *, 0, #, so
     * index 9 holds "*" and index 10 holds "0".
     */
    public ArrayList dialPadKeys = new ArrayList();
    /**
     * ICC IDs of the first and of any later active subscription, rewritten each time
     * hasMultipleSims or placeCall reads the subscription list; placeCall matches phone account
     * IDs against them.
     */
    public String simIccIdOne = "";
    public String simIccIdTwo = "";
    public TextView simText;
    public Context appContext;

    public TextView permissionButton;
    public TextView permissionText;
    public RelativeLayout permissionBox;
    /**
     * Static, so one reference is shared by every instance and points at the container from the
     * most recently created view.
     */
    public static RelativeLayout allContactsContainer;
    public static final ArrayList sharedListOne = new ArrayList();
    public static final ArrayList sharedListTwo = new ArrayList();
    public static final ArrayList sharedListThree = new ArrayList();
    public TextView searchText;
    public RelativeLayout searchContactMainLayout;
    public LinearLayout searchContactLayout;
    public HorizontalScrollView searchContactsScroll;
    /**
     * Display size in pixels, captured in onAttach; every width, margin, stroke and offset below
     * is an integer percentage or fraction of these.
     */
    public int screenWidth, screenHeight;
    public RelativeLayout favContainer;
    /**
     * Holds the child transaction that places the speed-dial fragment into favContainer.
     */
    public FragmentTransaction fragmentTransaction;
    public FragmentTransaction secondaryTransaction;

    public ConstraintLayout mainLayout;

    @Override
    public final void onResume() {
        super.onResume();
        // The theme is applied only once a context has been stored by onAttach.
        if (appContext != null) {
            ThemeManager.getInstance(appContext).applyTheme(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Context and screen size are captured here because onCreateView uses them for every size
        // calculation.
        this.appContext = context;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false, because the returned view is added to the container by
        // the fragment manager rather than here.
        final View v = layoutInflater.inflate(zennotec.launcher.jarvis.R.layout.dialer_frag, viewGroup, false);
        // Cleared on view creation; onDestroy sets it back to true.
        HostFragment.CallState.dialerClosed = false;
        simChangeImage = v.findViewById(zennotec.launcher.jarvis.R.id.sim_change_image);
        allContactsImage = v.findViewById(zennotec.launcher.jarvis.R.id.all_contacts_image);
        searchText = v.findViewById(zennotec.launcher.jarvis.R.id.search_text);
        searchContactMainLayout = v.findViewById(zennotec.launcher.jarvis.R.id.search_contact_main_lay);
        // The search strip starts hidden; filterContacts shows it only when the typed number
        // matches at least one contact.
        searchContactMainLayout.setVisibility(View.GONE);
        searchText.setTypeface(AppUtils.getAppTypeface(appContext));
        simText = v.findViewById(zennotec.launcher.jarvis.R.id.sim_text);
        removeDialerNumber = v.findViewById(zennotec.launcher.jarvis.R.id.remove_dialer_number);
        circleDialerLayout = v.findViewById(zennotec.launcher.jarvis.R.id.circle_dialer_layout);
        digit0Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_0);
        digit1Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_1);
        digit2Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_2);
        digit3Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_3);
        digit4Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_4);
        digit5Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_5);
        digit6Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_6);
        digit7Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_7);
        digit8Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_8);
        digit9Text = v.findViewById(zennotec.launcher.jarvis.R.id.text_9);
        topBack = v.findViewById(zennotec.launcher.jarvis.R.id.top_back);
        starText = v.findViewById(zennotec.launcher.jarvis.R.id.text_star);
        hashText = v.findViewById(zennotec.launcher.jarvis.R.id.text_hash);
        mainLayout = v.findViewById(zennotec.launcher.jarvis.R.id.mainLay);
        // Bottom padding is 7% of the screen height in integer math, e.g. a 2000 px tall screen
        // gives 140 px.
        mainLayout.setPadding(0, 0, 0, screenHeight * 7 / 100);
        numbersText = v.findViewById(zennotec.launcher.jarvis.R.id.numbersText);
        allContactsContainer = v.findViewById(zennotec.launcher.jarvis.R.id.all_contacts_container);
        permissionButton = v.findViewById(zennotec.launcher.jarvis.R.id.permission_btn);
        permissionBox = v.findViewById(zennotec.launcher.jarvis.R.id.permission_box);
        permissionText = v.findViewById(zennotec.launcher.jarvis.R.id.permission_text);
        favContainer = v.findViewById(zennotec.launcher.jarvis.R.id.fav_container);
        searchContactsScroll = v.findViewById(zennotec.launcher.jarvis.R.id.search_contacts_scroll);
        TextView dialerText = v.findViewById(zennotec.launcher.jarvis.R.id.dialer_text);
        dialerText.setTypeface(AppUtils.getAppTypeface(appContext));
        searchContactLayout= v.findViewById(zennotec.launcher.jarvis.R.id.search_contact_lay);

        dialPadKeys = new ArrayList<String>();
        dialPadKeys.add("1");
        dialPadKeys.add("2");
        dialPadKeys.add("3");
        dialPadKeys.add("4");
        dialPadKeys.add("5");
        dialPadKeys.add("6");
        dialPadKeys.add("7");
        dialPadKeys.add("8");
        dialPadKeys.add("9");
        dialPadKeys.add("*");
        dialPadKeys.add("0");
        dialPadKeys.add("#");
        permissionText.setTypeface(AppUtils.getAppTypeface(appContext));
        permissionButton.setTypeface(AppUtils.getAppTypeface(appContext));
        simText.setVisibility(View.VISIBLE);
        // Number field is 80% of the width and 5% of the height, e.g. 864 x 100 px on a 1080 x
        // 2000 screen, pinned to the bottom centre.
        RelativeLayout.LayoutParams numbersTextParams = new RelativeLayout.LayoutParams(screenWidth * 80 / 100, screenHeight * 5 / 100);
        numbersTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        numbersTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        numbersText.setLayoutParams(numbersTextParams);
        // The contact strip takes 75% of the width, centred, and the full height of its parent.
        RelativeLayout.LayoutParams searchContactsScrollParams = new RelativeLayout.LayoutParams(screenWidth * 75 / 100, RelativeLayout.LayoutParams.MATCH_PARENT);
        searchContactsScrollParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        searchContactsScroll.setLayoutParams(searchContactsScrollParams);
        GradientDrawable numbersTextDrawable = new GradientDrawable();
        numbersTextDrawable.setColor(Color.parseColor("#111111"));
        // Corner radius is 3% of the width and the border is width/300; on a 1080 px screen that
        // is 32 px (3240/100 truncated) and a 3 px border in theme colour one.
        numbersTextDrawable.setCornerRadius(screenWidth * 3 / 100);
        numbersTextDrawable.setStroke(screenWidth / 300, AppUtils.getColor1(appContext));
        numbersText.setBackground(numbersTextDrawable);

        // Zero horizontal scale hides both views until the intro animations below grow them back
        // to 1.
        numbersText.setScaleX(0f);
        removeDialerNumber.setScaleX(0f);

        // Each view wired to DialerClickListener in this method gets a different code, with 0
        // through 17 each used exactly once, and the listener is handed this fragment to act on.
        mainLayout.setOnClickListener(new DialerClickListener(this, 12));

        callImage = v.findViewById(zennotec.launcher.jarvis.R.id.call_image);
        callImage.setImageResource(zennotec.launcher.jarvis.R.drawable.arc_call_button);
        // Call button is a square 30% of the screen width, e.g. 324 px on a 1080 px screen,
        // centred in its parent.
        RelativeLayout.LayoutParams callImageParams = new RelativeLayout.LayoutParams(screenWidth * 30 / 100, screenWidth * 30 / 100);
        callImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        callImage.setLayoutParams(callImageParams);
        // MULTIPLY tints the call, SIM and contacts icons with theme colour one and the delete
        // icon with colour two.
        callImage.getDrawable().setColorFilter(AppUtils.getColor1(appContext), PorterDuff.Mode.MULTIPLY);
        simChangeImage.getDrawable().setColorFilter(AppUtils.getColor1(appContext), PorterDuff.Mode.MULTIPLY);
        allContactsImage.getDrawable().setColorFilter(AppUtils.getColor1(appContext), PorterDuff.Mode.MULTIPLY);
        removeDialerNumber.getDrawable().setColorFilter(AppUtils.getColor2(appContext), PorterDuff.Mode.MULTIPLY);

        // Each createCircleBackground call builds a new drawable, so each key holds its own
        // separate drawable object.
        digit0Text.setBackground(createCircleBackground());
        digit1Text.setBackground(createCircleBackground());
        digit2Text.setBackground(createCircleBackground());
        digit3Text.setBackground(createCircleBackground());
        digit4Text.setBackground(createCircleBackground());
        digit5Text.setBackground(createCircleBackground());
        digit6Text.setBackground(createCircleBackground());
        digit7Text.setBackground(createCircleBackground());
        digit8Text.setBackground(createCircleBackground());
        digit9Text.setBackground(createCircleBackground());
        starText.setBackground(createCircleBackground());
        hashText.setBackground(createCircleBackground());

        // 17 is Gravity.CENTER, and unit 2 in setTextSize is scaled pixels (sp).
        numbersText.setGravity(17);
        numbersText.setTextSize(2, 20f);
        numbersText.setTextColor(Color.WHITE);

        simChangeImage.setBackground(createCircleBackground());
        allContactsImage.setBackground(createCircleBackground());

        // Set initial animation states
        allContactsImage.setTranslationX(screenWidth / 2);
        // The side buttons start half a screen width off to the left and right, and slide back to
        // 0 later in the intro.
        simChangeImage.setTranslationX(-screenWidth / 2);

        circleDialerLayout.setScaleX(0f);
        circleDialerLayout.setScaleY(0f);

        callImage.setScaleX(0);
        callImage.setScaleY(0);

        // Initialize and start animations
        ObjectAnimator animation = ObjectAnimator.ofFloat(callImage, "rotationY", 0.0f, 360f);
        animation.setDuration(1000);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();

        // view.animate() returns the same ViewPropertyAnimator each time, so scaleX and scaleY run
        // together as one animation.
        callImage.animate().scaleX(1f).setDuration(500);
        callImage.animate().scaleY(1f).setDuration(500);

        Camera camera = new Camera();
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(500);
        animation.setFloatValues(180.0f, 360f);
        animation.setEvaluator(new android.animation.FloatEvaluator());
        animation.addListener(new ViewAnimatorListener(callImage, 1));

        circleDialerLayout.animate().setStartDelay(300).scaleX(1f).setDuration(500);
        circleDialerLayout.animate().setStartDelay(300).scaleY(1f).setDuration(500);
        numbersText.animate().scaleX(1f).setStartDelay(700).setDuration(500);
        removeDialerNumber.animate().scaleX(1f).setStartDelay(1000).setDuration(500);
        allContactsImage.animate().translationX(0).setStartDelay(1200).setDuration(300);
        simChangeImage.animate().translationX(0).setStartDelay(1200).setDuration(300);

        // Check for contact permissions and initialize contacts list
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            permissionBox.setVisibility(View.VISIBLE);
            permissionButton.setOnClickListener(new DialerClickListener(this, 9));
        } else {
            permissionBox.setVisibility(View.GONE);
            new LoaderTask(1, this).execute();
        }
        // Set click listeners for the dialer buttons
        digit1Text.setOnClickListener(new DialerClickListener(this, 14));
        digit2Text.setOnClickListener(new DialerClickListener(this, 15));
        digit3Text.setOnClickListener(new DialerClickListener(this, 16));
        digit4Text.setOnClickListener(new DialerClickListener(this, 17));
        digit5Text.setOnClickListener(new DialerClickListener(this, 0));
        digit6Text.setOnClickListener(new DialerClickListener(this, 1));
        digit7Text.setOnClickListener(new DialerClickListener(this, 2));
        digit8Text.setOnClickListener(new DialerClickListener(this, 3));
        digit9Text.setOnClickListener(new DialerClickListener(this, 4));
        digit0Text.setOnClickListener(new DialerClickListener(this, 5));
        starText.setOnClickListener(new DialerClickListener(this, 6));
        hashText.setOnClickListener(new DialerClickListener(this, 7));
        removeDialerNumber.setOnClickListener(new DialerClickListener(this, 8));
        // A long press on the delete key goes to LongClickHandler2 with mode 1, separate from the
        // normal click code 8.
        removeDialerNumber.setOnLongClickListener(new LongClickHandler2(1, this));
        callImage.setOnClickListener(new DialerClickListener(this, 10));
        simChangeImage.setOnClickListener(new DialerClickListener(this, 11));

        // Set SIM text based on the selected SIM
        if (AppUtils.getSelectedSim(appContext) == 1) {
            simText.setText("1");
        } else {
            simText.setText("2");
        }
        allContactsImage.setOnClickListener(new DialerClickListener(this, 13));
        // The back control's background is tinted with colour one passed through
        // AppUtils.scaleColor with 0.5, and its icon with colour two.
        topBack.getBackground().setColorFilter(AppUtils.scaleColor(0.5f, AppUtils.getColor1(appContext)), PorterDuff.Mode.MULTIPLY);
        topBack.getDrawable().setColorFilter(AppUtils.getColor2(appContext), PorterDuff.Mode.MULTIPLY);

        SpeedDialFragment speedDialFragment = new SpeedDialFragment();
        // The speed-dial fragment is only attached when isAdded() is true and a context is present;
        // otherwise the favourites area stays empty.
        if (isAdded() && appContext != null) {
            // commitAllowingStateLoss avoids the exception a plain commit throws once the host
            // state has been saved; the tag lets the child fragment be found later by name.
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(zennotec.launcher.jarvis.R.id.fav_container, speedDialFragment, "speed_dial_frag");
            fragmentTransaction.commitAllowingStateLoss();
        }
        return v;
    }

    @Override
    public final void onDestroy() {
        // Marks the dialer closed for HostFragment.CallState, the counterpart of the reset in onCreateView.
        super.onDestroy();
        // Runs after super.onDestroy, so the flag is set as the last step of teardown.
        HostFragment.CallState.dialerClosed = true;
    }

    /**
     * Black circle with a border of width/200 in theme colour two, e.g. 5 px on a 1080 px screen.
     * It is used for the twelve keys and the SIM and contacts buttons.
     */
    public final GradientDrawable createCircleBackground() {
        GradientDrawable circleDrawable = new GradientDrawable();
        circleDrawable.setColor(Color.BLACK);
        circleDrawable.setStroke(screenWidth / 200, AppUtils.getColor2(appContext));
        circleDrawable.setShape(GradientDrawable.OVAL);
        return circleDrawable;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request code acts only when the first result is granted; an empty result array, as
        // from a cancelled request, does nothing.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionBox.setVisibility(View.GONE);
            // hasMultipleSims itself requests code 125 and returns false when READ_PHONE_STATE is
            // missing; in that case the else-if fails and the SIM button keeps its current
            // visibility.
            if (hasMultipleSims()) {
                simChangeImage.setVisibility(View.VISIBLE);
            } else if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                simChangeImage.setVisibility(View.GONE);
            }
            new LoaderTask(1, this).execute();
        }
        // Only grantResults[0], the CALL_PHONE result, is checked; placeCall checks
        // READ_PHONE_STATE again and may ask for it under code 125.
        if (requestCode == 124 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            placeCall();
        }
        if (requestCode == 125 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // After READ_PHONE_STATE is granted, the SIM button and label are refreshed from the
            // current subscriptions; no call is retried here.
            if (hasMultipleSims()) {
                simChangeImage.setVisibility(View.VISIBLE);
            } else {
                simChangeImage.setVisibility(View.GONE);
            }
            if (AppUtils.getSelectedSim(appContext) == 1) {
                simText.setText("1");
            } else {
                simText.setText("2");
            }
        }
    }

    /**
     * Calls the number shown in numbersText, and does nothing when the text is empty. It checks
     * CALL_PHONE, then READ_PHONE_STATE, refreshes the ICC IDs from the active subscriptions,
     * matches them to call-capable phone accounts, picks the account for the selected SIM and
     * places the call.
     */
    public final void placeCall() {
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request 124 asks for both permissions. onRequestPermissionsResult retries placeCall when the first result,
            // CALL_PHONE, is granted.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}, 124);
        } else {
            String phoneNumber = numbersText.getText().toString();
            if (phoneNumber.length() > 0) {
                SubscriptionManager subscriptionManager = (SubscriptionManager) appContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // Request 125 only refreshes the SIM indicator in onRequestPermissionsResult. The call is not retried,
                    // so the user presses call again.
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 125);
                } else {
                    // The subscription at position 0 fills simIccIdOne and every later one
                    // overwrites simIccIdTwo, so with three SIMs the third ICC ID ends up in
                    // simIccIdTwo. A null list skips the call entirely.
                    List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    int index = -1;
                    if (subscriptionInfoList != null) {
                        for (SubscriptionInfo subInfo : subscriptionInfoList) {
                            index = index + 1;
                            if (index == 0) {
                                simIccIdOne = subInfo.getIccId();
                            } else {
                                simIccIdTwo = subInfo.getIccId();
                            }
                        }
                        TelecomManager telecomManager = (TelecomManager) appContext.getSystemService(Context.TELECOM_SERVICE);
                        List<PhoneAccountHandle> phoneAccountHandleList = telecomManager.getCallCapablePhoneAccounts();
                        PhoneAccountHandle one = null;
                        PhoneAccountHandle two = null;
                        if (phoneAccountHandleList != null) {
                            // Match each SIM's ICC ID to a call-capable phone account
                            for (PhoneAccountHandle phoneAccountHandle : phoneAccountHandleList) {
                                // With several accounts, each account ID is searched for both ICC
                                // IDs as substrings; with a single account only simIccIdOne is
                                // tested, so two stays null.
                                if (phoneAccountHandleList.size() > 1) {
                                    if (phoneAccountHandle.getId() != null && simIccIdOne != null && phoneAccountHandle.getId().contains(simIccIdOne)) {
                                        one = phoneAccountHandle;
                                    }
                                    if (phoneAccountHandle.getId() != null && simIccIdTwo != null && phoneAccountHandle.getId().contains(simIccIdTwo)) {
                                        two = phoneAccountHandle;
                                    }
                                } else if (phoneAccountHandle.getId() != null && simIccIdOne != null && phoneAccountHandle.getId().contains(simIccIdOne)) {
                                    one = phoneAccountHandle;
                                }
                            }
                            // Selected SIM 1 uses handle one and any other value uses handle two;
                            // a handle that matched nothing is passed on as null.
                            int selectedSim = AppUtils.getSelectedSim(appContext);
                            try {
                                if (selectedSim == 1) {
                                    Uri tel = Uri.fromParts("tel", phoneNumber, "");
                                    Bundle extras = new Bundle();
                                    extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, one);
                                    telecomManager.placeCall(tel, extras);
                                } else {
                                    Uri tel = Uri.fromParts("tel", phoneNumber, "");
                                    Bundle extras = new Bundle();
                                    extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, two);
                                    telecomManager.placeCall(tel, extras);
                                }
                            } catch (Exception e) {
                                android.widget.Toast.makeText(appContext, "Unable to place call", android.widget.Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when READ_PHONE_STATE is granted and more than one active subscription
     * exists, and it refreshes the ICC ID fields as a side effect. Without the permission it
     * requests code 125 and returns false, and the SIM button is then updated in
     * onRequestPermissionsResult.
     */
    public final boolean hasMultipleSims() {
        SubscriptionManager subscriptionManager = (SubscriptionManager) appContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 125);
        } else {
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            int index = -1;
            if (subscriptionInfoList != null) {
                for (SubscriptionInfo subInfo : subscriptionInfoList) {
                    index = index + 1;
                    if (index == 0) {
                        simIccIdOne = subInfo.getIccId();
                    } else {
                        simIccIdTwo = subInfo.getIccId();
                    }
                }
                return subscriptionInfoList.size() > 1;
            }
        }
        return false;
    }

    /**
     * Contacts matched by the current number, reused between calls. It is cleared before each
     * search and whenever the number is shorter than three characters.
     */
    public final ArrayList searchResults = new ArrayList();

    public final void filterContacts(String num) {
        String s = numbersText.getText().toString() + num;
        // The field stops growing at 17 characters: at 16 a key makes it 17, and further keys
        // leave the text unchanged, while the search below still uses s.
        if (numbersText.getText().length() < 17) {
            numbersText.setText(s);
        }
        // Searching starts at three characters. "12" plus "3" gives "123" and scans the contacts,
        // while "1" plus "2" gives "12" and only clears the results; without READ_CONTACTS the
        // screen stays unchanged.
        if (s.length() > 2) {
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                searchResults.clear();
                // Plain substring match on each entry's phoneNumbers, with every element of
                // MainActivity.extraListOne cast to ContactEntry. For example, "123" matches
                // "0123456" but not "12 3".
                for (int i = 0; i < MainActivity.extraListOne.size(); i++) {
                    ContactEntry contact = (ContactEntry) MainActivity.extraListOne.get(i);
                    String contactNumber = contact.phoneNumbers;
                    if (contactNumber.contains(s)) {
                        searchResults.add(contact);
                    }
                }
                if (searchResults.size() > 0) {
                    // The strip is rebuilt from scratch on every key press, and the favourites
                    // area is hidden while it shows.
                    searchContactLayout.removeAllViews();
                    searchContactMainLayout.setVisibility(View.VISIBLE);
                    favContainer.setVisibility(View.GONE);
                    for (int i = 0; i < searchResults.size(); i++) {
                        ContactEntry contact = (ContactEntry) searchResults.get(i);
                        LinearLayout linearLayout = new LinearLayout(appContext);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                        ImageView imageView = new ImageView(appContext);
                        // Avatar is a square 10% of the width with a 2% margin on every side, e.g.
                        // 108 px with 21 px margins on a 1080 px screen.
                        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(screenWidth * 10 / 100, screenWidth * 10 / 100);
                        imageViewLayoutParams.setMargins(screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100);
                        imageView.setLayoutParams(imageViewLayoutParams);
                        // Glide loads the contact photo as a bitmap and shows the anony_contact
                        // placeholder until it arrives; the result is delivered to
                        // ImageLoadCallback for this image view.
                        com.bumptech.glide.RequestBuilder glideRequest = com.bumptech.glide.Glide.with(appContext).asBitmap().placeholder(zennotec.launcher.jarvis.R.drawable.anony_contact).load(contact.photoUri);
                        glideRequest.into(new ImageLoadCallback(this, imageView, imageView, 1));
                        TextView textView = new TextView(appContext);
                        // Name label is 15% of the width, limited to one line ending in an
                        // ellipsis, in white 15 sp text.
                        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(screenWidth * 15 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textViewLayoutParams.setMargins(screenWidth * 2 / 100, 0, screenWidth * 2 / 100, 0);
                        textView.setLayoutParams(textViewLayoutParams);
                        textView.setGravity(Gravity.CENTER);
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setText(contact.name);
                        textView.setTypeface(AppUtils.getAppTypeface(appContext));
                        textView.setTextSize(2, 15);
                        textView.setTextColor(Color.WHITE);
                        linearLayout.addView(imageView);
                        linearLayout.addView(textView);
                        searchContactLayout.addView(linearLayout);
                        // Tapping a tile passes that contact to ContactClickListener with mode 2
                        // and false.
                        linearLayout.setOnClickListener(new ContactClickListener(this, contact, 2, false));
                    }
                } else {
                    // When nothing matches, the strip is emptied and hidden, and the favourites
                    // area is shown again.
                    searchContactLayout.removeAllViews();
                    searchContactMainLayout.setVisibility(View.GONE);
                    favContainer.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Below three characters only the list is cleared; the strip's views and visibility
            // stay as the last search left them.
            searchResults.clear();
        }
    }
}
