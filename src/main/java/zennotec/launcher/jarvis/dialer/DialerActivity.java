/*
 * Builds a full-screen round dialer: a ring of twelve keys, a number bar, a call button and
 * buttons for switching SIM and opening all contacts, all tinted with theme colours and brought in
 * by a staggered entry animation. Key presses go through DialerKeyClickListener, which calls back
 * into appendDigit, placeCall and the other public members. appendDigit grows the number and
 * starts contact matching once it is longer than two characters. placeCall and hasDualSim read the
 * active SIM subscriptions into primaryIccId and secondaryIccId, and placeCall matches them to
 * Telecom phone accounts. Missing permissions are requested with codes 124 and 125, and
 * onRequestPermissionsResult resumes the matching action once they are granted.
 */
package zennotec.launcher.jarvis.dialer;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.ThemeManager;

import io.github.francoiscampbell.circlelayout.CircleLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractMapBase;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BackPressedCallback;
import unnamed.CompatUtils;
import unnamed.ContactMatcher;
import unnamed.DialerKeyClickListener;
import unnamed.DispatchRunnable3;
import android.animation.FloatEvaluator;
import unnamed.JarvisHomeFragment;
import unnamed.LoaderTask;
import unnamed.LongClickHandler2;
import unnamed.MainLayoutClickListener;
import unnamed.SpeedDialFragment;
import unnamed.ViewAnimatorListener;
import unnamed.WindowInsetsListener;

/**
 * Most views and state are public fields so that the separate listener, runnable and task classes
 * built with this activity can reach them.
 */
public class DialerActivity extends BaseActivity {

    public TextView searchText, simText;
    public ImageView simChangeImage;
    public ImageView allContactsImage;
    public RelativeLayout searchContactMainLayout;


    public TextView numbersText;
    public TextView digit1Text, digit2Text, digit3Text, digit4Text, digit5Text, digit6Text, digit7Text, digit8Text, digit9Text, digit0Text, digitStarText, digitHashText;
    public ImageView removeNumberButton;
    public CircleLayout circleLayout;
    public ConstraintLayout mainLayout;
    public ImageView callImage;

    /**
     * Key labels in keypad order, row by row: 1 to 9, then *, 0, #. onCreate rebuilds the list
     * each time.
     */
    public ArrayList<String> dialKeys = new ArrayList<>();

    public int screenHeight, screenWidth;
    /**
     * Set to this in onCreate and used wherever a Context or the activity is needed, including
     * inside the permission and call code.
     */
    public DialerActivity activity;
    /**
     * Static, so it outlives this instance; onDestroy clears it only if it still points to this
     * activity's own view.
     */
    public static RelativeLayout allContactsContainer;
    public FragmentTransaction fragmentTransaction, pendingTransaction;
    public TextView permissionButton;
    public RelativeLayout favContainer;
    public LinearLayout searchContactContainer;
    /**
     * These static lists are shared by every instance of the activity and are never reset here.
     */
    public static final ArrayList recentContacts = new ArrayList<>();
    public static final ArrayList frequentContacts = new ArrayList<>();
    public static final ArrayList contactSuggestions = new ArrayList<>();
    public RelativeLayout permissionBox;
    public TextView permissionText;
    public HorizontalScrollView searchContactsScroll;
    /**
     * Filled from the active subscription list by hasDualSim and placeCall: the first
     * subscription's ICC ID goes into primaryIccId and any later ones overwrite secondaryIccId.
     */
    public String primaryIccId= "";
    public String secondaryIccId= "";
    /**
     * Contacts matched to the typed number; appendDigit empties it whenever the typed text is two
     * characters or fewer.
     */
    public final ArrayList matchedContacts = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = this;

        // Screen size in pixels; most sizes below are percentages of it, so the layout scales with
        // the display.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        screenHeight = getResources().getDisplayMetrics().heightPixels;

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        getWindow().setStatusBarColor(Color.parseColor("#000000"));

        setContentView(R.layout.dialer_frag);

        // Turns off touch handling on the home screen's drag layout while the dialer is open;
        // onDestroy turns it back on.
        if (JarvisHomeFragment.dragTopLayout != null) {
            JarvisHomeFragment.dragTopLayout.setTouchMode(false);
        }

        // From API 30 the window draws behind the system bars, and the root layout's insets
        // listener handles the spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CompatUtils.disableDecorFitsSystemWindows(getWindow());
            View rootLayout = findViewById(R.id.mainLay);
            rootLayout.setOnApplyWindowInsetsListener(new WindowInsetsListener(0));
        }

        simChangeImage = findViewById(R.id.sim_change_image);
        allContactsImage = findViewById(R.id.all_contacts_image);
        searchText = findViewById(R.id.search_text);
        searchContactMainLayout = findViewById(R.id.search_contact_main_lay);

        // The contact-match strip stays hidden until a search has results to show.
        searchContactMainLayout.setVisibility(View.GONE);

        searchText.setTypeface(AppUtils.getAppTypeface(activity));

        simText = findViewById(R.id.sim_text);
        removeNumberButton = findViewById(R.id.remove_dialer_number);
        circleLayout = findViewById(R.id.circle_dialer_layout);
        digit0Text = findViewById(R.id.text_0);
        digit1Text = findViewById(R.id.text_1);
        digit2Text = findViewById(R.id.text_2);
        digit3Text = findViewById(R.id.text_3);
        digit4Text = findViewById(R.id.text_4);
        digit5Text = findViewById(R.id.text_5);
        digit6Text = findViewById(R.id.text_6);
        digit7Text = findViewById(R.id.text_7);
        digit8Text = findViewById(R.id.text_8);
        digit9Text = findViewById(R.id.text_9);
        ImageView topBackButton = findViewById(R.id.top_back);
        digitStarText = findViewById(R.id.text_star);
        digitHashText = findViewById(R.id.text_hash);

        mainLayout = findViewById(R.id.mainLay);

        // Bottom padding is 7% of screen height, e.g. 168 px on a 2400 px tall screen.
        mainLayout.setPadding(0,0,0,screenHeight*7/100);
        numbersText = findViewById(R.id.numbersText);
        allContactsContainer = findViewById(R.id.all_contacts_container);
        permissionButton = findViewById(R.id.permission_btn);
        permissionButton.setBackgroundColor(AppUtils.getDimmedColor(activity, 0.5f));
        permissionBox = findViewById(R.id.permission_box);
        permissionText = findViewById(R.id.permission_text);
        favContainer = findViewById(R.id.fav_container);
        searchContactsScroll = findViewById(R.id.search_contacts_scroll);
        TextView dialerText = findViewById(R.id.dialer_text);
        dialerText.setTypeface(AppUtils.getAppTypeface(activity));

        searchContactContainer = findViewById(R.id.search_contact_lay);

        dialKeys = new ArrayList<>();
        dialKeys.add("1");
        dialKeys.add("2");
        dialKeys.add("3");
        dialKeys.add("4");
        dialKeys.add("5");
        dialKeys.add("6");
        dialKeys.add("7");
        dialKeys.add("8");
        dialKeys.add("9");
        dialKeys.add("*");
        dialKeys.add("0");
        dialKeys.add("#");


        permissionText.setTypeface(AppUtils.getAppTypeface(activity));
        permissionButton.setTypeface(AppUtils.getAppTypeface(activity));


        simText.setVisibility(View.VISIBLE);
        // The number bar is 80% of screen width by 5% of height, e.g. 864 x 120 px on a 1080 x
        // 2400 screen.
        RelativeLayout.LayoutParams le = new RelativeLayout.LayoutParams(screenWidth * 80 / 100,
                screenHeight * 5 / 100);
        le.addRule(RelativeLayout.CENTER_HORIZONTAL);
        le.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        numbersText.setLayoutParams(le);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth * 75 / 100,  RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        searchContactsScroll.setLayoutParams(lp);

        // Dark rounded bar background: corner radius 3% of width (32 px at 1080) and stroke
        // width/300 (3 px at 1080) in the first theme colour.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setColor(Color.parseColor("#111111"));
        gradientDrawable1.setCornerRadius(screenWidth * 3 / 100);

        gradientDrawable1.setStroke(screenWidth / 300, AppUtils.getColor1(activity));

        numbersText.setBackground(gradientDrawable1);
        // X scale 0 hides the bar and the delete button until the entry animation widens them.
        numbersText.setScaleX(0);
        removeNumberButton.setScaleX(0);
        mainLayout.setOnClickListener(new MainLayoutClickListener(1));

        callImage = findViewById(R.id.call_image);

        callImage.setImageResource(R.drawable.arc_call_button);
        // Square call button sized at 30% of screen width (324 px at 1080), centred in its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth * 30 / 100, screenWidth * 30 / 100);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        callImage.setLayoutParams(layoutParams);
        // MULTIPLY blends the drawable with the theme colour, tinting the icon instead of
        // replacing its shape.
        callImage.getDrawable().setColorFilter(AppUtils.getColor1(activity), PorterDuff.Mode.MULTIPLY);

        simChangeImage.getDrawable().setColorFilter(AppUtils.getColor1(activity), PorterDuff.Mode.MULTIPLY);
        allContactsImage.getDrawable().setColorFilter(AppUtils.getColor1(activity), PorterDuff.Mode.MULTIPLY);
        removeNumberButton.getDrawable().setColorFilter(AppUtils.getColor2(activity),
                PorterDuff.Mode.MULTIPLY);

        // Each key gets its own drawable from createButtonBackground; sharing one GradientDrawable
        // would share its state between views.
        digit0Text.setBackground(createButtonBackground());
        digit1Text.setBackground(createButtonBackground());
        digit2Text.setBackground(createButtonBackground());
        digit3Text.setBackground(createButtonBackground());
        digit4Text.setBackground(createButtonBackground());
        digit5Text.setBackground(createButtonBackground());
        digit6Text.setBackground(createButtonBackground());
        digit7Text.setBackground(createButtonBackground());
        digit8Text.setBackground(createButtonBackground());
        digit9Text.setBackground(createButtonBackground());
        digitStarText.setBackground(createButtonBackground());
        digitHashText.setBackground(createButtonBackground());

        numbersText.setGravity(Gravity.CENTER);
        numbersText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        numbersText.setTextColor(Color.WHITE);

        simChangeImage.setBackground(createButtonBackground());
        allContactsImage.setBackground(createButtonBackground());

        // Side buttons start half a screen off-centre, contacts to the right and SIM to the left,
        // and slide to 0 at the end of the entry animation.
        allContactsImage.setTranslationX(screenWidth / 2);
        simChangeImage.setTranslationX(-screenWidth / 2);

        // Keypad ring and call button start at zero scale and grow in during the entry sequence.
        circleLayout.setScaleX(0);
        circleLayout.setScaleY(0);

        callImage.setScaleX(0);
        callImage.setScaleY(0);


        // Entry timeline: the call button spins and grows from 0 ms, the ring grows at 300 ms, the
        // bar at 700 ms, the delete button at 1000 ms, and the side buttons slide in at 1200 ms,
        // finishing at 1500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(callImage, "rotationY", 0f, 360f);
        animator.setDuration(1000); // Animation duration
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // Interpolation for smooth animation
        animator.start();

        // A view's animate() returns the same ViewPropertyAnimator each time, so the scaleX and
        // scaleY calls run together with one duration; it starts on its own without start().
        callImage.animate()
                .scaleX(1)
                .setDuration(500);

        callImage.animate()
                .scaleY(1)
                .setDuration(500);

        Camera camera = new Camera();

        // The running rotation animator is reconfigured for a second half-turn
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // Interpolation for smooth animation
        animator.setDuration(500); // Animation duration

        animator.setFloatValues(180, 360);

        animator.setEvaluator(new FloatEvaluator());

        animator.addListener(new ViewAnimatorListener(callImage,0));

        circleLayout.animate()
                .scaleX(1)
                .setStartDelay(300)
                .setDuration(500);

        circleLayout.animate()
                .scaleY(1)
                .setStartDelay(300)
                .setDuration(500);

        numbersText.animate()
                .scaleX(1)
                .setStartDelay(700)
                .setDuration(500);

        removeNumberButton.animate()
                .scaleX(1)
                .setStartDelay(1000)
                .setDuration(500);

        allContactsImage.animate()
                .translationX(0)
                .setStartDelay(1200)
                .setDuration(300);

        simChangeImage.animate()
                .translationX(0)
                .setStartDelay(1200)
                .setDuration(300);


        // The delayed task is posted only while the activity is alive and runs at 1500 ms, when
        // the last entry animation ends.
        if (!isFinishing() && !isDestroyed()) {
            permissionBox.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable3(6,this), 1500);
        }

        digit1Text.setOnClickListener(new DialerKeyClickListener(this,11));
        digit2Text.setOnClickListener(new DialerKeyClickListener(this,12));
        digit3Text.setOnClickListener(new DialerKeyClickListener(this,13));
        digit4Text.setOnClickListener(new DialerKeyClickListener(this,14));
        digit5Text.setOnClickListener(new DialerKeyClickListener(this,15));
        digit6Text.setOnClickListener(new DialerKeyClickListener(this,0));
        digit7Text.setOnClickListener(new DialerKeyClickListener(this,1));
        digit8Text.setOnClickListener(new DialerKeyClickListener(this,2));
        digit9Text.setOnClickListener(new DialerKeyClickListener(this,3));
        digit0Text.setOnClickListener(new DialerKeyClickListener(this,4));
        digitStarText.setOnClickListener(new DialerKeyClickListener(this,5));
        digitHashText.setOnClickListener(new DialerKeyClickListener(this,6));
        removeNumberButton.setOnClickListener(new DialerKeyClickListener(this,7));
        // The delete button has a tap action and a separate long-press action.
        removeNumberButton.setOnLongClickListener(new LongClickHandler2(0,this));
        callImage.setOnClickListener(new DialerKeyClickListener(this,8));
        simChangeImage.setOnClickListener(new DialerKeyClickListener(this,9));


        // Back presses go through a dispatcher callback bound to this activity's lifecycle, so it
        // is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this,0));

        // The SIM label shows "1" only when the stored choice is 1; any other value shows "2".
        if (AppUtils.getSelectedSim(activity) == 1) {
            simText.setText("1");
        } else {
            simText.setText("2");
        }

        allContactsImage.setOnClickListener(new DialerKeyClickListener(this,10));

        // Puts the speed-dial fragment into the favourites container; commitAllowingStateLoss does
        // not throw if the activity state was already saved.
        SpeedDialFragment speedDialFragment = new SpeedDialFragment();
        if (activity != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fav_container, speedDialFragment, "speed_dial_frag");
            fragmentTransaction.commitAllowingStateLoss();

        }
        AbstractMapBase.attach(activity);
    }

    /**
     * Calls the typed number through TelecomManager on the Telecom phone account of the SIM chosen
     * in settings. If CALL_PHONE is missing it asks for CALL_PHONE and READ_PHONE_STATE with code
     * 124, and onRequestPermissionsResult calls this method again once CALL_PHONE is granted.
     */
    public final void placeCall() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE}, 124);
        } else {
            String phoneNumber = numbersText.getText().toString();
            // An empty number does nothing, and no permission request is made.
            if (!phoneNumber.isEmpty()) {
                SubscriptionManager subscriptionManager = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

                // 0 is PackageManager.PERMISSION_GRANTED, so this asks for READ_PHONE_STATE with
                // code 125 when it is missing, and no call is placed on this attempt.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != 0) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 125);
                } else {
                    List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

                    if (subscriptionInfoList != null) {
                        // index starts at -1, so the first subscription gets 0 and fills
                        // primaryIccId. With three subscriptions the third overwrites the second
                        // in secondaryIccId.
                        int index = -1;

                        for (SubscriptionInfo info : subscriptionInfoList) {
                            index++;
                            if (index == 0) {
                                primaryIccId = info.getIccId();
                            } else {
                                secondaryIccId = info.getIccId();
                            }
                        }

                        TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
                        List<PhoneAccountHandle> phoneAccountHandleList = telecomManager.getCallCapablePhoneAccounts();
                        if (phoneAccountHandleList != null) {
                            PhoneAccountHandle primaryAccountHandle = null;
                            PhoneAccountHandle secondaryAccountHandle = null;

                            // An account is matched to a SIM when its ID string contains that
                            // SIM's ICC ID. With two accounts IDs containing A and B, primary gets
                            // the A account and secondary the B account. With a single account,
                            // only the primary match is tried.
                            for (PhoneAccountHandle handle : phoneAccountHandleList) {
                                if (phoneAccountHandleList.size() > 1) {
                                    if (handle.getId() != null && primaryIccId != null) {
                                        if (handle.getId().contains(primaryIccId)) {
                                            primaryAccountHandle = handle;
                                        }
                                    }

                                    if (handle.getId() != null && secondaryIccId != null) {
                                        if (handle.getId().contains(secondaryIccId)) {
                                            secondaryAccountHandle = handle;
                                        }
                                    }

                                } else {
                                    if (handle.getId() != null && primaryIccId != null) {
                                        if (handle.getId().contains(primaryIccId)) {
                                            primaryAccountHandle = handle;
                                        }
                                    }
                                }
                            }

                            // The chosen account goes under TelecomManager's
                            // EXTRA_PHONE_ACCOUNT_HANDLE key; with choice 1 the primary handle is
                            // used, otherwise the secondary. Either one stays null if no account
                            // ID matched.
                            int simSelected = AppUtils.getSelectedSim(activity);

                            try{
                                if (simSelected == 1) {
                                    Uri uri = Uri.fromParts("tel", phoneNumber, "");
                                    Bundle callerBundle = new Bundle();
                                    callerBundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", primaryAccountHandle);
                                    telecomManager.placeCall(uri, callerBundle);
                                } else {
                                    Uri uri = Uri.fromParts("tel", phoneNumber, "");
                                    Bundle callerBundle = new Bundle();
                                    callerBundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", secondaryAccountHandle);
                                    telecomManager.placeCall(uri, callerBundle);
                                }
                            }catch (Exception e){
                                Toast.makeText(activity, "Unable to place call", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Restores the home screen's drag touch handling that onCreate turned off.
        if (JarvisHomeFragment.dragTopLayout != null) {
            JarvisHomeFragment.dragTopLayout.setTouchMode(true);
        }
        // Clears the static reference only when it still refers to this activity's own container,
        // so an instance created later keeps its reference.
        if (allContactsContainer != null && allContactsContainer == findViewById(R.id.all_contacts_container)) {
            allContactsContainer = null;
        }
    }


    /**
     * Returns true only when READ_PHONE_STATE is granted and more than one subscription is active.
     * Also refreshes primaryIccId and secondaryIccId. Without the permission it asks with code 125
     * and returns false. The 125 result handler calls it again and sets the SIM button's
     * visibility from the answer.
     */
    public final boolean hasDualSim() {
        SubscriptionManager subscriptionManager = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != 0) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 125);
        } else {
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

            if (subscriptionInfoList != null) {

                int index = -1;

                for (SubscriptionInfo info : subscriptionInfoList) {
                    index++;
                    if (index == 0) {
                        primaryIccId = info.getIccId();

                    } else {
                        secondaryIccId = info.getIccId();
                    }
                }
                return subscriptionInfoList.size() > 1;
            }

        }
        return false;
    }

    /**
     * Appends a key to the number bar and searches contacts once the text is longer than two
     * characters.
     */
    public final void appendDigit(String digit) {
        String currentText = numbersText.getText().toString() + digit;
        // The limit is checked before the new text is set, so the bar grows up to 17 characters:
        // at 16 one more key is shown, at 17 later keys are not.
        if (numbersText.length() < 17) {
            numbersText.setText(currentText);
        }
        // The contact search receives the extended string even when the bar was not updated, and
        // runs only with READ_CONTACTS granted. Example: "12" clears the matches, and typing "3"
        // next searches "123".
        if (currentText.length() > 2) {
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                ContactMatcher.show(this, currentText);
            }
        } else {
            matchedContacts.clear();
        }
    }

    /**
     * New black oval drawable for each key, with a stroke width of screenWidth/200 in the second
     * theme colour. Integer division gives 5 px at 1080.
     */
    public final GradientDrawable createButtonBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.BLACK);
        gradientDrawable.setStroke(screenWidth/200,AppUtils.getColor2(activity));
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 123 granted: hides the permission box, sets the SIM button's visibility and starts
        // a LoaderTask. If hasDualSim had to request READ_PHONE_STATE, neither branch runs, and
        // visibility waits for the 125 result.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionBox.setVisibility(View.GONE);
                if (hasDualSim()) {
                    simChangeImage.setVisibility(View.VISIBLE);
                } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    simChangeImage.setVisibility(View.GONE);
                }
                LoaderTask myAsyncTask = new LoaderTask(0,DialerActivity.this);
                myAsyncTask.execute();
            }
        }
        // grantResults[0] matches CALL_PHONE, the first permission asked for with 124, so the call
        // is retried only when that one was granted.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                placeCall();
            }
        }

        // Once READ_PHONE_STATE is granted, the SIM button shows only for more than one active
        // subscription, and the SIM label is refreshed as in onCreate.
        if (requestCode == 125) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (hasDualSim()) {
                    simChangeImage.setVisibility(View.VISIBLE);
                } else {
                    simChangeImage.setVisibility(View.GONE);
                }

                if (AppUtils.getSelectedSim(activity) == 1) {
                    simText.setText("1");
                } else {
                    simText.setText("2");
                }
            }
        }
    }

    /**
     * The theme is reapplied on every resume, so changes made while the dialer was in the
     * background show when it returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (activity != null) {
            ThemeManager.getInstance(activity).applyTheme(this);
        }
    }
}
