/*
 * Shows one folder's apps as tiles in a flow layout and lets the user rearrange, configure or
 * remove them by dragging. The app list comes from FolderRepository under the ARG_FOLDER_NAME
 * argument. Each entry is a "//"-separated string of label, package, class and an optional user
 * key. onAttach records the context and screen size, onCreateView builds the frame and the two
 * drop targets, and then refreshFolder draws the tiles. Every drag edit changes folderApps, saves
 * it, redraws, and sets the static folderChanged flag, which onResume consumes. Notification
 * badges follow MyNotificationService.activePackages, refreshed through a BroadcastHub receiver
 * registered between onStart and onStop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.recievers.MyNotificationService;
import zennotec.launcher.jarvis.themes.ThemeManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;

public class FolderFragment extends BaseFragment implements View.OnDragListener {

    public ImageView optionsButton;
    /**
     * Pixel sizes captured in onAttach; nearly every dimension below is a percentage of these.
     */
    public int screenWidth;
    public int screenHeight;
    public String iconStyle;
    public String folderName = "";
    public FlowLayout appGrid;
    public RelativeLayout folderRoot;
    public Context folderContext;
    public LinearLayout folderOptionsLayout;
    public RelativeLayout rootView;
    public ImageView emptyIconView;
    public PopupWindow popupWindow;
    public Typeface typeface;
    public Handler handler;
    /**
     * Raw list of "label//package//class[//user]" strings, indexed by the tile ids set in
     * refreshFolder.
     */
    public ArrayList folderApps = new ArrayList();
    public ImageView settingsDropView;
    public ImageView removeDropView;
    /**
     * Zero means "not yet recorded"; onDrag sets these from the first location event of a drag and
     * resets them on drop and end.
     */
    public float dragStartX = 0;
    public float dragStartY = 0;
    public TranslateAnimation dragAnimation;
    /**
     * Static drag details read by the settings drop branch of onDrag; they are filled outside this
     * class's shown methods and shared by every instance.
     */
    public static String dragPackageName = "";
    public static String dragClassName = "";
    public static int dragPosition;
    public static boolean dragActive;
    public long lastTouchTime;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * onDrag compares tags with these values to tell the settings and remove drop targets apart
     * from app tiles.
     */
    public final String settingsTag = "FOLDER_APP_SETTINGS";
    public final String removeTag = "FOLDER_APP_REMOVE";
    /**
     * Static, so an edit made in any instance is seen by the next onResume, which clears it.
     */
    public static boolean folderChanged = false;
    public FolderRepository folderRepository;

    /**
     * Registered for "NOTI_CHANGED" in onStart and unregistered in onStop.
     */
    public final NotificationReceiver notificationReceiver = new NotificationReceiver(3,this);

    // Builds a row with an icon and a label
    public static LinearLayout createAppRow(Activity context, Drawable appIcon, int resourceStringId, boolean isUninstall) {

        //Retrieve Screen Sizes for Responsive UI
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Sizes are percentages of the screen: on 1080x2400 the row is 144 px tall, the icon 75 px
        // square, and the side padding and label margin 32 px.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        //Retrieve the app typeface
        Typeface appfont = AppUtils.getAppTypeface(context);

        //Creates the bMainLayout that holds all of these text / image views
        LinearLayout bMainLayout = new LinearLayout(context);
        LinearLayout.LayoutParams bMainLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 6 * screenHeight / 100);
        bMainLayout.setLayoutParams(bMainLayoutParams);
        bMainLayout.setPadding(3 * screenWidth / 100, 0, 3 * screenWidth / 100, 0);

        //Creates the imageview of the row
        ImageView image = new ImageView(context);
        ViewGroup.LayoutParams imageParams =
                new LinearLayout.LayoutParams(7 * screenWidth / 100, 7 * screenWidth / 100);
        image.setLayoutParams(imageParams);
        image.setImageDrawable(appIcon);

        //Creates the textview of the row
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins(3 * screenWidth / 100, 0, 0, 0);
        textView.setLayoutParams(textViewParams);
        textView.setText(resourceStringId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(appfont);
        textView.setTextColor(Color.parseColor("#FBFBFB"));


        bMainLayout.addView(image);
        bMainLayout.addView(textView);
        bMainLayout.setOrientation(LinearLayout.HORIZONTAL);
        bMainLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Uninstall rows get red text and a red multiply filter on the icon drawable passed in.
        if (isUninstall) {
            textView.setTextColor(Color.RED);
            image.getDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        }

        return bMainLayout;

    }

    // Registers receiver and refreshes the notification badges
    @Override
    public final void onStart() {
        super.onStart();
        // Runs only when onAttach has stored a context, matching the same guard in onStop.
        Context ctx = folderContext;
        if (ctx != null) {
            BroadcastHub bus = BroadcastHub.getInstance(ctx);
            IntentFilter filter = new IntentFilter("NOTI_CHANGED");
            bus.registerReceiver(notificationReceiver, filter);

            // Badges may have changed while the fragment was stopped, so every tile that carries a
            // package-name tag is re-checked once the receiver is in place.
            if (appGrid != null) {
                for (int i = 0; i < appGrid.getChildCount(); i++) {
                    View child = appGrid.getChildAt(i);
                    Object tag = child.getTag(R.id.tag_package_name);
                    if (tag instanceof String) {
                        refreshBadge((String) tag);
                    }
                }
            }
        }
    }

    // Unregisters receiver
    @Override
    public final void onStop() {
        super.onStop();
        // Undoes the registration made in onStart, under the same null-context guard.
        Context ctx = folderContext;
        if (ctx != null) {
            BroadcastHub bus = BroadcastHub.getInstance(ctx);
            bus.unregisterReceiver(notificationReceiver);
        }
    }

    // Rebuilds the folder's app grid from the stored list
    public final void refreshFolder() {
        // Create the App List
        emptyIconView.setVisibility(View.GONE);
        // The tiles and the list are cleared first. With no fragment arguments the list stays
        // empty, and the empty-folder icon is shown instead of tiles.
        appGrid.removeAllViews();
        if (folderApps != null) {
            folderApps.clear();
        }
        if (getArguments() != null) {
            folderName = getArguments().getString("ARG_FOLDER_NAME");
            folderApps = folderRepository.getList(folderName);
        }
        typeface = AppUtils.getAppTypeface(folderContext);
        iconStyle = AppUtils.getIconPackName(folderContext);

        if (!folderApps.isEmpty()) {
            for (int i = 0; i < folderApps.size(); i++) {
                // Entries with fewer than three parts are skipped, but the loop index still serves
                // as the tile id. Ids therefore always match folderApps positions, which onDrag
                // uses for swap and remove.
                String[] parts = ((String) folderApps.get(i)).split("//");
                if (parts.length > 2) {
                    String labelName = parts[0];
                    final String packageName = parts[1];    // Package Name of the app
                    final String className = parts[2];      // Class Name of the app
                    // The optional fourth part names a user profile; without it the handle is
                    // null.
                    UserHandle appUser = parts.length > 3 ? AppUtils.findUserHandle(folderContext, parts[3]) : null;

                    RelativeLayout appLayout = new RelativeLayout(folderContext);
                    // On a 1080 px wide screen the tile is 226 px wide, the icon 140 px, and the
                    // label's 151 px top margin puts it just below the icon.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(21 * screenWidth / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                    appLayout.setLayoutParams(params);
                    appLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                    // Icon Logic
                    if (!AppUtils.isTextOnlyMode(folderContext)) {
                        ShapeableImageView appIcon = new ShapeableImageView(folderContext);
                        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(13 * screenWidth / 100, 13 * screenWidth / 100);
                        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        appIcon.setLayoutParams(iconParams);
                        appLayout.addView(appIcon);

                        AppUtils.loadAppIcon(folderContext, packageName, className, iconStyle, appIcon, appUser);

                        // Icons from the "default_app" pack are dimmed with a translucent black
                        // filter (alpha 60 of 255).
                        if (AppUtils.getIconPackName(folderContext).equalsIgnoreCase("default_app")) {
                            appIcon.setColorFilter(Color.argb(60, 0, 0, 0));
                        }

                        AppUtils.applyAdaptiveShape(folderContext, appIcon);
                        AppUtils.clearShapeStroke(appIcon);
                    }

                    // Text Label Logic
                    TextView appText = new TextView(folderContext);
                    appText.setTypeface(typeface);
                    appText.setGravity(Gravity.CENTER_HORIZONTAL);
                    appText.setTextColor(Color.WHITE);
                    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    textParams.setMargins(screenWidth / 100, 14 * screenWidth / 100, screenWidth / 100, 2 * screenHeight / 100);
                    appText.setLayoutParams(textParams);
                    appText.setMaxLines(1);
                    appText.setEllipsize(TextUtils.TruncateAt.END);

                    PackageManager mpackageManager = folderContext.getPackageManager();
                    ApplicationInfo applicationInformation;
                    String applicationName;
                    // The label comes from PackageManager. If the package is not found for this
                    // user, LauncherApps is asked for that profile's activities and the last one's
                    // label wins. Without a user handle, or with no activities, the label stays
                    // "(unknown)".
                    try {
                        applicationInformation = mpackageManager.getApplicationInfo(packageName, 0);
                        applicationName = mpackageManager.getApplicationLabel(applicationInformation).toString();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        applicationName = "(unknown)";
                        LauncherApps launcherApps = (LauncherApps) folderContext.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                        if (appUser != null && launcherApps != null) {
                            for (LauncherActivityInfo info : launcherApps.getActivityList(packageName, appUser)) {
                                applicationName = info.getLabel().toString();
                            }
                        }
                    }
                    appText.setText(applicationName);
                    appLayout.addView(appText);

                    // ADD NOTIFICATION DOT
                    TextView notificationDot = new TextView(folderContext);
                    notificationDot.setId(R.id.notification_badge);

                    final android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
                    shape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
                    shape.setColor(Color.RED);
                    
                    Context ctxRef = folderContext;
                    // Density stays 0 without a context, which gives a zero-width stroke; at
                    // density 2.75 the cast gives a 2 px white ring.
                    float density = 0;
                    if (ctxRef != null) {
                        density = ctxRef.getResources().getDisplayMetrics().density;
                    }
                    int dotWidth = (int) (1 * density);

                    shape.setStroke(dotWidth, Color.WHITE);
                    notificationDot.setBackground(shape);

                    // A square of 3% of the width, e.g. 32 px on a 1080 px screen, pinned to the
                    // tile's top-right corner.
                    RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                            3 * screenWidth / 100,
                            3 * screenWidth / 100
                    );
                    dotParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    dotParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    dotParams.setMargins(0, screenWidth / 100, 4 * screenWidth / 100, 0);

                    notificationDot.setLayoutParams(dotParams);
                    notificationDot.setVisibility(View.GONE);

                    // Sets only the starting state; refreshBadge updates it later by finding this
                    // view through its notification_badge id.
                    if (MyNotificationService.activePackages.contains(packageName)) {
                        notificationDot.setVisibility(View.VISIBLE);
                    }

                    appLayout.addView(notificationDot);
                    // This keyed tag is what onStart and refreshBadge search for. It is kept apart
                    // from the plain tag set below, which onDrag reads.
                    appLayout.setTag(zennotec.launcher.jarvis.R.id.tag_package_name, packageName);
                    // In text-only mode no icon was added, and the label is restyled to fill a
                    // tile 80% of the screen wide.
                    if (AppUtils.isTextOnlyMode(folderContext)) {
                        appText.setTextColor(AppUtils.getColor2(folderContext));
                        appText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 18);
                        appText.setGravity(Gravity.CENTER_VERTICAL);
                        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        appText.setLayoutParams(iconParams);
                        iconParams.setMargins(2 * screenWidth / 100, 2 * screenWidth / 100, 2 * screenWidth / 100, 2 * screenWidth / 100);
                        appLayout.setLayoutParams(new FrameLayout.LayoutParams(80 * screenWidth / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
                        appLayout.setGravity(Gravity.CENTER_VERTICAL);
                    }

                    // Marks the tile as a drop target inside this folder; onDrag pairs it with the
                    // dragged view's "IN_FOLDER_DRAG_TAG".
                    appLayout.setTag("IN_FOLDER_STILL_TAG");
                    appLayout.setOnDragListener(this);
                    appLayout.setId(i);
                    appGrid.addView(appLayout);

                    // A one-slot array gives the touch listener a mutable holder for its
                    // long-press Runnable.
                    final Runnable[] longPressCallback = new Runnable[1];
                    appLayout.setOnTouchListener(new FolderItemTouchListener(this, longPressCallback, appLayout, i, packageName, className, appUser));

                }
            }
        } else {
            // The empty icon fades in to 30% opacity over 300 ms and is sized to half the screen
            // width.
            if (folderApps.isEmpty()) {
                emptyIconView.setVisibility(View.VISIBLE);
                emptyIconView.setAlpha((float) 0);
                emptyIconView.animate().alpha((float) 0.3).setDuration(300);
                RelativeLayout.LayoutParams emptyIconParams = new RelativeLayout.LayoutParams(50 * screenWidth / 100, 50 * screenWidth / 100);
                emptyIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                emptyIconView.setLayoutParams(emptyIconParams);

            }
        }
        // The options button gets its listener on every refresh, whether or not the folder has
        // apps.
        optionsButton.setOnClickListener(new AddItemPopupListener(this,1));
    }

    public final void setOptionsVisible(boolean isVisible) {
        if (isVisible) {
            folderOptionsLayout.setVisibility(View.VISIBLE);
            folderOptionsLayout.setAlpha((float) 0);
            folderOptionsLayout.animate().alpha((float) 1).setDuration(500);
        } else {
            // The fade-out runs for 500 ms before the DeferredAction end action runs.
            folderOptionsLayout.animate().alpha((float) 0).withEndAction(new DeferredAction(this, 2)).setDuration(500);
        }
    }

    public final void refreshBadge(String packageName) {
        // Called from onStart and the notification receiver; it does nothing before the grid
        // exists.
        if (this.appGrid == null) return;
        for (int k = 0; k < this.appGrid.getChildCount(); k++) {
            View child = this.appGrid.getChildAt(k);
            Object tag = child.getTag(zennotec.launcher.jarvis.R.id.tag_package_name);
            // Several tiles can share a package (for example under different users), and each
            // matching tile's badge is updated.
            if (tag != null && tag.equals(packageName)) {
                View badge = child.findViewById(zennotec.launcher.jarvis.R.id.notification_badge);
                if (badge != null) {
                    boolean hasNoti = MyNotificationService.activePackages.contains(packageName);
                    badge.setVisibility(hasNoti ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    // OnDrag for Folder Dragging //
    @Override
    public final boolean onDrag(View v, DragEvent event) {
        // The drag's local state is the view being dragged. Its tag tells in-folder drags
        // ("IN_FOLDER_DRAG_TAG") apart from others.
        ViewGroup dragEventView = (ViewGroup) event.getLocalState();
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                Log.e("drag_started","------");
                // The settings and remove drop targets appear as soon as any drag starts.
                setOptionsVisible(true);
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                if (dragStartX == 0) {
                    dragStartX = event.getX();
                }
                if (dragStartY == 0) {
                    dragStartY = event.getY();
                }
                // Once the pointer moves beyond 4% of the screen width from where the drag was
                // first seen (43 px on a 1080 px screen), any open popup is dismissed.
                int distanceChangeThreshold = 4 * screenWidth / 100;
                if (event.getX() > dragStartX + distanceChangeThreshold || event.getX() < dragStartX - distanceChangeThreshold
                        || event.getY() > dragStartY + distanceChangeThreshold || event.getY() < dragStartY - distanceChangeThreshold) {
                    PopupHelper.dismissPopup();
                }
                break;
            case DragEvent.ACTION_DROP:
                dragStartX = 0;
                dragStartY = 0;
                // dropping the dragged item onto another item of the folder swaps their positions
                if (v.getTag() == "IN_FOLDER_STILL_TAG" && dragEventView.getTag() == "IN_FOLDER_DRAG_TAG") {
                    int oldPosition = ((ViewGroup) dragEventView).getId(); // take old viewgroup's Id

                    int newPosition = ((ViewGroup) v).getId();
                    Collections.swap(folderApps, newPosition, oldPosition);

                    folderRepository.saveList(folderName, folderApps);
                    refreshFolder();

                    folderChanged = true;
                    setOptionsVisible(false);

                }

                if (dragEventView.getTag() == "IN_FOLDER_DRAG_TAG") {
                    // A drop on the settings target restores its scale and opens the app options
                    // dialog for the static drag fields.
                    if (v.getTag() == settingsTag) {
                        int oldPosition = ((ViewGroup) dragEventView).getId(); // take old viewgroup's Id
                        v.animate().scaleX((float) 1).scaleY((float) 1).setDuration(300);

                        final androidx.fragment.app.FragmentActivity activity = requireHostActivity();
                        int gridPosition = dragPosition;
                        String appPackage = dragPackageName;
                        String appActivity = dragClassName;

                        // No dialog is built for a finishing or destroyed activity.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                            int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

                            final androidx.appcompat.app.AppCompatDialog popUpDialog = new androidx.appcompat.app.AppCompatDialog(activity);
                            popUpDialog.setContentView(R.layout.pop_up_option);

                            final RoundedImageView appIcon2 = (RoundedImageView) popUpDialog.findViewById(R.id.imageView20);
                            final TextView appName = (TextView) popUpDialog.findViewById(R.id.app_name_text);
                            LinearLayout layoutOption = (LinearLayout) popUpDialog.findViewById(R.id.pop_up_option_lay);

                            if (appIcon2 != null) {
                                appIcon2.setPadding(screenWidth / 200, screenWidth / 200, screenWidth / 200, screenWidth / 200);
                                appIcon2.setCornerRadius(4 * screenWidth / 100);
                            }

                            if (appName != null) {
                                appName.setMaxLines(1);
                                appName.setEllipsize(TextUtils.TruncateAt.END);
                                appName.setTypeface(AppUtils.getAppTypeface(activity));
                                appName.setGravity(Gravity.CENTER_VERTICAL);
                                appName.setTextColor(Color.WHITE);
                            }

                            // The dialog and its views go to PopupLoader, which runs on a new
                            // background thread.
                            final Thread backgroundThread = new Thread(new PopupLoader(this,activity, appPackage, appActivity, appName, appIcon2, popUpDialog, layoutOption, gridPosition));
                            backgroundThread.start();
                        }
                    }
                    if (v.getTag() == removeTag) {
                        int oldPosition = ((ViewGroup) dragEventView).getId();// take old viewgroup's Id
                        // The int overload removes by position, so dropping tile 1 of [A,B,C] here
                        // leaves [A,C].
                        folderApps.remove(oldPosition);

                        folderChanged = true;

                        folderRepository.saveList(folderName, folderApps);
                        refreshFolder();
                    }
                }
                // Any drop, whatever it hit, hides the drop targets again.
                setOptionsVisible(false);
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                dragStartX = 0;
                dragStartY = 0;
                ((View) event.getLocalState()).post(new DelayedFragmentSwitch(this, dragEventView, dragEventView, 4));
                break;
            case DragEvent.ACTION_DRAG_ENTERED:

                if (v.getTag() == "IN_FOLDER_STILL_TAG" && dragEventView.getTag() == "IN_FOLDER_DRAG_TAG") {
                    int[] dragCoordinates = new int[2];
                    dragEventView.getLocationInWindow(dragCoordinates);

                    int[] dragCoordinatesRef = new int[2];
                    dragEventView.getLocationInWindow(dragCoordinatesRef);

                    // Both arrays hold the dragged view's own location, so these terms are zero.
                    // The translation then reduces to minus the hovered tile's offset from the
                    // dragged tile: a tile at x 500 with the dragged tile at x 200 slides 300 px
                    // left.
                    int dragViewCorrectionX = dragCoordinates[0] - dragCoordinatesRef[0];
                    int dragViewCorrectionY = dragCoordinates[1] - dragCoordinatesRef[1];

                    int[] v2Coordinates = new int[2];
                    v.getLocationInWindow(v2Coordinates);

                    int[] dragCoordinates2 = new int[2];
                    dragEventView.getLocationInWindow(dragCoordinates2);

                    int vCorrectionX = v2Coordinates[0] - dragCoordinatesRef[0];
                    int vCorrectionY = v2Coordinates[1] - dragCoordinates2[1];

                    // Slide the hovered item toward the dragged item
                    dragAnimation = new TranslateAnimation(0, dragViewCorrectionX - vCorrectionX, 0, dragViewCorrectionY - vCorrectionY);

                    // Set the duration of the animation
                    dragAnimation.setDuration(200);
                    dragAnimation.setFillEnabled(true);
                    // Fill-after keeps the hovered tile at its shifted spot once the 200 ms
                    // animation ends, until the exit animation moves it back.
                    dragAnimation.setFillAfter(true);
                    dragAnimation.setFillEnabled(true);
                    v.startAnimation(dragAnimation);

                }


                // Hovering a dragged tile over the settings target enlarges the target; the exit
                // and drop branches scale it back to 1.
                if (v.getTag() == settingsTag && dragEventView.getTag() == "IN_FOLDER_DRAG_TAG") {
                    v.animate().scaleX((float) 1.25).scaleY((float) 1.2).setDuration(150);
                }
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                if (v.getTag() == "IN_FOLDER_STILL_TAG" && dragEventView.getTag() == "IN_FOLDER_DRAG_TAG") {
                    int[] dragCoordinates = new int[2];
                    dragEventView.getLocationInWindow(dragCoordinates);

                    int[] dragCoordinatesRef = new int[2];
                    dragEventView.getLocationInWindow(dragCoordinatesRef);

                    int dragViewCorrectionX = dragCoordinates[0] - dragCoordinatesRef[0];
                    int dragViewCorrectionY = dragCoordinates[1] - dragCoordinatesRef[1];

                    int[] v2Coordinates = new int[2];
                    v.getLocationInWindow(v2Coordinates);

                    int[] dragCoordinates2 = new int[2];
                    dragEventView.getLocationInWindow(dragCoordinates2);

                    int vCorrectionX = v2Coordinates[0] - dragCoordinatesRef[0];
                    int vCorrectionY = v2Coordinates[1] - dragCoordinates2[1];

                    // Move the item back to its own slot
                    dragAnimation = new TranslateAnimation(dragViewCorrectionX - vCorrectionX, 0, dragViewCorrectionY - vCorrectionY, 0);

                    // Set the duration of the animation
                    dragAnimation.setDuration(200);
                    dragAnimation.setFillAfter(true);

                    v.startAnimation(dragAnimation);
                }
                if (v.getTag() == settingsTag && dragEventView.getTag() == "IN_FOLDER_DRAG_TAG") {
                    v.animate().scaleX((float) 1).scaleY((float) 1).setDuration(300);
                }
                break;
            default:
                break;
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps each listening view
        // receiving the rest of the drag.
        return true;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context and screen size are stored here because onCreateView and refreshFolder use
        // them for every size and lookup.
        this.folderContext = context;
        this.screenWidth = this.requireResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.requireResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Runs after onAttach has set folderContext; the repository made here must exist before
        // refreshFolder is called at the end.
        View view = inflater.inflate(R.layout.fragment_folder, container, false);
        this.folderRepository = new FolderRepository(folderContext);
        handler = new Handler();
        if (this.requireHostActivity().getWindow() != null) {
            this.requireHostActivity().getWindow().setNavigationBarColor(Color.BLACK);
            this.requireHostActivity().getWindow().setStatusBarColor(Color.BLACK);
        }
        this.rootView = (RelativeLayout) view.findViewById(R.id.rootView);
        this.optionsButton = (ImageView) view.findViewById(R.id.imgOptions);
        this.rootView.setOnDragListener(this);
        this.emptyIconView = (ImageView) view.findViewById(R.id.emptyIcon);
        this.appGrid = (FlowLayout) view.findViewById(R.id.folder_container);
        this.folderRoot = (RelativeLayout) view.findViewById(R.id.folder_root);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(3 * this.screenWidth / 100);
        // The fallback background is a rounded rectangle with a 3% of width radius (32 px on a
        // 1080 px screen), filled with a dimmed colour.
        shape.setColor(AppUtils.getDimmedColor(folderContext, 0.1f));
        if (ThemeManager.getInstance(folderContext).isCustomThemeActive()) {
            String bgUrl = ThemeManager.getInstance(folderContext).getCurrentTheme().assets.categoryOpenBg;
            if (bgUrl != null) {
                // A custom theme's background URL is loaded without disk caching or
                // transformation. BackgroundLoadCallback receives the fallback shape along with
                // the result.
                com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(folderContext).load(bgUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).dontTransform();
                builder.into(new BackgroundLoadCallback(this, shape, 1));
            } else {
                this.folderRoot.setBackground(shape);
            }
        } else {
            this.folderRoot.setBackground(shape);
        }
        this.folderRoot.setAlpha(0);
        this.folderRoot.animate().alpha(1).setDuration(600);
        RelativeLayout.LayoutParams folderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        folderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The panel keeps 5% side margins and leaves 30% of the screen height free at the bottom,
        // where the drop targets sit.
        folderParams.setMargins(5 * screenWidth / 100, 0, 5 * screenWidth / 100, 30 * screenHeight / 100);
        this.folderRoot.setLayoutParams(folderParams);
        this.folderRoot.setPadding(3 * screenWidth / 100, 2 * screenHeight / 100, 3 * screenWidth / 100, 2 * screenHeight / 100);

        this.rootView.setOnClickListener(new AddItemPopupListener(this,0));

        this.folderOptionsLayout = new LinearLayout(folderContext);
        // The options bar is 15% of the width tall, sits 5% of the height above the bottom, and
        // holds two targets, each 25% by 15% of the width.
        RelativeLayout.LayoutParams folderOptionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 15 * screenWidth / 100);
        folderOptionParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        folderOptionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        folderOptionParams.setMargins(0, 0, 0, 5 * screenHeight / 100);
        this.folderOptionsLayout.setLayoutParams(folderOptionParams);
        this.rootView.addView(this.folderOptionsLayout);

        this.settingsDropView = new ImageView(this.folderContext);
        LinearLayout.LayoutParams settingsParams = new LinearLayout.LayoutParams(25 * this.screenWidth / 100, 15 * this.screenWidth / 100);
        this.settingsDropView.setLayoutParams(settingsParams);
        this.settingsDropView.setImageResource(R.drawable.drop_settings);
        this.settingsDropView.setPadding(2 * this.screenWidth / 100, 2 * this.screenWidth / 100, 2 * this.screenWidth / 100, 2 * this.screenWidth / 100);

        this.folderOptionsLayout.addView(this.settingsDropView);

        this.removeDropView = new ImageView(this.folderContext);
        LinearLayout.LayoutParams removeParams = new LinearLayout.LayoutParams(25 * this.screenWidth / 100, 15 * this.screenWidth / 100);
        this.removeDropView.setLayoutParams(removeParams);
        this.removeDropView.setImageResource(R.drawable.cross_icon);
        this.removeDropView.setPadding(2 * this.screenWidth / 100, 2 * this.screenWidth / 100, 2 * this.screenWidth / 100, 2 * this.screenWidth / 100);
        this.folderOptionsLayout.addView(this.removeDropView);

        // Hidden until onDrag receives ACTION_DRAG_STARTED.
        this.folderOptionsLayout.setVisibility(View.GONE);

        this.settingsDropView.setOnDragListener(this);
        // The tag must be this exact field value, because onDrag compares these tags against
        // settingsTag and removeTag.
        this.settingsDropView.setTag(this.settingsTag);

        this.removeDropView.setOnDragListener(this);
        this.removeDropView.setTag(this.removeTag);

        refreshFolder();
        return view;
    }

    // Reacts to folder changes made while the fragment was paused
    @Override
    public final void onResume() {
        super.onResume();
        // The static flag is cleared before the action is posted, so one change schedules one
        // DeferredAction, run 1000 ms later.
        if (folderChanged) {
            folderChanged = false;
            new Handler().postDelayed(new DeferredAction(this,1), 1000);
        }
    }

}
