/*
 * Builds and runs a launcher home screen: fourteen slots arranged around a central icon, each
 * showing an app, folder, shortcut or empty placeholder taken from the stored string list
 * "home_array_new". onAttach records the context and screen size. onCreate registers four
 * broadcast receivers and seeds fourteen empty entries when nothing is stored. onCreateView looks
 * up the layout's views into mostly static fields, sizes them as percentages of screenWidth and
 * screenHeight, attaches child fragments and calls reloadHomeIcons, which rebuilds every slot from
 * storage. onDrag edits the same list on drops (swapping slots, moving an app into a folder, or
 * opening an item dialog), saves it and calls reloadHomeIcons again. The static view fields let
 * the static helpers such as animateHome, animateMusicMode, showTitleMessage, loadJarvisIcon and
 * setupPulse run without an instance, but only once onCreateView has filled them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.recievers.MyNotificationService;
import zennotec.launcher.jarvis.themes.Theme;
import zennotec.launcher.jarvis.themes.ThemeManager;
import zennotec.launcher.jarvis.utils.ArcTextView2;
import zennotec.launcher.jarvis.utils.SwipeCatcher;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Registered as the drag listener of every home slot, of bottomContainer and of splitSettingsIcon,
 * so all home drag-and-drop goes through onDrag. As a theme listener it is added in onResume and
 * removed in onPause, so theme changes reach it only while the fragment is resumed.
 */
public class JarvisHomeFragment extends BaseFragment implements View.OnDragListener, ThemeManager.ThemeChangeListener {
    /**
     * These slot layouts are static and are replaced with new RelativeLayout instances on every
     * reloadHomeIcons call, so a reference kept from before a reload points at a view no longer in
     * appIconsLayout. Placement comes from the layout rules in reloadHomeIcons, not from the
     * names: bottomRightUtil sits at the bottom start edge and bottomLeftUtil at the bottom end
     * edge.
     */
    public static RelativeLayout bottomRightUtil;
    public static RelativeLayout bottomLeftUtil;
    /**
     * Added to appIconsLayout and made invisible, but left out of homeLayouts, so no home item is
     * drawn into it; it still takes child position 12 in appIconsLayout and therefore gets view id
     * 12.
     */
    public static RelativeLayout hiddenBottomLayout;
    public static RelativeLayout appCenterRow;
    public static RelativeLayout bottomRightInner;
    public static RelativeLayout bottomLeftInner;
    /**
     * Found in onCreateView; per the layout params set there topRightUtil sits at the top start
     * edge and topLeftUtil at the top end edge, with the two inner icons placed either side of
     * appCenterRow.
     */
    public static RelativeLayout topRightUtil;
    public static RelativeLayout topRightInner;
    public static RelativeLayout topLeftInner;
    public static RelativeLayout topLeftUtil;
    public static RelativeLayout lineCenterLeft;
    public static RelativeLayout lineCenterVertical;
    public static RelativeLayout lineBottom;
    public static RelativeLayout lineTop;
    public static RelativeLayout spareLayout;
    public static FlowLayout folderFlow;
    public static SlidingUpPanelLayout slidingPanel;
    public static RelativeLayout appsCircle;
    public static ImageView bottomArrow1;
    public static ImageView bottomArrow2;
    public static ImageView bottomArrow3;
    public static RelativeLayout bottomContainer;
    public static FrameLayout topContainer;
    public static RelativeLayout glowBack;
    public static FrameLayout fragmentsContainer;
    public static boolean dragStarted;
    public static RelativeLayout mainLayout;
    public static SwipeCatcher swipeCatcher;
    public static DragTopLayout dragTopLayout;
    public static boolean spareFlag;
    public static ImageView musicIcon;
    public static RelativeLayout appIconsLayout;
    public static PulsatorLayout pulsator;
    /**
     * Set in onAttach from the display metrics, with width and height swapped in landscape so
     * screenWidth keeps the portrait width. Nearly every size in this class is an integer
     * percentage of it, for example screenWidth * 34 / 100 is 367 when screenWidth is 1080.
     */
    public static int screenWidth;
    public static RelativeLayout pulseLayout;
    public static int screenHeight;
    /**
     * One-shot static flag: onResume clears it and plays the entrance animation chosen by the
     * "which_return_anim" preference, so setting it before the fragment resumes requests that
     * animation once.
     */
    public static boolean pendingReturnAnim;
    public static TextView searchText;
    public static TextView jarvisText;
    public static RelativeLayout jarvisTextLayout;
    public static ImageView settingsIcon;
    public static ShapeableImageView jarvisIcon;
    public static ImageView soundsBigView;
    public static ImageView settingsIcon2;
    public static RelativeLayout bottomOuterLeft;
    public static RelativeLayout bottomMidLeft;
    public static RelativeLayout centerRightIcon;
    public static RelativeLayout topMidLeft;
    public static RelativeLayout topOuterLeft;
    public static RelativeLayout bottomOuterRight;
    public static RelativeLayout bottomMidRight;
    public static RelativeLayout centerLeftIcon;
    public static RelativeLayout topMidRight;
    public static RelativeLayout topOuterRight;
    public long startTime;
    public float swipeOffsetX;
    public float swipeOffsetY;
    public AudioManager audioManager;
    public RelativeLayout splitLayout;
    public TextView splitCenterText;
    public ShapeableImageView splitTopLeft;
    public ShapeableImageView splitTopRight;
    public ShapeableImageView splitBottomLeft;
    public ShapeableImageView splitBottomRight;
    public ImageView splitOptionIcon;
    public ImageView splitSettingsIcon;
    public ImageView rotateCircle;
    /**
     * Home entries as strings split on "//", index i belonging to homeLayouts slot i:
     * "TAG_APP//package//activity" with an optional fourth field resolved to a UserHandle,
     * "TAG_FOLDER//folderKey" whose apps are stored under folderKey, "SHORTCUT//package//info", or
     * the placeholder AppUtils.emptyTag + "//" + AppUtils.emptyTag. reloadHomeIcons refills it
     * from storage, so a change must be saved under "home_array_new" before a reload to survive
     * it.
     */
    public ArrayList homeItems;
    /**
     * Slot layouts in homeItems order, rebuilt by reloadHomeIcons: ten ring slots followed by the
     * four bottom utility slots, fourteen in all, which matches the fourteen placeholders onCreate
     * seeds.
     */
    public ArrayList homeLayouts;
    public Typeface appTypeface;
    /**
     * Both flags are reread from preferences at the start of each reloadHomeIcons and decide how
     * app slots are drawn during that pass.
     */
    public boolean iconSyncMode;
    public boolean showAppName;
    public Animation animation;
    public FragmentTransaction zoomInTransaction;
    public FragmentTransaction allAppsTransaction;
    public FragmentTransaction topTransaction;
    public TranslateAnimation translateAnimation;
    public ScaleAnimation scaleAnimation;
    public PopupWindow popupWindow;
    public Context context;
    /**
     * Created in onCreate and used by onDrag to read and save "home_array_new" and folder lists;
     * reloadHomeIcons and one drop branch build their own FolderRepository instances on the same
     * keys.
     */
    public FolderRepository homeStore;
    public RelativeLayout topDragView;
    public RelativeLayout dragBottomLayout;
    public View dragBackground;
    public RelativeLayout dragLayout;
    public RelativeLayout allAppsContainer;
    public ImageView dialerIcon;
    public ImageView newsIcon;
    public ImageView flashIcon;
    /**
     * Fetched in onStart from the context saved in onAttach.
     */
    public CameraManager camManager;
    public String spareText;
    public Handler handler;
    /**
     * Describe the item the HOME_GLOW_DROP dialog in onDrag acts on: pendingType picks the dialog
     * variant (empty placeholder, folder or shortcut, or anything else), pendingData is handed to
     * DragDialogLoader, and pendingIndex goes to the dialog's button handlers.
     */
    public String pendingData = "";
    public String pendingType = "";
    public int pendingIndex = 0;
    public boolean musicPulseFlag = false;
    /**
     * Origin of the current drag in the listening view's coordinates. A value of 0 means not yet
     * recorded, so the first ACTION_DRAG_LOCATION stores it, and ACTION_DROP and ACTION_DRAG_ENDED
     * reset both to 0 for the next drag; a real position of exactly 0 is taken again from the next
     * event.
     */
    public float dragStartX = 0.0F;
    public float dragStartY = 0.0F;
    public boolean dragInProgress = false;
    /**
     * The four receivers are built with variant numbers and registered in onCreate: variant 0 for
     * "load_home_icons", 1 for "relog_home_top", 2 for "NOTI_CHANGED" and 3 for
     * "load_zoom_in_calendar". onDestroy unregisters all four.
     */
    public final HomeReceiver notificationReceiver = new HomeReceiver(this, 2);
    public String homeLabelText = "";
    public final HomeReceiver homeIconsReceiver = new HomeReceiver(this, 0);
    public final HomeReceiver homeTopReceiver = new HomeReceiver(this, 1);
    public final HomeReceiver zoomInReceiver = new HomeReceiver(this, 3);

    /**
     * Hides (show false) or restores (show true) the home layout with ViewPropertyAnimator. Hiding
     * slides topContainer up by a full screenHeight over 500 ms, flattens appsCircle and pushes
     * each ring slot outward by a share of screenWidth over 300 ms, e.g. on a 1080 px width
     * bottomOuterLeft moves 367 px down and 216 px left; showing animates the changed properties
     * of the utility slots, lines and texts back. Each branch ends by posting a DispatchRunnable2
     * 300 ms later, and isJarvisPattern also returns jarvisIcon to full scale over 200 ms.
     */
    public static void animateHome(boolean show, boolean isJarvisPattern) {
        // Any null here, for example before onCreateView and reloadHomeIcons have run, turns the
        // call into a no-op; the utility slots, lines and text views used below are not part of
        // this check.
        if (topContainer == null ||
                appsCircle == null ||
                bottomOuterLeft == null ||
                bottomMidLeft == null ||
                centerRightIcon == null ||
                topMidLeft == null ||
                topOuterLeft == null ||
                bottomOuterRight == null ||
                bottomMidRight == null ||
                centerLeftIcon == null ||
                topMidRight == null ||
                topOuterRight == null ||
                lineCenterLeft == null ||
                jarvisIcon == null
                ) {
            return;
        }
        if (!show) {

            topContainer.animate().translationY(-screenHeight).setDuration(500);

            // View.animate() hands back the same ViewPropertyAnimator each time for a given view,
            // so these three calls merge into one 300 ms animation that squashes the circle
            // vertically, widens it to 1.2 and fades it out.
            appsCircle.animate().scaleY(0).setDuration(300);
            appsCircle.animate().scaleX(1.2f).setDuration(300);
            appsCircle.animate().alpha(0).setDuration(300);

            // Outer slots travel farther than mid slots (34% against 18% of screenWidth
            // vertically, 20% against 7% horizontally), which spreads the ring outward. Integer
            // arithmetic truncates toward zero, e.g. 1080 * -7 / 100 gives -75.
            bottomOuterLeft.animate().translationY(screenWidth * 34 / 100).translationX(screenWidth * -20 / 100).setDuration(300);
            bottomOuterRight.animate().translationY(screenWidth * 34 / 100).translationX(screenWidth * 20 / 100).setDuration(300);

            bottomMidLeft.animate().translationY(screenWidth * 18 / 100).translationX(screenWidth * -7 / 100).setDuration(300);
            bottomMidRight.animate().translationY(screenWidth * 18 / 100).translationX(screenWidth * 7 / 100).setDuration(300);

            topMidLeft.animate().translationY(screenWidth * -18 / 100).translationX(screenWidth * -7 / 100).setDuration(300);
            topMidRight.animate().translationY(screenWidth * -18 / 100).translationX(screenWidth * 7 / 100).setDuration(300);

            topOuterLeft.animate().translationY(screenWidth * -34 / 100).translationX(screenWidth * -20 / 100).setDuration(300);
            // Only this slot gets an end action, and all ring slots share the same 300 ms
            // duration, so HomeAnimEndRunnable(2) runs once the ring has finished moving out.
            topOuterRight.animate().translationY(screenWidth * -34 / 100).translationX(screenWidth * 20 / 100)
                    .withEndAction(new HomeAnimEndRunnable(2)).setDuration(300);

            // Utility slots move sideways by a share of screenWidth but vertically by a share of
            // screenHeight, so their paths depend on the aspect ratio; outer utilities travel 40%
            // of the width and inner ones 28%.
            topRightUtil.animate().translationX(screenWidth * 40 / 100).setDuration(300);
            topRightUtil.animate().translationY(screenHeight * -9 / 100).setDuration(300);

            topLeftUtil.animate().translationX(screenWidth * -40 / 100).setDuration(300);
            topLeftUtil.animate().translationY(screenHeight * -9 / 100).setDuration(300);

            topRightInner.animate().translationX(screenWidth * 28 / 100).setDuration(300);
            topRightInner.animate().translationY(screenHeight * -2 / 100).setDuration(300);

            topLeftInner.animate().translationX(screenWidth * -28 / 100).setDuration(300);
            topLeftInner.animate().translationY(screenHeight * -2 / 100).setDuration(300);


            bottomRightUtil.animate().translationX(screenWidth * 40 / 100).setDuration(300);
            bottomRightUtil.animate().translationY(screenHeight * 9 / 100).setDuration(300);

            bottomLeftUtil.animate().translationX(screenWidth * -40 / 100).setDuration(300);
            bottomLeftUtil.animate().translationY(screenHeight * 9 / 100).setDuration(300);

            bottomRightInner.animate().translationX(screenWidth * 28 / 100).setDuration(300);
            bottomRightInner.animate().translationY(screenHeight * 2 / 100).setDuration(300);

            bottomLeftInner.animate().translationX(screenWidth * -28 / 100).setDuration(300);
            bottomLeftInner.animate().translationY(screenHeight * 2 / 100).setDuration(300);

            lineBottom.animate().scaleX(0).setDuration(300);
            lineBottom.animate().alpha(0).setDuration(300);

            // Only the horizontal scale is animated on searchText and jarvisTextLayout, so they
            // shrink into a thin vertical strip rather than a point.
            searchText.animate().scaleX(0).setDuration(300);

            lineTop.animate().scaleX(0).setDuration(300);
            lineTop.animate().alpha(0).setDuration(300);
            jarvisTextLayout.animate().scaleX(0).setDuration(300);

            // The no-argument Handler binds to the calling thread's Looper, so this method has to
            // run on a thread with a Looper, in practice the UI thread; the 300 ms delay matches
            // the slot animations.
            new Handler().postDelayed(new DispatchRunnable2(4), 300);
        } else {
            // topContainer takes 1000 ms to come back, twice the 500 ms it took to leave, so it is
            // still arriving after the slots have settled.
            topContainer.animate().translationY(0).setDuration(1000);
            centerRightIcon.animate().translationX(0).setDuration(300);
            lineCenterLeft.animate().scaleX(1).translationX(0).setDuration(300);

            ViewAnimUtils.translateX(bottomRightUtil, 0, 300);
            ViewAnimUtils.translateY(bottomRightUtil, 0, 300);
            ViewAnimUtils.translateX(bottomLeftUtil, 0, 300);
            ViewAnimUtils.translateY(bottomLeftUtil, 0, 300);
            ViewAnimUtils.translateX(bottomRightInner, 0, 300);
            ViewAnimUtils.translateY(bottomRightInner, 0, 300);
            ViewAnimUtils.translateX(bottomLeftInner, 0, 300);
            ViewAnimUtils.translateY(bottomLeftInner, 0, 300);

            ViewAnimUtils.translateX(topRightUtil, 0, 300);
            ViewAnimUtils.translateY(topRightUtil, 0, 300);
            ViewAnimUtils.translateX(topLeftUtil, 0, 300);
            ViewAnimUtils.translateY(topLeftUtil, 0, 300);
            ViewAnimUtils.translateX(topRightInner, 0, 300);
            ViewAnimUtils.translateY(topRightInner, 0, 300);
            ViewAnimUtils.translateX(topLeftInner, 0, 300);
            ViewAnimUtils.translateY(topLeftInner, 0, 300);

            lineBottom.animate().scaleX(1).setDuration(300);
            lineBottom.animate().alpha(1).setDuration(300);

            searchText.animate().scaleX(1).setDuration(300);

            lineTop.animate().scaleX(1).setDuration(300);
            lineTop.animate().alpha(1).setDuration(300);
            jarvisTextLayout.animate().scaleX(1).setDuration(300);

            new Handler().postDelayed(new DispatchRunnable2(5), 300);

            // Set last so that HomeAnimEndRunnable(3) fires when centerLeftIcon finishes its 300
            // ms return, at about the same moment as the DispatchRunnable2(5) posted just above.
            centerLeftIcon.animate().translationX(0).withEndAction(new HomeAnimEndRunnable(3)).setDuration(300);

        }
        if (isJarvisPattern) {
            if (jarvisIcon != null) {
                jarvisIcon.animate().scaleX(1f).scaleY(1f).setDuration(200);
            }
        }
    }

    /**
     * Multiplies each colour channel of the drawable by tintColor (PorterDuff MULTIPLY), so white
     * leaves the image unchanged and darker tints darken it; an ImageView without a drawable is
     * left as it is.
     */
    public static void applyTint(ImageView imageView, int tintColor) {
        Drawable drawable = imageView.getDrawable();

        if (drawable != null) {
            drawable.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Switches the home screen into (entering true) or out of a music layout. Entering shrinks
     * every slot to scale 0 while pulling it toward the centre, swaps the title for the music
     * string, fades the arrows and settingsIcon2, and enlarges appsCircle over 750 ms; leaving
     * restores the slots to AppUtils.getHomeSizeScale, the scale reloadHomeIcons gives them, and
     * reloads the stored title. There is no null check, so it needs onCreateView and
     * reloadHomeIcons to have run.
     */
    public static void animateMusicMode(Context context, boolean entering) {

        if (entering) {
            // Signs point each slot toward the centre: start-side slots move right, end-side slots
            // move left, slots laid out above the centre row move down and those below move up;
            // e.g. with screenHeight 2400 the bottomOuter pair moves 480 px while shrinking.
            bottomOuterLeft.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * 20 / 100).translationX(screenWidth * 15 / 100).setDuration(300);
            bottomOuterRight.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * 20 / 100).translationX(screenWidth * -15 / 100).setDuration(300);
            bottomMidLeft.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * 15 / 100).translationX(screenWidth * 20 / 100).setDuration(300);
            bottomMidRight.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * 15 / 100).translationX(screenWidth * -20 / 100).setDuration(300);
            centerRightIcon.animate().scaleX(0f).scaleY(0f).translationY(0).translationX(screenWidth * 25 / 100).setDuration(300);
            centerLeftIcon.animate().scaleX(0f).scaleY(0f).translationY(0).translationX(screenWidth * -25 / 100).setDuration(300);
            topMidLeft.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * -15 / 100).translationX(screenWidth * 20 / 100).setDuration(300);
            topMidRight.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * -15 / 100).translationX(screenWidth * -20 / 100).setDuration(300);
            topOuterLeft.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * -20 / 100).translationX(screenWidth * 15 / 100).setDuration(300);
            topOuterRight.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * -20 / 100).translationX(screenWidth * -15 / 100).setDuration(300);

            // No setDuration here, so these use the duration the view's animator last had; a
            // ViewPropertyAnimator keeps its duration once set, and animateHome and the other
            // branch set 300 ms on these views.
            bottomRightUtil.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * 5 / 100);
            bottomRightInner.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * 5 / 100);
            // bottomLeftInner goes to scaleY 0 but only to scaleX 0.7, so it collapses into a
            // horizontal line rather than a point like its neighbours.
            bottomLeftInner.animate().scaleX(0.7f).scaleY(0f).translationY(screenHeight * 5 / 100);
            bottomLeftUtil.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * 5 / 100);

            searchText.animate().scaleX(0.7f).scaleY(0.7f).translationY(screenHeight * 5 / 100);
            lineBottom.animate().alpha(0).translationY(screenHeight * 5 / 100);

            topRightUtil.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * -5 / 100);
            topRightInner.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * -5 / 100);
            topLeftInner.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * -5 / 100);
            topLeftUtil.animate().scaleX(0f).scaleY(0f).translationY(screenHeight * -5 / 100);

            jarvisTextLayout.animate().scaleX(0.9f).scaleY(0.9f).translationY(screenHeight * 2 / 100);
            // The title text is replaced outright; the leaving branch gets it back from the
            // "jarvis_home_text" preference through setHomeTitle, not from a saved copy.
            jarvisText.setText(zennotec.launcher.jarvis.R.string.music_spaced_str);
            lineTop.animate().alpha(0).scaleY(0.5f).scaleX(0.5f).translationY(0);

            GradientDrawable animDrawable = new GradientDrawable();
            animDrawable.setStroke(screenWidth / 300, AppUtils.getColor1(context));
            int cornerRadius = screenWidth / 100;
            animDrawable.setCornerRadius(cornerRadius);

            bottomArrow1.animate().alpha(0.0f);
            bottomArrow2.animate().alpha(0.0f);
            bottomArrow3.animate().alpha(0.0f);
            // DispatchRunnable2(6) is tied to settingsIcon2's fade and runs once that fade
            // completes.
            settingsIcon2.animate().withEndAction(new DispatchRunnable2(6)).alpha(0f);

            appsCircle.animate().alpha(0.5f).scaleX(1.4f).scaleY(1.5f).setDuration(750);

        } else {
            // Scale returns to AppUtils.getHomeSizeScale rather than 1 so the slots match the
            // scale reloadHomeIcons gave them, and translation returns to 0, the laid-out
            // position.
            bottomOuterLeft.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            bottomMidLeft.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            centerRightIcon.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            topMidLeft.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            topOuterLeft.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            bottomOuterRight.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            bottomMidRight.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            centerLeftIcon.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            topMidRight.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            topOuterRight.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationX(0).translationY(0).setDuration(300);
            bottomRightUtil.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationY(0).setDuration(300);
            bottomRightInner.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationY(0).setDuration(300);
            bottomLeftInner.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationY(0).setDuration(300);
            bottomLeftUtil.animate().scaleX(AppUtils.getHomeSizeScale(context)).scaleY(AppUtils.getHomeSizeScale(context)).translationY(0).setDuration(300);

            searchText.animate().scaleX(1f).scaleY(1f).translationY(0).setDuration(300);
            lineBottom.animate().alpha(1).translationY(0).setDuration(300);

            // Top utility slots, texts and lines go back to scale 1, whereas the bottom utility
            // slots above go back to the home size scale.
            topRightUtil.animate().scaleX(1f).scaleY(1f).translationY(0).setDuration(300);
            topRightInner.animate().scaleX(1f).scaleY(1f).translationY(0).setDuration(300);
            topLeftInner.animate().scaleX(1f).scaleY(1f).translationY(0).setDuration(300);
            topLeftUtil.animate().scaleX(1f).scaleY(1f).translationY(0).setDuration(300);
            jarvisTextLayout.animate().scaleX(1f).scaleY(1f).translationY(0).setDuration(300);
            setHomeTitle(context);
            lineTop.animate().scaleY(1f).scaleX(1f).alpha(1).translationY(0).setDuration(300);

            settingsIcon2.animate().alpha(1f).setDuration(300);

            appsCircle.animate().alpha(1).scaleX(1f).scaleY(1f).setDuration(300);
            bottomArrow1.animate().alpha(1.0f);
            bottomArrow2.animate().alpha(1.0f);
            bottomArrow3.animate().alpha(1.0f);
        }
    }

    /**
     * Returns swipeCatcher to its rest state. With post true the work is deferred to a
     * ViewSlideRunnable on swipeCatcher's message queue, which receives scale and flowLayout; with
     * post false it animates scale 1, translation 0 and alpha 1 over 350 ms straight away and
     * fades flowLayout in after a 200 ms delay. circleDrawable is only null-checked and handed to
     * the posted runnable.
     */
    public static void animateViewBack(SwipeCatcher swipeCatcher, View circleDrawable, boolean post, FlowLayout flowLayout, float scale) {

        if (swipeCatcher == null || circleDrawable == null) {
            return;
        }
        if (post) {
            swipeCatcher.post(new ViewSlideRunnable(swipeCatcher, circleDrawable, scale, flowLayout));
        } else {
            swipeCatcher.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).alpha(1f).setDuration(350).start();
            if (flowLayout != null) {
                // setStartDelay stays on flowLayout's animator, so later animate() calls on that
                // view also wait 200 ms unless they set the delay again.
                flowLayout.animate().alpha(1f).setStartDelay(200).setDuration(600);
            }
        }
    }

    /**
     * Flashes a string resource in the title: jarvisText fades in from 0 over 400 ms as a
     * single-line marquee, and TitleRestoreRunnable is posted to run 2000 ms later. The check is
     * on jarvisTextLayout, which onCreateView finds together with jarvisText.
     */
    public static void showTitleMessage(Context context, int resId) {
        if (context == null) {
            return;
        }

        if (jarvisTextLayout == null) {
            return;
        }

        jarvisText.setAlpha(0f);
        jarvisText.animate().alpha(1f).setDuration(400);
        jarvisText.setText(resId);
        // A marquee only scrolls when the TextView is single-line and selected, which is why
        // setMaxLines(1) and setSelected(true) follow.
        jarvisText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        jarvisText.setMaxLines(1);
        jarvisText.setSelected(true);

        new Handler().postDelayed(new TitleRestoreRunnable(context, 0), 2000);
    }

    /**
     * Sizes jarvisIcon to iconSize percent of screenWidth, centred in its parent, e.g. iconSize 30
     * and screenWidth 1080 give a 324 px square. With urlLoading true only the size changes;
     * otherwise the image comes from the "jarvis_icon_uri" preference, written as "source///name",
     * is tinted with AppUtils.getJarvisColor, cached in AppUtils.lruIconCache, and shown with
     * rounded corners.
     */
    public static void loadJarvisIcon(int iconSize, Context context, boolean urlLoading) {
        if (context == null || jarvisIcon == null) {
            return;
        }
        int okSize = iconSize * screenWidth / 100;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(okSize, okSize);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        jarvisIcon.setLayoutParams(param);


        if (!urlLoading) {
            boolean fValue = AppUtils.hasBoolA;
            String prefsName = "jarvis_icon_uri";
            String defaultVal = "TAG_JARVIS_APP///JARVIS_1";
            // The default value selects a built-in image: splitting it on "///" yields the source
            // "TAG_JARVIS_APP" and the name "JARVIS_1".
            String prefSavedPath = MyApplication.getPrefs(context).getString(prefsName, defaultVal);
            String[] splitted = prefSavedPath.split("///");

            Bitmap bitmap;

            // A value without "///" falls back to the arc_1 resource, decoded without tint and not
            // cached.
            if (splitted.length <= 1) {
                int defaultResId = zennotec.launcher.jarvis.R.drawable.arc_1;
                bitmap = BitmapFactory.decodeResource(context.getResources(), defaultResId);
            } else {
                int customColor = AppUtils.getJarvisColor(context);
                // The key includes the colour, so changing the Jarvis colour misses the cache and
                // builds a new tinted bitmap instead of showing the old tint; a cached bitmap that
                // has been recycled counts as a miss.
                String cacheKey = prefSavedPath + "_" + customColor;
                LruCache cache = AppUtils.lruIconCache;
                Bitmap cachedBitmap = (Bitmap) cache.get(cacheKey);
                if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                    bitmap = cachedBitmap;
                } else {
                    if (splitted[0].equalsIgnoreCase("TAG_JARVIS_APP")) {
                        int baseResId;
                        // Names not listed here, including the default "JARVIS_1", fall through to
                        // arc_1.
                        switch (splitted[1]) {
                            case "JARVIS_10":
                                baseResId = zennotec.launcher.jarvis.R.drawable.gp_arc;
                                break;
                            case "JARVIS_2":
                                baseResId = zennotec.launcher.jarvis.R.drawable.arc_reactor_2;
                                break;
                            case "JARVIS_3":
                                baseResId = zennotec.launcher.jarvis.R.drawable.arc_reactor_3;
                                break;
                            case "JARVIS_5":
                                baseResId = zennotec.launcher.jarvis.R.drawable.arc_reactor_5;
                                break;
                            case "JARVIS_6":
                                baseResId = zennotec.launcher.jarvis.R.drawable.arc_reactor_6;
                                break;
                            case "JARVIS_7":
                                baseResId = zennotec.launcher.jarvis.R.drawable.arc_reactor_7;
                                break;
                            case "JARVIS_8":
                                baseResId = zennotec.launcher.jarvis.R.drawable.arc_reactor_jarvis;
                                break;
                            default:
                                baseResId = zennotec.launcher.jarvis.R.drawable.arc_1;
                                break;
                        }
                        bitmap = BitmapFactory.decodeResource(context.getResources(), baseResId);
                    } else {
                        // Any source other than TAG_JARVIS_APP reads myImage.png from the
                        // app-private "images" directory; the name after "///" plays no part in
                        // choosing the file. A missing or unreadable file leaves bitmap null, the
                        // tint and cache steps are skipped, and setImageBitmap(null) clears the
                        // icon.
                        FileInputStream fis = null;
                        try {
                            String fileName = "myImage.png";
                            File directory = context.getDir("images", Context.MODE_PRIVATE);
                            if (!directory.exists()) {
                                if (!directory.mkdirs()) {
                                    Log.e("ImageSaver", "Error creating directory " + directory);
                                }
                            }
                            File mypath = new File(directory, fileName);
                            fis = new FileInputStream(mypath);
                            bitmap = BitmapFactory.decodeStream(fis);

                        } catch (Exception e) {
                            e.printStackTrace();
                            bitmap = null;
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (bitmap != null) {
                        // copy() with the mutable flag gives a bitmap a Canvas can draw into,
                        // leaving the decoded bitmap as it was.
                        Bitmap tintedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(tintedBitmap);
                        Paint paint = new Paint();
                        // LightingColorFilter multiplies each channel by the matching channel of
                        // customColor divided by 255 and then adds the add colour, so a pixel
                        // (200, 100, 50) under colour (255, 128, 0) becomes about (200, 50, 0)
                        // before the add term.
                        LightingColorFilter colorFilter = new LightingColorFilter(customColor, 1);
                        paint.setColorFilter(colorFilter);
                        // Drawing the copy onto its own canvas through the filtered paint writes
                        // the tinted pixels over it; with the default SRC_OVER mode, fully opaque
                        // pixels end up as exactly their tinted value.
                        canvas.drawBitmap(tintedBitmap, 0, 0, paint);
                        bitmap = tintedBitmap;
                        // Only a successfully tinted bitmap is cached, so a failed file read is
                        // attempted again on the next call.
                        cache.put(cacheKey, tintedBitmap);
                    }
                }
            }

            jarvisIcon.setImageBitmap(bitmap);
            jarvisIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String getShape = "adaptive_shape_string";
            String defaultString = "";
            String shapeString = MyApplication.getPrefs(context).getString(getShape, defaultString);

            int roundSize = context.getResources().getDisplayMetrics().widthPixels;
            // Corner size is 15% of the real display width, e.g. 162 px on a 1080 px display,
            // applied to all four corners; with iconSize 30 on that display the icon is 324 px
            // wide, so 162 px corners make it a circle. Unlike the icon size, this ignores the
            // landscape swap held in screenWidth.
            int size = roundSize * 15 / 100;
            com.google.android.material.shape.ShapeAppearanceModel.Builder shapeBuilder = jarvisIcon.getShapeAppearanceModel()
                    .toBuilder();
            float corner = size;
            shapeBuilder.setTopLeftCornerSize(corner);
            shapeBuilder.setTopRightCornerSize(corner);
            shapeBuilder.setBottomLeftCornerSize(corner);
            shapeBuilder.setBottomRightCornerSize(corner);
            jarvisIcon.setShapeAppearanceModel(shapeBuilder.build());
        }
    }

    /**
     * Shows the "jarvis_home_text" preference in jarvisText, or the jarvis_str resource when the
     * preference is absent; jarvisText must already have been set by onCreateView.
     */
    public static void setHomeTitle(Context context) {

        String jarvisStr = context.getString(zennotec.launcher.jarvis.R.string.jarvis_str);
        String pref = "jarvis_home_text";
        String value = MyApplication.getPrefs(context).getString(pref, jarvisStr);
        jarvisText.setText(value);
    }

    /**
     * Rebuilds the pulse inside pulseLayout according to the "pulse_on_off" preference, on by
     * default. When on, any earlier PulsatorLayout is stopped and replaced by a new one sized to
     * "pulse_size" percent of screenWidth (the default 45 gives 486 px on 1080), with colour,
     * duration and count from their preferences; when off, the old pulsator is stopped and
     * pulseLayout emptied, though the static field keeps its reference. Nothing happens before
     * onCreateView sets pulseLayout.
     */
    public static void setupPulse(Context context) {
        if (pulseLayout != null) {
            boolean fValue = AppUtils.hasBoolA;
            boolean pdFlag = MyApplication.getPrefs(context).getBoolean("pulse_on_off", true);
            if (pdFlag) {
                // Clearing first means repeated calls leave exactly one pulsator in the layout.
                pulseLayout.removeAllViews();

                if (pulsator != null) {
                    pulsator.stop();
                    pulsator = null;
                }

                pulsator = new PulsatorLayout(context);
                int pulseSize = MyApplication.getPrefs(context).getInt("pulse_size", 45) * screenWidth / 100;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pulseSize, pulseSize);
                pulsator.setLayoutParams(lp);
                pulsator.setColor(MyApplication.getPrefs(context).getInt("pulse_color", Color.parseColor("#37729E")));
                pulsator.setDuration(MyApplication.getPrefs(context).getInt("pulse_duration", 3000));
                pulsator.setCount(MyApplication.getPrefs(context).getInt("pulse_count", 3));
                pulsator.start();

                pulseLayout.addView(pulsator);
            } else {
                if (pulsator != null) {
                    pulsator.stop();
                }
                pulseLayout.removeAllViews();
            }
        }
    }

    /**
     * Each resume registers the theme listener, which onPause removes, and reapplies a custom
     * theme. It then plays entrance animations for two one-shot flags:
     * JarvisVoiceAssist.isForeground shows the home without the icon reset, and pendingReturnAnim
     * shows it with the icon reset plus the animation chosen by "which_return_anim" (values 1 to
     * 5, anything else adds nothing). Last, AppUtils.hasBoolB opens a one-time dialog with
     * switches bound to the "clockAnim" and "batteryAnim" preferences.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Register for theme changes
        ThemeManager.getInstance(context).addThemeChangeListener(this);
        // Only a custom theme is reapplied here; the default styling comes from reloadHomeIcons
        // and onCreateView through applyHomeTheme.
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            applyHomeTheme(getView());
        }

        // Both flags are cleared before animating, so each setting of a flag plays its animation
        // once.
        if (JarvisVoiceAssist.isForeground) {
            JarvisVoiceAssist.isForeground = false;
            animateHome(true, false);
        }

        if (pendingReturnAnim) {
            pendingReturnAnim = false;

            animateHome(true, true);

            // animateViewBack with post false animates swipeCatcher back over 350 ms; the scale
            // argument 8 is only read by the posted variant, so it does not affect this call.
            if (swipeCatcher != null && jarvisIcon != null) {
                animateViewBack(swipeCatcher, jarvisIcon, false, null, 8);
                // Posted to jarvisIcon's queue, so HomeAnimEndRunnable(4) runs after the
                // animations above have been started.
                jarvisIcon.post(new HomeAnimEndRunnable(4));
                if (topRightUtil != null) {
                    topRightUtil.animate().alpha(1f).setDuration(350).start();
                }
                if (topRightInner != null) {
                    topRightInner.animate().alpha(1f).setDuration(350).start();
                }
                if (topLeftInner != null) {
                    topLeftInner.animate().alpha(1f).setDuration(350).start();
                }
                if (topLeftUtil != null) {
                    topLeftUtil.animate().alpha(1f).setDuration(350).start();
                }
            }

            boolean fValue = AppUtils.hasBoolA;
            String prefName = "which_return_anim";
            int anim = MyApplication.getPrefs(context).getInt(prefName, 1);

            // Variant 1 gathers every slot at one point and lets them fly back. setX and setY
            // store the target minus the view's left or top edge as translation, so each slot
            // starts at (40% of screenWidth, 25% of screenHeight), e.g. (432, 600) on a 1080 by
            // 2400 screen, and animating translation back to 0 returns it to its laid-out place.
            if (anim == 1) {
                // Only bottomOuterLeft is tested; reloadHomeIcons creates all the ring and utility
                // slots together, so the rest are taken to exist with it.
                if (bottomOuterLeft != null) {
                    bottomOuterLeft.setX(screenWidth * 40 / 100);
                    bottomOuterLeft.setY(screenHeight * 25 / 100);
                    bottomMidLeft.setX(screenWidth * 40 / 100);
                    bottomMidLeft.setY(screenHeight * 25 / 100);
                    centerRightIcon.setX(screenWidth * 40 / 100);
                    centerRightIcon.setY(screenHeight * 25 / 100);
                    topMidLeft.setX(screenWidth * 40 / 100);
                    topMidLeft.setY(screenHeight * 25 / 100);

                    topOuterLeft.setX(screenWidth * 40 / 100);
                    topOuterLeft.setY(screenHeight * 25 / 100);

                    bottomOuterRight.setX(screenWidth * 40 / 100);
                    bottomOuterRight.setY(screenHeight * 25 / 100);

                    bottomMidRight.setX(screenWidth * 40 / 100);
                    bottomMidRight.setY(screenHeight * 25 / 100);

                    centerLeftIcon.setX(screenWidth * 40 / 100);
                    centerLeftIcon.setY(screenHeight * 25 / 100);

                    topMidRight.setX(screenWidth * 40 / 100);
                    topMidRight.setY(screenHeight * 25 / 100);

                    topOuterRight.setX(screenWidth * 40 / 100);
                    topOuterRight.setY(screenHeight * 25 / 100);


                    // The bottom utility slots start lower, at half of screenHeight, and at a
                    // tenth of their size.
                    bottomRightUtil.setX(screenWidth * 40 / 100);
                    bottomRightUtil.setY(screenHeight * 50 / 100);
                    bottomRightInner.setX(screenWidth * 40 / 100);
                    bottomRightInner.setY(screenHeight * 50 / 100);

                    bottomLeftInner.setX(screenWidth * 40 / 100);
                    bottomLeftInner.setY(screenHeight * 50 / 100);
                    bottomLeftUtil.setX(screenWidth * 40 / 100);
                    bottomLeftUtil.setY(screenHeight * 50 / 100);


                    bottomRightUtil.setScaleX(.1f);
                    bottomRightUtil.setScaleY(.1f);
                    bottomRightInner.setScaleX(.1f);
                    bottomRightInner.setScaleY(.1f);
                    bottomLeftInner.setScaleX(.1f);
                    bottomLeftInner.setScaleY(.1f);
                    bottomLeftUtil.setScaleX(.1f);
                    bottomLeftUtil.setScaleY(.1f);

                    // Top utilities start near the top edge at screenHeight / 300, 8 px on a 2400
                    // px screen, also at scale 0.1.
                    topRightUtil.setX(screenWidth * 40 / 100);
                    topRightUtil.setY(screenHeight / 300);

                    topRightUtil.setScaleX(.1f);
                    topRightUtil.setScaleY(.1f);


                    topRightInner.setX(screenWidth * 40 / 100);
                    topRightInner.setY(screenHeight / 300);
                    topRightInner.setScaleX(.1f);
                    topRightInner.setScaleY(.1f);
                    topLeftInner.setX(screenWidth * 40 / 100);
                    topLeftInner.setY(screenHeight / 300);
                    topLeftInner.setScaleX(.1f);
                    topLeftInner.setScaleY(.1f);
                    topLeftUtil.setX(screenWidth * 40 / 100);
                    topLeftUtil.setY(screenHeight / 300);
                    topLeftUtil.setScaleX(.1f);
                    topLeftUtil.setScaleY(.1f);

                    // appsCircle and both lines start invisible and fade in over 1500 ms, three
                    // times the 500 ms the slots take to land.
                    appsCircle.setAlpha(0f);
                    lineTop.setAlpha(0f);
                    lineBottom.setAlpha(0f);

                    bottomOuterLeft.animate().translationX(0).setDuration(500);
                    ViewAnimUtils.translateY(bottomOuterLeft, 0, 500);
                    ViewAnimUtils.translateX(bottomMidLeft, 0, 500);
                    ViewAnimUtils.translateY(bottomMidLeft, 0, 500);
                    ViewAnimUtils.translateX(centerRightIcon, 0, 500);
                    ViewAnimUtils.translateY(centerRightIcon, 0, 500);
                    ViewAnimUtils.translateX(topMidLeft, 0, 500);
                    ViewAnimUtils.translateY(topMidLeft, 0, 500);
                    ViewAnimUtils.translateX(topOuterLeft, 0, 500);
                    ViewAnimUtils.translateY(topOuterLeft, 0, 500);
                    ViewAnimUtils.translateX(bottomOuterRight, 0, 500);
                    ViewAnimUtils.translateY(bottomOuterRight, 0, 500);
                    ViewAnimUtils.translateX(bottomMidRight, 0, 500);
                    ViewAnimUtils.translateY(bottomMidRight, 0, 500);
                    ViewAnimUtils.translateX(centerLeftIcon, 0, 500);
                    ViewAnimUtils.translateY(centerLeftIcon, 0, 500);
                    ViewAnimUtils.translateX(topMidRight, 0, 500);
                    ViewAnimUtils.translateY(topMidRight, 0, 500);
                    ViewAnimUtils.translateX(topOuterRight, 0, 500);
                    ViewAnimUtils.translateY(topOuterRight, 0, 500);

                    ViewAnimUtils.translateX(topRightUtil, 0, 500);
                    ViewAnimUtils.translateY(topRightUtil, 0, 500);
                    ViewAnimUtils.translateX(topRightInner, 0, 500);
                    ViewAnimUtils.translateY(topRightInner, 0, 500);
                    ViewAnimUtils.translateX(topLeftInner, 0, 500);
                    ViewAnimUtils.translateY(topLeftInner, 0, 500);
                    ViewAnimUtils.translateX(topLeftUtil, 0, 500);
                    ViewAnimUtils.translateY(topLeftUtil, 0, 500);

                    topRightUtil.animate().scaleX(1).setDuration(500);
                    topRightUtil.animate().scaleY(1).setDuration(500);

                    topRightInner.animate().scaleX(1).setDuration(500);
                    topRightInner.animate().scaleY(1).setDuration(500);
                    topLeftInner.animate().scaleX(1).setDuration(500);
                    topLeftInner.animate().scaleY(1).setDuration(500);
                    topLeftUtil.animate().scaleX(1).setDuration(500);
                    topLeftUtil.animate().scaleY(1).setDuration(500);


                    // Bottom utilities grow to the home size scale and top utilities to 1, the
                    // same scales animateMusicMode restores.
                    bottomRightUtil.animate().scaleX(AppUtils.getHomeSizeScale(context)).setDuration(500);
                    bottomRightUtil.animate().scaleY(AppUtils.getHomeSizeScale(context)).setDuration(500);
                    bottomRightInner.animate().scaleX(AppUtils.getHomeSizeScale(context)).setDuration(500);
                    bottomRightInner.animate().scaleY(AppUtils.getHomeSizeScale(context)).setDuration(500);
                    bottomLeftInner.animate().scaleX(AppUtils.getHomeSizeScale(context)).setDuration(500);
                    bottomLeftInner.animate().scaleY(AppUtils.getHomeSizeScale(context)).setDuration(500);
                    bottomLeftUtil.animate().scaleX(AppUtils.getHomeSizeScale(context)).setDuration(500);
                    bottomLeftUtil.animate().scaleY(AppUtils.getHomeSizeScale(context)).setDuration(500);


                    ViewAnimUtils.translateX(bottomRightUtil, 0, 500);
                    ViewAnimUtils.translateY(bottomRightUtil, 0, 500);
                    ViewAnimUtils.translateX(bottomRightInner, 0, 500);
                    ViewAnimUtils.translateY(bottomRightInner, 0, 500);
                    ViewAnimUtils.translateX(bottomLeftInner, 0, 500);
                    ViewAnimUtils.translateY(bottomLeftInner, 0, 500);
                    ViewAnimUtils.translateX(bottomLeftUtil, 0, 500);
                    ViewAnimUtils.translateY(bottomLeftUtil, 0, 500);

                    appsCircle.animate().alpha(1f).setDuration(1500);
                    lineTop.animate().alpha(1f).setDuration(1500);
                    lineBottom.animate().alpha(1f).setDuration(1500);
                }
            } else if (anim == 2) {
                // Variant 2 pops each RelativeLayout child of bottomContainer from 1.5 down to 1.0
                // over its own random duration; nextInt(100, 1000) gives 100 to 999 ms because the
                // upper bound is exclusive.
                if (bottomContainer != null) {

                    for (int i = 0; i < bottomContainer.getChildCount(); i++) {

                        int randomTime = ThreadLocalRandom.current().nextInt(100, 1000);
                        View view = bottomContainer.getChildAt(i);

                        if (view instanceof RelativeLayout) {
                            view.setScaleX(1.5f);
                            view.setScaleY(1.5f);

                            view.animate().scaleX(1.0f).setDuration(randomTime);
                            view.animate().scaleY(1.0f).setDuration(randomTime);

                        }
                        // topContainer is reset and restarted on every pass of the loop, so it
                        // ends up animated with the last child's random duration, and it is not
                        // animated at all when bottomContainer has no children.
                        topContainer.setScaleX(0.7f);
                        topContainer.setScaleY(0.7f);
                        topContainer.animate().scaleX(1.0f).setDuration(randomTime);
                        topContainer.animate().scaleY(1.0f).setDuration(randomTime);
                    }
                }
            } else if (anim == 3) {
                if (bottomContainer != null) {

                    // Variants 3, 4 and 5 load a layout animation resource (layout_anim,
                    // layout_anim_2 or layout_anim_3) and schedule it, which plays it over the
                    // container's children at the next layout; each container gets its own
                    // controller instance. Variant 5 also animates appIconsLayout, and
                    // LauncherPage.pageLayout is included whenever it exists.
                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                            context, zennotec.launcher.jarvis.R.anim.layout_anim);
                    bottomContainer.setLayoutAnimation(animation);
                    bottomContainer.scheduleLayoutAnimation();

                    if (LauncherPage.pageLayout != null) {
                        LayoutAnimationController animation2 = AnimationUtils.loadLayoutAnimation(
                                context, zennotec.launcher.jarvis.R.anim.layout_anim);
                        LauncherPage.pageLayout.setLayoutAnimation(animation2);
                        LauncherPage.pageLayout.scheduleLayoutAnimation();
                    }

                }
            } else if (anim == 4) {
                if (bottomContainer != null) {
                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                            context, zennotec.launcher.jarvis.R.anim.layout_anim_2);
                    bottomContainer.setLayoutAnimation(animation);
                    bottomContainer.scheduleLayoutAnimation();


                    if (LauncherPage.pageLayout != null) {
                        LayoutAnimationController animation2 = AnimationUtils.loadLayoutAnimation(
                                context, zennotec.launcher.jarvis.R.anim.layout_anim_2);
                        LauncherPage.pageLayout.setLayoutAnimation(animation2);
                        LauncherPage.pageLayout.scheduleLayoutAnimation();
                    }

                }
            } else if (anim == 5) {
                if (bottomContainer != null) {
                    LayoutAnimationController animation1 = AnimationUtils.loadLayoutAnimation(
                            context, zennotec.launcher.jarvis.R.anim.layout_anim_3);
                    appIconsLayout.setLayoutAnimation(animation1);
                    appIconsLayout.scheduleLayoutAnimation();

                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                            context, zennotec.launcher.jarvis.R.anim.layout_anim_3);
                    bottomContainer.setLayoutAnimation(animation);
                    bottomContainer.scheduleLayoutAnimation();

                    if (LauncherPage.pageLayout != null) {
                        LayoutAnimationController animation2 = AnimationUtils.loadLayoutAnimation(
                                context, zennotec.launcher.jarvis.R.anim.layout_anim_3);
                        LauncherPage.pageLayout.setLayoutAnimation(animation2);
                        LauncherPage.pageLayout.scheduleLayoutAnimation();
                    }

                }

            }
        }


        // hasBoolB is cleared before the dialog is built, so the dialog appears once per setting
        // of the flag.
        if (AppUtils.hasBoolB) {
            AppUtils.hasBoolB = false;

            Context contextFinal = context;
            Typeface tf = AppUtils.getAppTypeface(contextFinal);
            androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(contextFinal);
            dialog.setContentView(zennotec.launcher.jarvis.R.layout.clock_bat_anim_dialog);
            dialog.show();

            ((TextView) dialog.findViewById(zennotec.launcher.jarvis.R.id.textView5)).setTypeface(tf);
            Switch swClock = (Switch) dialog.findViewById(zennotec.launcher.jarvis.R.id.switch1);
            Switch swBat = (Switch) dialog.findViewById(zennotec.launcher.jarvis.R.id.switch2);

            swClock.setTypeface(tf);
            swBat.setTypeface(tf);

            int color1 = Color.parseColor("#fbfbfb");
            int noColor = Color.parseColor("#fbfbfb");

            // A ColorStateList takes the first state set that matches, in this order: disabled,
            // then checked, then the empty set as fallback. Both colours hold the same value, so
            // the switches look the same in every state.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
            };

            int[] colorsNew = new int[]{
                    noColor,
                    color1,
                    color1
            };

            ColorStateList csl = new ColorStateList(states, colorsNew);

            // Apply tint
            swClock.getTrackDrawable().setTintList(csl);
            swClock.getThumbDrawable().setTintList(csl);

            swBat.getTrackDrawable().setTintList(csl);
            swBat.getThumbDrawable().setTintList(csl);


            // Both preferences default to true. The listeners are attached only after setChecked,
            // so setting the initial state does not trigger them.
            if (MyApplication.getPrefs(contextFinal).getBoolean("clockAnim", true)) {
                swClock.setChecked(true);
            } else {
                swClock.setChecked(false);
            }
            if (MyApplication.getPrefs(contextFinal).getBoolean("batteryAnim", true)) {
                swBat.setChecked(true);
            } else {
                swBat.setChecked(false);
            }

            swClock.setOnCheckedChangeListener(new AnimToggleListener(contextFinal, 0));

            swBat.setOnCheckedChangeListener(new AnimToggleListener(contextFinal, 1));
        }
    }

    /**
     * The CameraManager is fetched again on every start, using the context saved in onAttach.
     */
    @Override
    public final void onStart() {
        super.onStart();
        camManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * A saved theme id other than null, "default" or "default_theme" counts as a legacy theme and,
     * like an active custom theme, hands all styling to ThemeManager.applyTheme with root and
     * stops. Otherwise the default look is applied directly: the global font, frame backgrounds, a
     * MULTIPLY tint with AppUtils.getColor2 on icons, arrows and lines, text colour and glow, a
     * 0.9 text scale and a fresh loadJarvisIcon. root is only read on the ThemeManager path.
     */
    public final void applyHomeTheme(View root) {
        String savedThemeId = AppUtils.getSavedThemeId(context);
        boolean legacyTheme = savedThemeId != null &&
                !savedThemeId.equals("default") &&
                !savedThemeId.equals("default_theme");

        if (ThemeManager.getInstance(context).isCustomThemeActive() || legacyTheme) {
            ThemeManager.getInstance(context).applyTheme(this, root);
            return;
        } else {
            Typeface globalFont = AppUtils.getAppTypeface(context);
            jarvisText.setTypeface(globalFont);
            searchText.setTypeface(globalFont);

            topRightUtil.setBackground(AppUtils.getCircleFrameDrawable(context));
            topRightInner.setBackground(AppUtils.getCircleFrameDrawable(context));
            topLeftInner.setBackground(AppUtils.getCircleFrameDrawable(context));
            topLeftUtil.setBackground(AppUtils.getCircleFrameDrawable(context));
            // The apps_circle resource is set before tinting so the colour filter lands on the
            // newly created background.
            appsCircle.setBackgroundResource(zennotec.launcher.jarvis.R.drawable.apps_circle);
            searchText.setBackground(AppUtils.getTintedShapeDrawable(context));
            if (appsCircle != null && appsCircle.getBackground() != null) {
                appsCircle.getBackground().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (lineBottom != null && lineBottom.getBackground() != null) {
                lineBottom.getBackground().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (settingsIcon2 != null && settingsIcon2.getDrawable() != null) {
                settingsIcon2.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (lineTop != null && lineTop.getBackground() != null) {
                lineTop.getBackground().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (settingsIcon != null && settingsIcon.getDrawable() != null) {
                settingsIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            // The default look hides settingsIcon after tinting it; settingsIcon2 stays visible.
            if (settingsIcon != null) {
                settingsIcon.setVisibility(View.GONE);
            }
            jarvisTextLayout.setBackground(AppUtils.getTintedShapeDrawable(context));

            searchText.setTextColor(Color.parseColor("#99efefef"));

            // Arrow images are set first because the tint that follows applies to whichever
            // drawable each view holds at that moment.
            bottomArrow1.setImageResource(zennotec.launcher.jarvis.R.drawable.bottom_arrow_1);
            bottomArrow2.setImageResource(zennotec.launcher.jarvis.R.drawable.bottom_arrow_1);
            bottomArrow3.setImageResource(zennotec.launcher.jarvis.R.drawable.bottom_arrow_1);

            if (bottomArrow1 != null && bottomArrow1.getDrawable() != null) {
                bottomArrow1.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (bottomArrow2 != null && bottomArrow2.getDrawable() != null) {
                bottomArrow2.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (bottomArrow3 != null && bottomArrow3.getDrawable() != null) {
                bottomArrow3.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }

            if (dialerIcon != null && dialerIcon.getDrawable() != null) {
                dialerIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (newsIcon != null && newsIcon.getDrawable() != null) {
                newsIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (musicIcon != null && musicIcon.getDrawable() != null) {
                musicIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }
            if (flashIcon != null && flashIcon.getDrawable() != null) {
                flashIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);
            }

            // Reloading the Jarvis icon here applies the current size from
            // AppUtils.getJarvisIconSize and the current Jarvis colour.
            int jarvisIconSize = AppUtils.getJarvisIconSize(context);
            loadJarvisIcon(jarvisIconSize, context, false);

            jarvisText.setTextColor(Color.parseColor("#99efefef"));
            searchText.setTextColor(Color.parseColor("#99efefef"));
            searchText.setAllCaps(true);

            AppUtils.setTextGlow(jarvisText, AppUtils.getColor2(context));
            AppUtils.setTextGlow(searchText, AppUtils.getColor2(context));

            float fragItemX = 0.9f;
            float fragItemY = 0.9f;
            jarvisText.setScaleX(fragItemX);
            jarvisText.setScaleY(fragItemY);
            searchText.setScaleX(fragItemX);
            searchText.setScaleY(fragItemY);
        }
    }

    // Slides the target view back from the dragged view's offset to its own position
    public final void animateBack(View root, View dragged, View target) {
        // Positions are window coordinates made relative to root. onDrag passes the dragged view
        // as both root and dragged, so draggedX and draggedY are 0 and the start offset is the
        // dragged view's position minus the target's: with the dragged view at x 100 and the
        // target at x 400, the target starts drawn at -300 and slides back to 0, undoing
        // animateShift. setFillAfter keeps the end state.
        int[] draggedLocation = new int[2];
        dragged.getLocationInWindow(draggedLocation);
        int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        int draggedX = draggedLocation[0] - rootLocation[0];
        int draggedY = draggedLocation[1] - rootLocation[1];
        int[] targetLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        int[] rootLocation2 = new int[2];
        root.getLocationInWindow(rootLocation2);
        int targetX = targetLocation[0] - rootLocation[0];
        int targetY = targetLocation[1] - rootLocation2[1];
        translateAnimation = new TranslateAnimation(draggedX - targetX, 0.0F, draggedY - targetY, 0.0F);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        target.startAnimation(translateAnimation);
    }

    // Slides the target view towards the dragged view's position
    public final void animateShift(View root, View dragged, View target) {
        // Mirror of animateBack: the target is drawn moving from its own place by (dragged minus
        // target), e.g. -300 onto the dragged view, and fill-after keeps it drawn there until
        // animateBack or clearAnimation. A view Animation moves only the drawing, not the layout
        // position or the touch area.
        int[] draggedLocation = new int[2];
        dragged.getLocationInWindow(draggedLocation);
        int[] rootLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        int draggedX = draggedLocation[0] - rootLocation[0];
        int draggedY = draggedLocation[1] - rootLocation[1];
        int[] targetLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        int[] rootLocation2 = new int[2];
        root.getLocationInWindow(rootLocation2);
        int targetX = targetLocation[0] - rootLocation[0];
        int targetY = targetLocation[1] - rootLocation2[1];
        translateAnimation = new TranslateAnimation(0.0F, draggedX - targetX, 0.0F, draggedY - targetY);
        translateAnimation.setDuration(200);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        target.startAnimation(translateAnimation);
    }

    /**
     * Rebuilds all home slots from storage. It rereads preferences and homeItems, replaces the
     * fifteen children of appIconsLayout with new static RelativeLayouts and lays them out,
     * removes uninstalled or hidden apps and saves the cleaned list, then draws each homeItems
     * entry i into homeLayouts.get(i) and ends with applyHomeTheme(getView()). When called from
     * onCreateView, getView() is still null, so that last call gets a null root; onCreateView
     * calls applyHomeTheme(view) again afterwards.
     */
    public final void reloadHomeIcons() {
        boolean fValue = AppUtils.hasBoolA;
        iconSyncMode = MyApplication.getPrefs(context).getBoolean("icon_sync_mode", false);
        showAppName = MyApplication.getPrefs(context).getBoolean("isShowAppNameHome", false);
        AppUtils.getColor1(context);
        appTypeface = AppUtils.getAppTypeface(context);
        // color2 read straight from preferences, with the default given here, colours the
        // sync-mode icons and the app-name arc text; other parts take AppUtils.getColor2.
        int color2 = MyApplication.getPrefs(context).getInt("COLOR_2", Color.parseColor("#8493B5"));
        homeLabelText = AppUtils.getIconPackName(context);

        // homeItems is refilled from "home_array_new", so an in-memory change that was not saved
        // is discarded here.
        homeItems.clear();
        // A separate repository instance is used for the rebuild; it reads and writes the same
        // keys as homeStore.
        FolderRepository storage = new FolderRepository(context);
        homeItems.addAll(storage.getList("home_array_new"));

        // The old slot views, with their listeners and running view animations, are dropped; the
        // new layouts are added in a fixed order that decides their child positions.
        appIconsLayout.removeAllViews();
        bottomOuterLeft = new RelativeLayout(context);
        bottomMidLeft = new RelativeLayout(context);
        centerRightIcon = new RelativeLayout(context);
        topMidLeft = new RelativeLayout(context);
        topOuterLeft = new RelativeLayout(context);
        bottomOuterRight = new RelativeLayout(context);
        bottomMidRight = new RelativeLayout(context);
        centerLeftIcon = new RelativeLayout(context);
        topMidRight = new RelativeLayout(context);
        topOuterRight = new RelativeLayout(context);

        bottomRightUtil = new RelativeLayout(context);
        bottomRightInner = new RelativeLayout(context);

        hiddenBottomLayout = new RelativeLayout(context);
        bottomLeftInner = new RelativeLayout(context);
        bottomLeftUtil = new RelativeLayout(context);

        appIconsLayout.addView(bottomOuterLeft);
        appIconsLayout.addView(bottomMidLeft);
        appIconsLayout.addView(centerRightIcon);
        appIconsLayout.addView(topMidLeft);
        appIconsLayout.addView(topOuterLeft);
        appIconsLayout.addView(bottomOuterRight);
        appIconsLayout.addView(bottomMidRight);
        appIconsLayout.addView(centerLeftIcon);
        appIconsLayout.addView(topMidRight);
        appIconsLayout.addView(topOuterRight);
        appIconsLayout.addView(bottomRightUtil);
        appIconsLayout.addView(bottomRightInner);
        appIconsLayout.addView(hiddenBottomLayout);
        appIconsLayout.addView(bottomLeftInner);
        appIconsLayout.addView(bottomLeftUtil);

        hiddenBottomLayout.setVisibility(View.INVISIBLE);

        // Frame backgrounds are only used when line-icon mode is off; in line-icon mode empty and
        // folder slots draw a shape image instead further down.
        if (!AppUtils.isLineIconsMode(context)) {
            bottomOuterLeft.setBackground(AppUtils.getIconFrameDrawable(context));
            bottomMidLeft.setBackground(AppUtils.getIconFrameDrawable(context));
            centerRightIcon.setBackground(AppUtils.getIconFrameDrawable(context));
            topMidLeft.setBackground(AppUtils.getIconFrameDrawable(context));
            topOuterLeft.setBackground(AppUtils.getIconFrameDrawable(context));
            bottomOuterRight.setBackground(AppUtils.getIconFrameDrawable(context));
            bottomMidRight.setBackground(AppUtils.getIconFrameDrawable(context));
            centerLeftIcon.setBackground(AppUtils.getIconFrameDrawable(context));
            topMidRight.setBackground(AppUtils.getIconFrameDrawable(context));
            topOuterRight.setBackground(AppUtils.getIconFrameDrawable(context));
            hiddenBottomLayout.setBackground(AppUtils.getIconFrameDrawable(context));
            bottomRightInner.setBackground(AppUtils.getIconFrameDrawable(context));
            bottomLeftInner.setBackground(AppUtils.getIconFrameDrawable(context));
            bottomRightUtil.setBackground(AppUtils.getIconFrameDrawable(context));
            bottomLeftUtil.setBackground(AppUtils.getIconFrameDrawable(context));
        }

        //set id
        for (int i = 0; i < appIconsLayout.getChildCount(); i++) {
            // Ids follow the add order: bottomMidLeft 1, centerRightIcon 2, topMidLeft 3,
            // centerLeftIcon 7, topMidRight 8 and so on, and the ABOVE and BELOW rules below
            // anchor on these ids, so they have to be set before the layout params are built.
            // Because hiddenBottomLayout takes position 12, the last two slots get ids 13 and 14
            // while their homeLayouts indices are 12 and 13.
            RelativeLayout rl3 = (RelativeLayout) appIconsLayout.getChildAt(i);
            rl3.setId(i);
        }

        //define sizes
        int iconDimW = AppUtils.getDefaultIconSize(context) * screenWidth / 100;
        // Slot size is AppUtils.getDefaultIconSize percent of screenWidth. Text-only mode widens
        // it by 30% and makes the height 70% of the new width, e.g. a size of 18 on 1080 gives
        // 194, widened to 252, with a height of 176.
        int iconDimH = AppUtils.getDefaultIconSize(context) * screenWidth / 100;

        if (AppUtils.isTextOnlyMode(context)) {
            int extraSize = 30;
            iconDimW = iconDimW * (100 + extraSize) / 100;
            iconDimH = iconDimW * 70 / 100;
        }

        // All inner gaps are 0; horizontalGapBetweenIcons is a percentage of screenWidth used as
        // the side margin of the outer ring slots.
        int gapBetweenIcons = 0;
        int horizontalGapBetweenIcons = 25;

        // The start-side column is a chain of rules: centerRightIcon is vertically centred 5% from
        // the start edge, bottomMidLeft sits above it 12% in, bottomOuterLeft above that 25% in,
        // and topMidLeft and topOuterLeft mirror them below; the end-side column repeats this
        // around centerLeftIcon. Insets that grow away from the centre bend each column into an
        // arc.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param.addRule(RelativeLayout.ALIGN_PARENT_START);
        param.addRule(RelativeLayout.ABOVE, bottomMidLeft.getId());
        param.setMargins(screenWidth * horizontalGapBetweenIcons / 100, gapBetweenIcons, gapBetweenIcons, screenWidth / 100);
        bottomOuterLeft.setLayoutParams(param);

        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param1.addRule(RelativeLayout.ALIGN_PARENT_END);
        param1.addRule(RelativeLayout.ABOVE, bottomMidRight.getId());
        param1.setMargins(gapBetweenIcons, gapBetweenIcons, screenWidth * horizontalGapBetweenIcons / 100, screenWidth / 100);
        bottomOuterRight.setLayoutParams(param1);

        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param2.addRule(RelativeLayout.ALIGN_PARENT_START);
        param2.addRule(RelativeLayout.ABOVE, centerRightIcon.getId());
        param2.setMargins(screenWidth * 12 / 100, gapBetweenIcons, gapBetweenIcons, screenWidth * 3 / 100);
        bottomMidLeft.setLayoutParams(param2);

        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param3.addRule(RelativeLayout.ALIGN_PARENT_END);
        param3.addRule(RelativeLayout.ABOVE, centerLeftIcon.getId());
        param3.setMargins(gapBetweenIcons, gapBetweenIcons, screenWidth * 12 / 100, screenWidth * 3 / 100);
        bottomMidRight.setLayoutParams(param3);

        RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param4.addRule(RelativeLayout.ALIGN_PARENT_START);
        param4.addRule(RelativeLayout.CENTER_VERTICAL);
        param4.setMargins(screenWidth * 5 / 100, gapBetweenIcons, gapBetweenIcons, gapBetweenIcons);
        centerRightIcon.setLayoutParams(param4);

        RelativeLayout.LayoutParams param5 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param5.addRule(RelativeLayout.ALIGN_PARENT_END);
        param5.addRule(RelativeLayout.CENTER_VERTICAL);
        param5.setMargins(gapBetweenIcons, gapBetweenIcons, screenWidth * 5 / 100, gapBetweenIcons);
        centerLeftIcon.setLayoutParams(param5);

        RelativeLayout.LayoutParams param6 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param6.addRule(RelativeLayout.ALIGN_PARENT_START);
        param6.addRule(RelativeLayout.BELOW, centerRightIcon.getId());
        param6.setMargins(screenWidth * 12 / 100, screenWidth * 3 / 100, gapBetweenIcons, gapBetweenIcons);
        topMidLeft.setLayoutParams(param6);

        RelativeLayout.LayoutParams param7 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param7.addRule(RelativeLayout.ALIGN_PARENT_END);
        param7.addRule(RelativeLayout.BELOW, centerLeftIcon.getId());
        param7.setMargins(gapBetweenIcons, screenWidth * 3 / 100, screenWidth * 12 / 100, gapBetweenIcons);
        topMidRight.setLayoutParams(param7);

        RelativeLayout.LayoutParams param8 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param8.addRule(RelativeLayout.ALIGN_PARENT_START);
        param8.addRule(RelativeLayout.BELOW, topMidLeft.getId());
        param8.setMargins(screenWidth * horizontalGapBetweenIcons / 100, screenWidth / 100, gapBetweenIcons, gapBetweenIcons);
        topOuterLeft.setLayoutParams(param8);

        RelativeLayout.LayoutParams param9 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param9.addRule(RelativeLayout.ALIGN_PARENT_END);
        param9.addRule(RelativeLayout.BELOW, topMidRight.getId());
        param9.setMargins(gapBetweenIcons, screenWidth / 100, screenWidth * horizontalGapBetweenIcons / 100, gapBetweenIcons);
        topOuterRight.setLayoutParams(param9);

        // hiddenBottomLayout is centred on the bottom edge and lifted by screenHeight / 200.
        RelativeLayout.LayoutParams param10 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param10.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param10.setMargins(0, 0, 0, screenHeight / 200);
        hiddenBottomLayout.setLayoutParams(param10);

        // Utility slots sit on the bottom edge: bottomRightUtil at the start and bottomLeftUtil at
        // the end, 2% of screenWidth in and raised 8% of screenHeight, with the inner pair 12% in
        // and raised 1%.
        RelativeLayout.LayoutParams param11 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param11.addRule(RelativeLayout.ALIGN_PARENT_START);
        param11.setMargins(screenWidth * 2 / 100, 0, 0, screenHeight * 8 / 100);
        bottomRightUtil.setLayoutParams(param11);

        RelativeLayout.LayoutParams param12 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param12.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param12.addRule(RelativeLayout.ALIGN_PARENT_END);
        param12.setMargins(screenWidth / 100, 0, screenWidth * 2 / 100, screenHeight * 8 / 100);
        bottomLeftUtil.setLayoutParams(param12);

        RelativeLayout.LayoutParams param13 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param13.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param13.addRule(RelativeLayout.ALIGN_PARENT_START);
        param13.setMargins(screenWidth * 12 / 100, 0, 0, screenHeight / 100);
        bottomRightInner.setLayoutParams(param13);

        RelativeLayout.LayoutParams param14 = new RelativeLayout.LayoutParams(iconDimW, iconDimH);
        param14.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        param14.addRule(RelativeLayout.ALIGN_PARENT_END);
        param14.setMargins(0, 0, screenWidth * 12 / 100, screenHeight / 100);
        bottomLeftInner.setLayoutParams(param14);

        // This order is the mapping from homeItems index to slot: index 0 is bottomOuterLeft and
        // index 13 is bottomLeftUtil, with hiddenBottomLayout left out.
        homeLayouts = new ArrayList<>();
        homeLayouts.clear();
        homeLayouts.add(bottomOuterLeft);
        homeLayouts.add(bottomMidLeft);
        homeLayouts.add(centerRightIcon);
        homeLayouts.add(topMidLeft);
        homeLayouts.add(topOuterLeft);
        homeLayouts.add(bottomOuterRight);
        homeLayouts.add(bottomMidRight);
        homeLayouts.add(centerLeftIcon);
        homeLayouts.add(topMidRight);
        homeLayouts.add(topOuterRight);

        homeLayouts.add(bottomRightUtil);
        homeLayouts.add(bottomRightInner);
        homeLayouts.add(bottomLeftInner);
        homeLayouts.add(bottomLeftUtil);

        // On tablets the slots are scaled to 0.85 and padded by screenWidth / 200 on every side.
        boolean isTablet = context.getResources().getBoolean(zennotec.launcher.jarvis.R.bool.isTablet);
        if (isTablet) {

            int paddingSize = screenWidth / 200;
            bottomOuterLeft.setScaleX(.85f);
            bottomOuterLeft.setScaleY(.85f);
            bottomMidLeft.setScaleX(.85f);
            bottomMidLeft.setScaleY(.85f);
            centerRightIcon.setScaleX(.85f);
            centerRightIcon.setScaleY(.85f);
            topMidLeft.setScaleX(.85f);
            topMidLeft.setScaleY(.85f);
            topOuterLeft.setScaleX(.85f);
            topOuterLeft.setScaleY(.85f);
            bottomOuterRight.setScaleX(.85f);
            bottomOuterRight.setScaleY(.85f);
            bottomMidRight.setScaleX(.85f);
            bottomMidRight.setScaleY(.85f);
            centerLeftIcon.setScaleX(.85f);
            centerLeftIcon.setScaleY(.85f);
            topMidRight.setScaleX(.85f);
            topMidRight.setScaleY(.85f);
            topOuterRight.setScaleX(.85f);
            topOuterRight.setScaleY(.85f);
            bottomRightUtil.setScaleX(.85f);
            bottomRightUtil.setScaleY(.85f);
            bottomRightInner.setScaleX(.85f);
            bottomRightInner.setScaleY(.85f);

            bottomLeftInner.setScaleX(.85f);
            bottomLeftInner.setScaleY(.85f);
            bottomLeftUtil.setScaleX(.85f);
            bottomLeftUtil.setScaleY(.85f);

            bottomOuterLeft.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            bottomMidLeft.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            centerRightIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            topMidLeft.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            topOuterLeft.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            bottomOuterRight.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            bottomMidRight.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            centerLeftIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            topMidRight.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            topOuterRight.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            bottomRightUtil.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            bottomRightInner.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);

            bottomLeftInner.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            bottomLeftUtil.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);

        }

        // Clearing animations drops any fill-after translation left from a drag, and each slot is
        // emptied before its item is drawn.
        for (int i = 0; i < homeLayouts.size(); i++) {
            RelativeLayout rl3 = (RelativeLayout) homeLayouts.get(i);
            rl3.clearAnimation();
            rl3.removeAllViews();
        }

        // Drop uninstalled or hidden apps from folders and clear home slots of uninstalled apps
        ListIterator listIteratorApps = homeItems.listIterator();
        // Field 0 of each entry is the type and field 1 the package or folder key. Folders are
        // cleaned in place and saved back under their key, SHORTCUT entries are kept as they are,
        // and any other entry whose field 1 is not an installed package is overwritten through the
        // iterator with the empty placeholder, so it keeps its index and the other slots do not
        // shift.
        while (listIteratorApps.hasNext()) {
            String homeApp = (String) listIteratorApps.next();
            String[] splittedAppItem = homeApp.split("//");
            boolean flag = AppUtils.hasBoolA;
            if (splittedAppItem[0].equalsIgnoreCase("TAG_FOLDER")) {
                ArrayList appsArrayList = storage.getList(splittedAppItem[1]);
                ListIterator folderApps = appsArrayList.listIterator();
                while (folderApps.hasNext()) {
                    String appItem = (String) folderApps.next();
                    String[] splitItem = appItem.split("//");
                    // A folder app is dropped when its package is not installed or is in the
                    // hidden apps list, whereas home slots are only checked for installation.
                    if ((!AppUtils.isPackageInstalled(context, splitItem[1])) || (AppUtils.getHiddenAppsList(context).contains(splitItem[1]))) {
                        folderApps.remove();
                    }
                }
                storage.saveList(splittedAppItem[1], appsArrayList);

            } else if (splittedAppItem[0].equalsIgnoreCase("SHORTCUT")) {

            } else {
                if (!AppUtils.isPackageInstalled(context, splittedAppItem[1])) {

                    String updatedHomeItem = AppUtils.emptyTag;
                    updatedHomeItem = updatedHomeItem + "//" + AppUtils.emptyTag;
                    listIteratorApps.set(updatedHomeItem);
                }
            }
        }

        // The cleaned list is written back before drawing, so the stored list and homeItems agree
        // when onDrag later reads either.
        storage.saveList("home_array_new", homeItems);

        // Each entry i is drawn into homeLayouts.get(i). Entries of an unknown type, a folder
        // without a key, or a shortcut with fewer than three fields get no content but still
        // receive the home size scale at the end of the loop.
        for (int i = 0; i < homeItems.size(); i++) {

            String homeApp = (String) homeItems.get(i);
            Log.e("home_app_item", homeApp);
            String[] splittedAppItem = homeApp.split("//");
            if (splittedAppItem[0].equalsIgnoreCase(AppUtils.emptyTag)) {

                // This local mainLayout hides the static field of the same name within this block.
                RelativeLayout mainLayout = (RelativeLayout) homeLayouts.get(i);

                ImageView imageViewLayOut = new ImageView(context);
                int layoutParamW = (AppUtils.getDefaultIconSize(context)) * screenWidth / 100;
                RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(layoutParamW, layoutParamW);
                p1.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageViewLayOut.setLayoutParams(p1);
                // An empty slot shows a centred placeholder image, which only gets the shape
                // drawable in line-icon mode without a custom theme; otherwise the ImageView stays
                // blank over the frame background.
                if (AppUtils.isLineIconsMode(context) && !ThemeManager.getInstance(context).isCustomThemeActive()) {
                    imageViewLayOut.setImageDrawable(AppUtils.buildIconShapeDrawable(context));
                }
                mainLayout.addView(imageViewLayOut);
                // The child's id carries the slot index: onDrag reads getChildAt(0).getId() to
                // know which entries to swap, so the placeholder has to stay the first child.
                imageViewLayOut.setId(i);
                mainLayout.setTag("HOME_APPS_STILL_TAG");
                mainLayout.setOnDragListener(this);
                mainLayout.setOnClickListener(new MenuClickListener(this, mainLayout, i, 1));
                mainLayout.setOnLongClickListener(new LongClickHandler(this, mainLayout, i, i, 0));


            } else if (splittedAppItem[0].equalsIgnoreCase("TAG_APP")) {
                // App entries need package and activity fields; a fourth field is resolved to a
                // UserHandle through AppUtils.findUserHandle, and with only three fields the
                // handle stays null.
                String mPackageName, mActivityName;

                mPackageName = splittedAppItem[1];
                mActivityName = splittedAppItem[2];

                UserHandle userHandle = null;
                if (splittedAppItem.length > 3) {
                    String userSerialString = splittedAppItem[3];
                    userHandle = AppUtils.findUserHandle(context, userSerialString);
                }

                RelativeLayout rl = (RelativeLayout) homeLayouts.get(i);
                rl.removeAllViews();

                // Text-only mode replaces the icon with the app label, up to two lines at 13 sp
                // (unit 2 is TypedValue.COMPLEX_UNIT_SP) with a shadow in the accent colour; if
                // the package cannot be found the activity name is shown instead.
                if (AppUtils.isTextOnlyMode(context)) {
                    TextView appTitle = new TextView(context);
                    appTitle.setTextColor(AppUtils.getColor2(context));
                    appTitle.setTypeface(appTypeface);
                    appTitle.setSingleLine(false);
                    appTitle.setMaxLines(2);
                    appTitle.setGravity(Gravity.CENTER);
                    appTitle.setTextSize(2, 13);
                    appTitle.setShadowLayer(15, 0, 0, AppUtils.getColor2(context));

                    try {
                        final PackageManager manager =
                                context.getPackageManager();
                        ApplicationInfo info =
                                manager.getApplicationInfo(mPackageName, 0);
                        String appName = manager.getApplicationLabel(info).toString();
                        appTitle.setText(appName);
                    } catch (PackageManager.NameNotFoundException e) {
                        appTitle.setText(mActivityName);
                    }
                    RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    l1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    appTitle.setLayoutParams(l1);
                    appTitle.setId(i);
                    rl.addView(appTitle);
                } else {
                    // Without icon sync, the icon is a ShapeableImageView of (size - 2) * 0.8
                    // percent of screenWidth, or size * 0.8 in line-icon mode, e.g. 138 px or 155
                    // px for size 18 on 1080. NotifyTask loads the image once posted to the main
                    // handler, after this pass.
                    if (!iconSyncMode) {
                        ShapeableImageView imageView = new ShapeableImageView(context);
                        int reduceValue1 = 0;
                        if (!AppUtils.isLineIconsMode(context)) {
                            reduceValue1 = 2;

                        }
                        int iconSize3 = (int) ((AppUtils.getDefaultIconSize(context) - reduceValue1) * .8f * screenWidth / 100.0f);
                        RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(iconSize3, iconSize3);
                        AppUtils.applyAdaptiveShape(context, imageView);
                        AppUtils.clearShapeStroke(imageView);
                        imageView.setColorFilter(Color.parseColor("#d0d0d0"), PorterDuff.Mode.MULTIPLY);
                        p1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        imageView.setLayoutParams(p1);
                        imageView.setId(i);
                        new Handler().post(new NotifyTask(this, mPackageName, mActivityName, imageView, userHandle, 1));
                        rl.addView(imageView);
                    } else {
                        // With icon sync on, IconBitmapLoader builds the drawable right away in
                        // color2, shown at (size - 4) percent of screenWidth, and BitmapSetter
                        // assigns it from the image view's queue.
                        BitmapDrawable anim = IconBitmapLoader.createIconDrawable(context, color2, mPackageName);
                        ImageView imageView = new ImageView(context);
                        RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams((AppUtils.getDefaultIconSize(context) - 4) * screenWidth / 100, (AppUtils.getDefaultIconSize(context) - 4) * screenWidth / 100);
                        p1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        imageView.setLayoutParams(p1);
                        imageView.setId(i);
                        rl.addView(imageView);
                        imageView.post(new BitmapSetter(imageView, anim, 3));
                    }
                }

                // The label prefers the activity's own label, falls back to the application label
                // when that is empty, and to the package name when a lookup fails; it is drawn
                // lower-case in an ArcTextView2 at screenWidth * 2 / 120, which is 18 on 1080,
                // scaled 1.25.
                if (showAppName) {
                    String name;
                    try {
                        PackageManager pm = context.getPackageManager();
                        ComponentName cn = new ComponentName(mPackageName, mActivityName);
                        ActivityInfo info = pm.getActivityInfo(cn, 0);
                        CharSequence labelSeq = info.loadLabel(pm);
                        name = labelSeq != null && labelSeq.length() > 0
                                ? labelSeq.toString()
                                : pm.getApplicationLabel(pm.getApplicationInfo(mPackageName, 0)).toString();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        name = mPackageName;
                    }
                    ArcTextView2 arcText = new ArcTextView2(context);
                    arcText.setText(name.toLowerCase());
                    arcText.setTextColor(color2);
                    arcText.setScaleX(1.25f);
                    arcText.setScaleY(1.25f);
                    arcText.setTextSize(screenWidth * 2 / 120);
                    arcText.setAlpha(0.8f);
                    rl.addView(arcText);
                }

                // App slots get a touch listener rather than click and long-click listeners, and
                // still take drops through onDrag.
                rl.setOnDragListener(this);
                rl.setTag("HOME_APPS_STILL_TAG");
                int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

                // One-element arrays give AppTouchListener2 mutable state created fresh for this
                // slot, passed along with the system touch slop.
                boolean[] pendingClick = {false};
                boolean[] isHovered = {false};
                Runnable[] hoverRunnable = {null};

                rl.setOnTouchListener(new AppTouchListener2(this, pendingClick, isHovered, rl, hoverRunnable,
                        mPackageName, mActivityName, i,
                        touchSlop, userHandle));

                ImageView notificationImg = new ImageView(context);

                // The notification badge is "NOTI_SIZE" percent of screenWidth (default 4, 43 px
                // on 1080), a red oval with a 1 dp white ring at the top end of the slot. It
                // starts hidden and is shown only when notifications are "on" and
                // MyNotificationService.activePackages contains the package; the tag marks it
                // within the slot.
                RelativeLayout.LayoutParams notiParam = new RelativeLayout.LayoutParams(MyApplication.getPrefs(context).getInt("NOTI_SIZE", 4) * screenWidth / 100, MyApplication.getPrefs(context).getInt("NOTI_SIZE", 4) * screenWidth / 100);
                notiParam.addRule(RelativeLayout.ALIGN_PARENT_END);
                notiParam.setMargins(0, 0, screenWidth / 100, 0);
                notificationImg.setLayoutParams(notiParam);
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.OVAL);
                gd.setColor(Color.RED);
                int strokeWidth = Math.round(1 * context.getResources().getDisplayMetrics().density);
                gd.setStroke(strokeWidth, Color.WHITE);
                notificationImg.setBackground(gd);
                notificationImg.setVisibility(View.GONE);
                notificationImg.setTag("home_noti_icon");

                rl.addView(notificationImg);
                if (AppUtils.getNotificationOnOff(context).equalsIgnoreCase("on")) {
                    if (MyNotificationService.activePackages.contains(mPackageName)) {
                        notificationImg.setVisibility(View.VISIBLE);
                    } else {
                        notificationImg.setVisibility(View.GONE);
                    }
                }

            } else if (splittedAppItem[0].equalsIgnoreCase("TAG_FOLDER")) {
                // Folder slots need a key in field 1. In line-icon mode a shape image sits behind
                // a box scaled 1.2 that wraps a FlowLayout of previews, where iconSize is size *
                // 0.8 percent of screenWidth.
                if (splittedAppItem.length > 1) {

                    RelativeLayout rl = (RelativeLayout) homeLayouts.get(i);

                    FlowLayout flowLayout = new FlowLayout(context);
                    flowLayout.setGravity(Gravity.CENTER);
                    int iconSize = (int) (AppUtils.getDefaultIconSize(context) * .8f * screenWidth / 100.0f);

                    if (AppUtils.isLineIconsMode(context)) {
                        ImageView bgShape = new ImageView(context);
                        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                        bgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        bgShape.setLayoutParams(bgParams);
                        bgShape.setImageDrawable(AppUtils.buildIconShapeDrawable(context));
                        rl.addView(bgShape);
                    }

                    LinearLayout contentBox = new LinearLayout(context);
                    contentBox.setGravity(Gravity.CENTER);
                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    contentBox.setLayoutParams(contentParams);
                    contentBox.addView(flowLayout, new LinearLayout.LayoutParams(-1, -2));
                    rl.addView(contentBox);
                    contentBox.setScaleX(1.2f);
                    contentBox.setScaleY(1.2f);

                    rl.setTag(AppUtils.folderStillTag);
                    rl.setOnDragListener(this);
                    // The slot's own id is set to the entry index, which onDrag reads as v.getId()
                    // for drops onto a folder and as view.getId() when the folder itself is
                    // dragged.
                    rl.setId(i);
                    String mFolderName = splittedAppItem[1];
                    rl.setOnClickListener(new AddToHomeListener(this, mFolderName, rl, flowLayout, 1));
                    rl.setOnLongClickListener(new LongClickHandler(this, rl, i, i, 1));
                    String folderKey = mFolderName;

                    // This list was already cleaned of uninstalled and hidden apps earlier in this
                    // method.
                    ArrayList folderArrayList = storage.getList(folderKey);

                    // An empty folder shows the folder_gpt image tinted with AppUtils.getColor1 at
                    // 11% of screenWidth.
                    if (folderArrayList.isEmpty()) {
                        ImageView imageView = new ImageView(context);
                        int sizeFolder = screenWidth * 11 / 100;
                        FrameLayout.LayoutParams folderParam = new FrameLayout.LayoutParams(sizeFolder, sizeFolder);
                        imageView.setLayoutParams(folderParam);
                        imageView.setImageResource(zennotec.launcher.jarvis.R.drawable.folder_gpt);
                        imageView.getDrawable().setColorFilter(AppUtils.getColor1(context), PorterDuff.Mode.MULTIPLY);
                        imageView.setAlpha(0.8f);

                        flowLayout.addView(imageView);

                    } else {
                        // At most four app previews are shown: the count is checked after each
                        // TAG_APP entry is added, and entries that are not apps or have fewer than
                        // three fields add nothing and do not count.
                        int maxAppsInFolder = 4;
                        for (int j = 0; j < folderArrayList.size(); j++) {

                            String appItem = (String) folderArrayList.get(j);
                            String[] strings = appItem.split("//");

                            if (strings.length > 1) {
                                boolean flag = AppUtils.hasBoolA;

                                if (strings[0].equalsIgnoreCase("TAG_APP") && strings.length > 2) {
                                    String packName = strings[1];
                                    String className = strings[2];

                                    UserHandle userHandle = null;
                                    if (strings.length > 3) {
                                        Log.e("folder_item", appItem);
                                        String userSerialString = strings[3];
                                        userHandle = AppUtils.findUserHandle(context, userSerialString);
                                    }

                                    int iconSize2 = (int) (AppUtils.getDefaultIconSize(context) * .8f * screenWidth / 100.0f);

                                    int padding2 = 1;
                                    float factor1;

                                    if (AppUtils.isLineIconsMode(context)) {
                                        factor1 = 0.4f;
                                    } else {
                                        factor1 = 0.35f;
                                    }

                                    // Preview size is a fraction of the folder icon size, 0.4 in
                                    // line-icon mode and 0.35 otherwise, e.g. a 155 px icon size
                                    // gives 62 or 54 px.
                                    int onlySmallerSize = (int) (iconSize2 * factor1);

                                    ShapeableImageView imageView = new ShapeableImageView(context);

                                    RelativeLayout.LayoutParams folderItemParam = new RelativeLayout.LayoutParams(onlySmallerSize, onlySmallerSize);
                                    folderItemParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    folderItemParam.setMargins(padding2, padding2, padding2, padding2);
                                    imageView.setLayoutParams(folderItemParam);
                                    imageView.setScaleX(0.9f);
                                    imageView.setScaleY(0.9f);
                                    flowLayout.addView(imageView);
                                    AppUtils.applyAdaptiveShape(context, imageView);
                                    AppUtils.clearShapeStroke(imageView);

                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                    // Line-icon mode shows square previews without stroke and
                                    // loads each on a new Thread through FolderIconLoader with key
                                    // "package/class" and colour AppUtils.getColor2; the other
                                    // mode posts a NotifyTask to the main handler.
                                    if (AppUtils.isLineIconsMode(context)) {
                                        imageView.setStrokeWidth(0);
                                        imageView.setBackgroundColor(Color.TRANSPARENT);

                                        com.google.android.material.shape.ShapeAppearanceModel.Builder shapeBuilder =
                                                imageView.getShapeAppearanceModel().toBuilder();
                                        shapeBuilder.setAllCornerSizes(0f);
                                        imageView.setShapeAppearanceModel(shapeBuilder.build());

                                        String cacheKey = packName + "/" + className;
                                        int iconColor = AppUtils.getColor2(context);
                                        Thread thread = new Thread(new FolderIconLoader(this, packName, className, userHandle, cacheKey, iconColor, imageView));
                                        thread.start();
                                    } else {
                                        new Handler().post(new NotifyTask(this, packName, className, imageView, userHandle, 0));
                                    }
                                    if (flowLayout.getChildCount() == maxAppsInFolder) {
                                        break;
                                    }
                                }
                            }

                        }
                    }
                }
            } else if (splittedAppItem[0].equalsIgnoreCase("SHORTCUT") && splittedAppItem.length > 2) {
                // Shortcut entries need at least three fields: the type, the package and the info
                // part.
                String packName = splittedAppItem[1];
                String shortcutInfoString = splittedAppItem[2];
                // shortcut info may itself contain "//", so rejoin the remaining parts
                if (splittedAppItem.length > 3) {
                    StringBuilder p = new StringBuilder();
                    for (int x = 2; x < splittedAppItem.length; x++) {
                        p.append(splittedAppItem[x]);
                        if (x < splittedAppItem.length - 1) {
                            p.append("//");
                        }
                    }
                    shortcutInfoString = p.toString();
                }
                // For example "SHORTCUT//pkg//Name|~|a//b" splits into four fields and is rejoined
                // as "Name|~|a//b"; splitting that on the regex-escaped "|~|" gives "Name" and
                // "a//b", with the shortcut name first.
                String[] shortCutTagSplitted = shortcutInfoString.split("\\|~\\|");
                String shortCutName = shortCutTagSplitted[0];
                RelativeLayout rl = (RelativeLayout) homeLayouts.get(i);
                rl.removeAllViews();
                ShapeableImageView imageView = new ShapeableImageView(context);
                int reduceValue = 0;
                if (!AppUtils.isLineIconsMode(context)) {
                    reduceValue = 2;

                }
                int iconSize3 = (int) ((AppUtils.getDefaultIconSize(context) - reduceValue) * .8f * screenWidth / 100.0f);
                RelativeLayout.LayoutParams shortcutParam = new RelativeLayout.LayoutParams(iconSize3, iconSize3);
                shortcutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(shortcutParam);
                imageView.setId(i);
                AppUtils.applyAdaptiveShape(context, imageView);
                imageView.setColorFilter(Color.parseColor("#d0d0d0"), PorterDuff.Mode.MULTIPLY);
                rl.addView(imageView);

                ImageView notificationImg = new ImageView(context);

                // The badge is a quarter of the icon size, aligned to the icon's bottom end
                // through icon id i, inset by a tenth of the icon and padded by a sixth of the
                // badge, e.g. a 138 px icon gives a 34 px badge, a 13 px inset and 5 px padding.
                int badgeSize = iconSize3 / 4;
                RelativeLayout.LayoutParams notiParam = new RelativeLayout.LayoutParams(
                        badgeSize, badgeSize);
                notiParam.addRule(RelativeLayout.ALIGN_BOTTOM, i);
                notiParam.addRule(RelativeLayout.ALIGN_END, i);
                int margin4 = iconSize3 / 10;
                notiParam.setMargins(0, 0, margin4, margin4);
                notificationImg.setLayoutParams(notiParam);
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.OVAL);
                gd.setColor(Color.WHITE);
                notificationImg.setBackground(gd);
                notificationImg.setImageResource(zennotec.launcher.jarvis.R.drawable.baseline_keyboard_arrow_right_24);
                notificationImg.setColorFilter(Color.BLACK);
                int badgePadding = badgeSize / 6;
                notificationImg.setPadding(badgePadding, badgePadding, badgePadding, badgePadding);
                notificationImg.setElevation(5f);

                rl.addView(notificationImg);

                // ShortcutIconLoader receives all the "|~|" parts and fills the icon after this
                // pass; clicks go to ClickActionListener variant 5 with the shortcut name.
                new Handler().post(new ShortcutIconLoader(this, shortCutTagSplitted, imageView,
                        shortCutName, 1));

                rl.setOnClickListener(new ClickActionListener(this, 5, shortCutName));
                rl.setOnLongClickListener(new ShortcutLongClickListener(this, rl, i));

                rl.setOnDragListener(this);
                rl.setTag("HOME_APPS_STILL_TAG");
            }

            // Every slot with an entry gets the home size scale, the value animateMusicMode and
            // the return animation go back to.
            View relativeLayout = (View) homeLayouts.get(i);
            relativeLayout.setScaleX(AppUtils.getHomeSizeScale(context));
            relativeLayout.setScaleY(AppUtils.getHomeSizeScale(context));


        }

        // Apply theme AFTER all home icons and folders are created
        applyHomeTheme(getView());
    }

    /**
     * Replaces whatever top_container holds with fragment, as a child-fragment transaction tagged
     * "home_top_container". commitAllowingStateLoss does not throw when the activity state has
     * already been saved, though the change can then be lost if that state is restored. Nothing
     * happens until the fragment is attached with a context.
     */
    public final void showTopFragment(BaseFragment fragment) {
        if (isAdded() && context != null) {
            topContainer.removeAllViews();
            FragmentManager fragmentManager = getChildFragmentManager();
            topTransaction = fragmentManager.beginTransaction();
            topTransaction.replace(zennotec.launcher.jarvis.R.id.top_container, fragment, "home_top_container");
            topTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Same pattern for fragments_container, tagged "zoom_in_calendar", which is also made visible.
     */
    public final void showZoomFragment(BaseFragment fragment) {
        if (isAdded() && context != null) {
            fragmentsContainer.removeAllViews();
            fragmentsContainer.setVisibility(View.VISIBLE);
            FragmentManager fragmentManager = getChildFragmentManager();
            zoomInTransaction = fragmentManager.beginTransaction();
            zoomInTransaction.replace(zennotec.launcher.jarvis.R.id.fragments_container, fragment, "zoom_in_calendar");
            zoomInTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Runs a BlurBackgroundTask on a new thread with the icon's bitmap drawable and dp; any other
     * kind of drawable, or none, is skipped. The context parameter shadows the field.
     */
    public final void blurJarvisBackground(Context context, int dp) {

        Drawable drawable = jarvisIcon.getDrawable();

        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }

        new Thread(new BlurBackgroundTask(this, (BitmapDrawable) drawable, context, dp)).start();
    }

    /**
     * Handles drags for every registered view: v is the view receiving the event and the local
     * state is the view being dragged. It returns true for every event, which for
     * ACTION_DRAG_STARTED keeps v receiving the rest of that drag's events.
     */
    @Override
    public final boolean onDrag(View v, DragEvent event) {
        View view = (View) event.getLocalState();
        ViewGroup sender = (ViewGroup) view;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                dragStarted = true;
                Log.e("drag_started", "------");

                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                if (dragStartX == 0f) dragStartX = event.getX();
                if (dragStartY == 0f) dragStartY = event.getY();

                // dismiss the popup once the drag moved beyond the margin
                float margin = screenWidth * 4 / 100;
                // Moving further than 4% of screenWidth (43 px on 1080) from the recorded origin
                // in any direction dismisses the PopupHelper popup.
                if (event.getX() > dragStartX + margin || event.getX() < dragStartX - margin ||
                        event.getY() > dragStartY + margin || event.getY() < dragStartY - margin) {
                    PopupHelper.dismissPopup();
                }

                break;

            case DragEvent.ACTION_DROP:
                dragStartX = 0f;
                dragStartY = 0f;

                // Tags are compared with ==, which matches because setTag was given the same
                // string literal and identical literals are one interned object;
                // AppUtils.folderStillTag is compared against the same field it was set from.
                if (v.getTag() == "HOME_APPS_STILL_TAG") {
                    // Dropping an app or empty slot onto another: both positions come from the
                    // first child's id, which reloadHomeIcons set to the entry index, so dragging
                    // entry 2 onto entry 5 swaps homeItems[2] and homeItems[5], saves and redraws.
                    if (view.getTag() == "HOME_APPS_DRAG_TAG") {

                        int draggedPosition = ((ViewGroup) view).getChildAt(0).getId();
                        int targetPosition = ((ViewGroup) v).getChildAt(0).getId();

                        Collections.swap(homeItems, targetPosition, draggedPosition);
                        homeStore.saveList("home_array_new", homeItems);
                        reloadHomeIcons();
                    }
                    // A dragged folder carries its index in its own id, so view.getId() is used
                    // instead of a child's.
                    if (view.getTag() == AppUtils.folderDragTag) {

                        int targetPosition = ((ViewGroup) v).getChildAt(0).getId();
                        int draggedPosition = view.getId();

                        Collections.swap(homeItems, targetPosition, draggedPosition);
                        homeStore.saveList("home_array_new", homeItems);
                        reloadHomeIcons();
                    }
                }

                // Dropping on splitSettingsIcon opens drag_drop_dialog for the item described by
                // pendingType, pendingData and pendingIndex, unless the activity is null,
                // finishing or destroyed. Empty slots hide the icon, name and most actions and
                // show add-app and folder buttons; folders and shortcuts also hide add-app and
                // uninstall and wire only remove; every other type is filled in on a new thread by
                // DragDialogLoader.
                if (v.getTag() == "HOME_GLOW_DROP") {
                    FragmentActivity activity = getActivity();
                    int index = this.pendingIndex;
                    String type = this.pendingType;
                    String data = this.pendingData;
                    Handler popupHandler = PopupHelper.handler;
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // Icon padding and corner radius scale with the display width, e.g. 5 px
                        // padding and a 43 px radius at 1080.
                        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                        androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(activity);
                        dialog.setContentView(zennotec.launcher.jarvis.R.layout.drag_drop_dialog);
                        ConstraintLayout mainContainer = (ConstraintLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.main_container);
                        if (mainContainer != null) {
                            mainContainer.setBackgroundColor(AppUtils.getTranslucentColor(activity, 0.08F));
                            PopupHelper.styleDialog(activity, mainContainer);
                        }
                        RoundedImageView appIcon = (RoundedImageView) dialog.findViewById(zennotec.launcher.jarvis.R.id.app_icon);
                        TextView appNameText = (TextView) dialog.findViewById(zennotec.launcher.jarvis.R.id.app_name_text);
                        LinearLayout btnAppInfo = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_app_info);
                        LinearLayout btnPlayStore = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_play_store);
                        LinearLayout btnLock = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_lock);
                        LinearLayout btnHide = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_hide);
                        LinearLayout btnEditIcon = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_edit_icon);
                        LinearLayout btnFolder = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_folder);
                        LinearLayout btnChangeApp = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_change_app);
                        View dangerZone = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.danger_zone);
                        LinearLayout btnRemove = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_remove);
                        LinearLayout btnUninstall = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_uninstall);
                        LinearLayout btnAddApp = (LinearLayout) dialog.findViewById(zennotec.launcher.jarvis.R.id.btn_add_app);
                        View actionButtonsGrid = dialog.findViewById(zennotec.launcher.jarvis.R.id.action_buttons_grid);
                        if (appIcon != null) {
                            int iconPadding = widthPixels / 200;
                            appIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                            appIcon.setCornerRadius(widthPixels * 4 / 100);
                        }
                        if (appNameText != null) {
                            appNameText.setMaxLines(1);
                            appNameText.setEllipsize(TextUtils.TruncateAt.END);
                            appNameText.setTypeface(AppUtils.getAppTypeface(activity));
                            appNameText.setGravity(Gravity.CENTER_VERTICAL);
                            appNameText.setTextColor(Color.WHITE);
                        }
                        if (type.equalsIgnoreCase(AppUtils.emptyTag)) {
                            if (appIcon != null) {
                                appIcon.setVisibility(View.GONE);
                            }
                            if (appNameText != null) {
                                appNameText.setVisibility(View.GONE);
                            }
                            if (btnAppInfo != null) {
                                btnAppInfo.setVisibility(View.GONE);
                            }
                            if (btnPlayStore != null) {
                                btnPlayStore.setVisibility(View.GONE);
                            }
                            if (actionButtonsGrid != null) {
                                actionButtonsGrid.setVisibility(View.GONE);
                            }
                            if (btnChangeApp != null) {
                                btnChangeApp.setVisibility(View.GONE);
                            }
                            if (dangerZone != null) {
                                dangerZone.setVisibility(View.GONE);
                            }
                            if (btnAddApp != null) {
                                btnAddApp.setVisibility(View.VISIBLE);
                                btnAddApp.setOnClickListener(new DragDialogClickListener(activity, index, dialog, 3));
                            }
                            if (btnFolder != null) {
                                btnFolder.setVisibility(View.VISIBLE);
                                btnFolder.setOnClickListener(new DragDialogClickListener(activity, index, dialog, 4));
                            }
                            dialog.show();
                        } else if (!type.equalsIgnoreCase("TAG_FOLDER") && !type.equalsIgnoreCase("SHORTCUT")) {
                            new Thread(new DragDialogLoader(activity, type, data, appNameText, appIcon, btnAddApp, dialog, index,
                                    btnAppInfo, btnPlayStore, btnLock, btnHide, btnEditIcon, btnFolder, btnChangeApp,
                                    btnRemove, btnUninstall)).start();
                        } else {
                            if (appIcon != null) {
                                appIcon.setVisibility(View.GONE);
                            }
                            if (appNameText != null) {
                                appNameText.setVisibility(View.GONE);
                            }
                            if (btnAppInfo != null) {
                                btnAppInfo.setVisibility(View.GONE);
                            }
                            if (btnPlayStore != null) {
                                btnPlayStore.setVisibility(View.GONE);
                            }
                            if (actionButtonsGrid != null) {
                                actionButtonsGrid.setVisibility(View.GONE);
                            }
                            if (btnChangeApp != null) {
                                btnChangeApp.setVisibility(View.GONE);
                            }
                            if (btnAddApp != null) {
                                btnAddApp.setVisibility(View.GONE);
                            }
                            if (btnUninstall != null) {
                                btnUninstall.setVisibility(View.GONE);
                            }
                            if (btnRemove != null) {
                                // In this branch only btnRemove gets a handler,
                                // DragDialogClickListener variant 5.
                                btnRemove.setOnClickListener(new DragDialogClickListener(dialog, activity, index, 5));
                            }
                            dialog.show();
                        }
                    }
                }

                // Dropping an app slot onto a folder: the entry is appended to the folder's list
                // when it has a second field and is not the empty placeholder, then its home slot
                // is overwritten with the empty placeholder, so the app moves rather than being
                // copied. The positions come from the dragged slot's child id and the folder
                // slot's own id.
                if (v.getTag() == AppUtils.folderStillTag) {
                    if (view.getTag() == "HOME_APPS_DRAG_TAG") {

                        int draggedPosition = ((ViewGroup) view).getChildAt(0).getId();
                        // This branch reads the list from storage rather than from homeItems;
                        // reloadHomeIcons then reloads homeItems from what was saved.
                        ArrayList appsArrayList = homeStore.getList("home_array_new");
                        String toMove = (String) appsArrayList.get(draggedPosition);

                        String moveTo = (String) appsArrayList.get(v.getId());
                        String[] strings = moveTo.split("//");

                        if (strings[0].equalsIgnoreCase("TAG_FOLDER")) {
                            String folderKey = strings[1];
                            ArrayList folderArrayList = homeStore.getList(folderKey);
                            String[] strings1 = toMove.split("//");
                            if (strings1.length > 1 && !strings1[0].equalsIgnoreCase(AppUtils.emptyTag)) {
                                folderArrayList.add(toMove);
                                homeStore.saveList(folderKey, folderArrayList);
                            }

                        }

                        String updatedViewTest = AppUtils.emptyTag;
                        updatedViewTest = updatedViewTest + "//" + AppUtils.emptyTag;
                        appsArrayList.set(draggedPosition, updatedViewTest);
                        homeStore.saveList("home_array_new", appsArrayList);
                        reloadHomeIcons();

                    }

                    // Dropping a folder onto a folder swaps the two entries by the slots' own ids,
                    // copies the result into homeItems and saves it before redrawing.
                    if (view.getTag() == AppUtils.folderDragTag) {
                        FolderRepository storage = new FolderRepository(context);
                        ArrayList arrayList = storage.getList("home_array_new");
                        Collections.swap(arrayList, v.getId(), view.getId());

                        homeItems.clear();
                        homeItems.addAll(arrayList);

                        storage.saveList("home_array_new", arrayList);
                        reloadHomeIcons();
                    }

                }
                break;

            // When a drag ends, the split view and lines return over 300 ms, the split icons and
            // rotateCircle fade out, and ViewActionRunnable(3) is posted to the dragged view.
            // UiRunnable(29) runs when splitBottomRight, the last animation set, finishes.
            case DragEvent.ACTION_DRAG_ENDED:
                dragStartX = 0f;
                dragStartY = 0f;

                splitLayout.animate().rotation(0).setDuration(300);

                splitTopLeft.animate().translationX(0).setDuration(300);
                splitTopLeft.animate().translationY(0).setDuration(300);


                splitTopRight.animate().translationX(0).setDuration(300);
                splitTopRight.animate().translationY(0).setDuration(300);

                splitBottomLeft.animate().translationX(0).setDuration(300);
                splitBottomLeft.animate().translationY(0).setDuration(300);

                splitBottomRight.animate().translationX(0).setDuration(300);
                splitBottomRight.animate().translationY(0).withEndAction(new UiRunnable(29, this)).setDuration(300);

                lineCenterVertical.animate().scaleY(1).setDuration(300);
                lineCenterLeft.animate().scaleX(1).setDuration(300);

                lineBottom.animate().alpha(1).setDuration(300);
                lineTop.animate().alpha(1).setDuration(300);
                appsCircle.animate().alpha(1).setDuration(300);
                splitOptionIcon.animate().alpha(0).setDuration(300);
                splitSettingsIcon.animate().alpha(0).setDuration(300);

                // clearAnimation stops only a view Animation on rotateCircle; the 100 ms alpha
                // fade is a property animation and keeps running.
                rotateCircle.animate().alpha(0).setDuration(100);
                rotateCircle.clearAnimation();


                View draggedView = (View) event.getLocalState();

                if (draggedView != null) {
                    draggedView.post(new ViewActionRunnable(3, draggedView));
                    break;
                }
                Log.w("onDrag", "Dropped view was null at drag end.");
                break;

            // While a drag hovers, an app over an app slot, or a folder over any slot, slides the
            // target onto the dragged view with animateShift; an app over a folder grows the
            // folder to 1.3 about its centre and holds it there with fill-after.
            case DragEvent.ACTION_DRAG_ENTERED:
                if (v.getTag() == "HOME_GLOW_DROP") {
                    view.getTag();
                }
                if (v.getTag() == "HOME_APPS_STILL_TAG" && view.getTag() == "HOME_APPS_DRAG_TAG") {
                    animateShift(view, view, v);
                }
                if (v.getTag() == AppUtils.folderStillTag) {
                    if (view.getTag() == "HOME_APPS_DRAG_TAG") {
                        scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(300);
                        scaleAnimation.setFillAfter(true);
                        scaleAnimation.setFillEnabled(true);
                        v.startAnimation(scaleAnimation);
                    }
                    if (view.getTag() == AppUtils.folderDragTag) {
                        animateShift(view, view, v);
                    }
                }
                if (v.getTag() == "HOME_APPS_STILL_TAG" && view.getTag() == AppUtils.folderDragTag) {
                    animateShift(view, view, v);
                }
                break;

            // Each case mirrors ACTION_DRAG_ENTERED, using animateBack and a 1.3 to 1.0 scale so
            // the target returns to normal when the drag leaves it.
            case DragEvent.ACTION_DRAG_EXITED:
                if (v.getTag() == "HOME_APPS_STILL_TAG" && view.getTag() == "HOME_APPS_DRAG_TAG") {
                    animateBack(view, view, v);
                }
                if (v.getTag() == AppUtils.folderStillTag) {
                    if (view.getTag() == "HOME_APPS_DRAG_TAG") {
                        scaleAnimation = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(300);
                        scaleAnimation.setFillAfter(true);
                        scaleAnimation.setFillEnabled(true);
                        v.startAnimation(scaleAnimation);
                    }
                    if (view.getTag() == AppUtils.folderDragTag) {
                        animateBack(view, view, v);
                    }
                }
                if (v.getTag() == "HOME_APPS_STILL_TAG" && view.getTag() == AppUtils.folderDragTag) {
                    animateBack(view, view, v);
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Only delivered between onResume and onPause, while the listener is registered;
     * DispatchRunnable3 variant 11 does the view work.
     */
    @Override
    public final void onThemeChanged(Theme theme) {
        if (getActivity() != null) {
            // Views are touched only through runOnUiThread. Nothing happens when getActivity() returns null.
            getActivity().runOnUiThread(new DispatchRunnable3(11, this));
        }
    }

    /**
     * Saves the context that most methods use and sets the static screen size. In landscape the
     * display's width and height are swapped, e.g. a 2400 x 1080 landscape display gives
     * screenWidth 1080 and screenHeight 2400, so percentage-based sizes keep their portrait
     * values.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = getResources().getDisplayMetrics().heightPixels;
            screenHeight = getResources().getDisplayMetrics().widthPixels;
        } else {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            screenHeight = getResources().getDisplayMetrics().heightPixels;
        }
    }

    /**
     * Runs before onCreateView. It registers the four receivers with the context from onAttach,
     * creates homeItems, the handler and homeStore, and, when "home_array_new" is empty, stores
     * fourteen empty placeholders and hands them to TaskRunnable2 variant 5 on a single background
     * thread together with a Handler on the main Looper.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These four receivers are unregistered in onDestroy().
        BroadcastHub.getInstance(context).registerReceiver(homeIconsReceiver, new IntentFilter("load_home_icons"));
        BroadcastHub.getInstance(context).registerReceiver(homeTopReceiver, new IntentFilter("relog_home_top"));
        BroadcastHub.getInstance(context).registerReceiver(zoomInReceiver, new IntentFilter("load_zoom_in_calendar"));
        BroadcastHub.getInstance(context).registerReceiver(notificationReceiver, new IntentFilter("NOTI_CHANGED"));

        // onCreateView reads the ringer mode from this manager, so onCreate has to run first.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // homeItems has to exist before onCreateView calls reloadHomeIcons, which clears and
        // refills it.
        homeItems = new ArrayList();
        handler = new Handler();
        homeStore = new FolderRepository(context);
        ArrayList savedItems = homeStore.getList("home_array_new");
        if (savedItems.isEmpty()) {
            // Fourteen matches the number of slots reloadHomeIcons puts in homeLayouts.
            for (int i = 1; i <= 14; i++) {
                String updatedHomeItem = AppUtils.emptyTag;
                updatedHomeItem = updatedHomeItem + "//" + AppUtils.emptyTag;
                savedItems.add(updatedHomeItem);
            }
            homeStore.saveList("home_array_new", savedItems);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler3 = new Handler(Looper.getMainLooper());
            executor.execute(new TaskRunnable2(this, savedItems, handler3, 5));
            // shutdown lets the submitted task finish and then releases the thread, accepting no
            // further tasks.
            executor.shutdown();

        }

    }

    /**
     * Inflates home_frag, stores its views in fields, sizes them from screenWidth and
     * screenHeight, attaches AllAppsFragment and SearchFragment as child fragments, and wires
     * click, touch, drag and gesture listeners. It then builds the slots with reloadHomeIcons and
     * applies pulse, title and theme. The static fields end up pointing at the views of the latest
     * call.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(zennotec.launcher.jarvis.R.layout.home_frag, container, false);
        pulseLayout = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.pulse_lay);
        searchText = (TextView) view.findViewById(zennotec.launcher.jarvis.R.id.search_text);
        jarvisText = (TextView) view.findViewById(zennotec.launcher.jarvis.R.id.jarvis_settings_text);
        jarvisTextLayout = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.jarvis_text_lay);
        settingsIcon = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.settings_icon_jarvis);
        jarvisIcon = (ShapeableImageView) view.findViewById(zennotec.launcher.jarvis.R.id.jarvis_icon);
        glowBack = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.jarvis_glow_back);
        soundsBigView = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.sounds_big_view);
        bottomContainer = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.bottom_container);
        appIconsLayout = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.app_icons);
        appCenterRow = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.app_center_hori);
        mainLayout = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.maha_main_lay);
        rotateCircle = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.rotate_circle);

        settingsIcon2 = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.settings_2);
        musicIcon = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.music_util_icon);
        topContainer = (FrameLayout) view.findViewById(zennotec.launcher.jarvis.R.id.top_container);

        ConstraintLayout uiBoxLayout = (ConstraintLayout) view.findViewById(zennotec.launcher.jarvis.R.id.ui_box);
        topRightUtil = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.util_icon_1);
        topRightInner = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.util_icon_2);
        topLeftInner = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.util_icon_3);
        topLeftUtil = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.util_icon_4);
        ImageView pointCenter = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.point_center);

        lineCenterLeft = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.line_center_left);
        lineCenterVertical = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.line_center_vertical);
        lineBottom = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.line_bottom);
        lineTop = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.line_top);
        appsCircle = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.apps_circle);
        slidingPanel = (SlidingUpPanelLayout) view.findViewById(zennotec.launcher.jarvis.R.id.sliding_layout);
        dragBottomLayout = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.drag_bottom_lay);
        dragBackground = view.findViewById(zennotec.launcher.jarvis.R.id.drag_view_background);
        dragLayout = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.drag_layout);
        bottomArrow1 = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.bottom_arrow_1);
        bottomArrow2 = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.bottom_arrow_2);
        bottomArrow3 = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.bottom_arrow_3);

        allAppsContainer = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.all_apps_fragment_container);
        dialerIcon = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.dialer_icon);
        newsIcon = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.news_icon);
        flashIcon = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.flash_light_icon);

        // glowBack is hidden here and again, after sizing, further down.
        if (glowBack != null) {
            glowBack.setVisibility(View.GONE);
        }

        dragTopLayout = (DragTopLayout) view.findViewById(zennotec.launcher.jarvis.R.id.dragtoplay);
        swipeCatcher = (SwipeCatcher) view.findViewById(zennotec.launcher.jarvis.R.id.swipe_catcher);

        topDragView = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.top_drag_view);
        fragmentsContainer = (FrameLayout) view.findViewById(zennotec.launcher.jarvis.R.id.fragments_container);

        splitLayout = (RelativeLayout) view.findViewById(zennotec.launcher.jarvis.R.id.jarvis_split_lay);
        // The split view starts hidden; ACTION_DRAG_ENDED resets its rotation and quadrant
        // offsets.
        if (splitLayout != null) {
            splitLayout.setVisibility(View.GONE);
        }
        splitCenterText = (TextView) view.findViewById(zennotec.launcher.jarvis.R.id.split_center);
        splitTopLeft = (ShapeableImageView) view.findViewById(zennotec.launcher.jarvis.R.id.split_1);
        splitTopRight = (ShapeableImageView) view.findViewById(zennotec.launcher.jarvis.R.id.split_2);
        splitBottomLeft = (ShapeableImageView) view.findViewById(zennotec.launcher.jarvis.R.id.split_3);
        splitBottomRight = (ShapeableImageView) view.findViewById(zennotec.launcher.jarvis.R.id.split_4);
        splitOptionIcon = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.split_option_icon);
        splitSettingsIcon = (ImageView) view.findViewById(zennotec.launcher.jarvis.R.id.split_settings_icon);

        AppUtils.applyGlobalTextStyle(context, searchText);
        AppUtils.applyGlobalTextStyle(context, jarvisText);

        // The four sizes are equal, getJarvisIconSize * screenWidth / 250, e.g. 129 px for size 30
        // on a 1080 px width.
        int shapeSize = AppUtils.getJarvisIconSize(context) * screenWidth / 250;
        int shapeSize1 = AppUtils.getJarvisIconSize(context) * screenWidth / 250;
        int shapeSize2 = AppUtils.getJarvisIconSize(context) * screenWidth / 250;
        int shapeSize3 = AppUtils.getJarvisIconSize(context) * screenWidth / 250;

        float noCorner = 0;

        ShapeableImageView topLeftView = splitTopLeft;
        com.google.android.material.shape.ShapeAppearanceModel.Builder topLeftShape = topLeftView.getShapeAppearanceModel()
                .toBuilder();
        // Each quadrant rounds a different corner by shapeSize (its outer corner) and leaves the
        // other three square.
        topLeftShape.setTopLeftCornerSize(shapeSize);
        topLeftShape.setTopRightCornerSize(noCorner);
        topLeftShape.setBottomLeftCornerSize(noCorner);
        topLeftShape.setBottomRightCornerSize(noCorner);
        topLeftView.setShapeAppearanceModel(topLeftShape.build());

        ShapeableImageView topRightView = splitTopRight;
        com.google.android.material.shape.ShapeAppearanceModel.Builder topRightShape = topRightView.getShapeAppearanceModel()
                .toBuilder();
        topRightShape.setTopLeftCornerSize(noCorner);
        topRightShape.setTopRightCornerSize(shapeSize1);
        topRightShape.setBottomLeftCornerSize(noCorner);
        topRightShape.setBottomRightCornerSize(noCorner);
        topRightView.setShapeAppearanceModel(topRightShape.build());

        ShapeableImageView bottomLeftView = splitBottomLeft;
        com.google.android.material.shape.ShapeAppearanceModel.Builder bottomLeftShape = bottomLeftView.getShapeAppearanceModel()
                .toBuilder();
        bottomLeftShape.setTopLeftCornerSize(noCorner);
        bottomLeftShape.setTopRightCornerSize(noCorner);
        bottomLeftShape.setBottomLeftCornerSize(shapeSize2);
        bottomLeftShape.setBottomRightCornerSize(noCorner);
        bottomLeftView.setShapeAppearanceModel(bottomLeftShape.build());

        ShapeableImageView bottomRightView = splitBottomRight;
        com.google.android.material.shape.ShapeAppearanceModel.Builder bottomRightShape = bottomRightView.getShapeAppearanceModel()
                .toBuilder();
        bottomRightShape.setTopLeftCornerSize(noCorner);
        bottomRightShape.setTopRightCornerSize(noCorner);
        bottomRightShape.setBottomLeftCornerSize(noCorner);
        bottomRightShape.setBottomRightCornerSize(shapeSize3);
        bottomRightView.setShapeAppearanceModel(bottomRightShape.build());


        // appCenterRow is one icon size square and centred horizontally; topRightInner and
        // topLeftInner are placed START_OF and END_OF it, so the inner top utilities sit either
        // side of the centre.
        RelativeLayout.LayoutParams param10 = new RelativeLayout.LayoutParams((AppUtils.getDefaultIconSize(context)) * screenWidth / 100,
                (AppUtils.getDefaultIconSize(context)) * screenWidth / 100);
        param10.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appCenterRow.setLayoutParams(param10);

        // Built as RelativeLayout params so fragments_container fills its parent with no margins.
        ViewGroup.MarginLayoutParams containerParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
        containerParams.setMargins(0, 0, 0, 0);
        fragmentsContainer.setLayoutParams(containerParams);

        // searchText and jarvisTextLayout are both 30% of screenWidth by 4% of screenHeight, one
        // on the bottom edge and one on the top, each 1% of screenHeight away from its edge.
        RelativeLayout.LayoutParams searchParam = new RelativeLayout.LayoutParams(screenWidth * 30 / 100, screenHeight * 4 / 100);
        searchParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        searchParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        searchParam.setMargins(0, 0, 0, screenHeight / 100);
        searchText.setLayoutParams(searchParam);

        RelativeLayout.LayoutParams searchParam2 = new RelativeLayout.LayoutParams(screenWidth * 30 / 100, screenHeight * 4 / 100);
        searchParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        searchParam2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        searchParam2.setMargins(0, screenHeight / 100, 0, 0);
        jarvisTextLayout.setLayoutParams(searchParam2);

        // The icon starts at 30% of screenWidth; loadJarvisIcon later resizes it to
        // getJarvisIconSize percent when applyHomeTheme applies the default look.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(screenWidth * 30 / 100, screenWidth * 30 / 100);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        jarvisIcon.setLayoutParams(param);

        RelativeLayout.LayoutParams rotateParam = new RelativeLayout.LayoutParams(screenWidth * 40 / 100, screenWidth * 40 / 100);
        rotateParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        rotateCircle.setLayoutParams(rotateParam);

        RelativeLayout.LayoutParams musicParam = new RelativeLayout.LayoutParams(screenWidth * 26 / 100, screenWidth * 26 / 100);
        musicParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        soundsBigView.setLayoutParams(musicParam);

        // The centre lines are screenWidth / 200 thick (5 px on 1080); the horizontal one is inset
        // 15% on each side, and the vertical one is bounded by jarvisTextLayout's top and
        // searchText's bottom.
        RelativeLayout.LayoutParams centerLineParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 200);
        centerLineParam.addRule(RelativeLayout.CENTER_VERTICAL);
        int margin7 = screenWidth * 15 / 100;
        centerLineParam.setMargins(margin7, 0, margin7, 0);

        lineCenterLeft.setLayoutParams(centerLineParam);

        RelativeLayout.LayoutParams centerLineVParam = new RelativeLayout.LayoutParams(screenWidth / 200, RelativeLayout.LayoutParams.MATCH_PARENT);
        centerLineVParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerLineVParam.addRule(RelativeLayout.ALIGN_BOTTOM, searchText.getId());
        centerLineVParam.addRule(RelativeLayout.ALIGN_TOP, jarvisTextLayout.getId());

        lineCenterVertical.setLayoutParams(centerLineVParam);

        RelativeLayout.LayoutParams containerParam1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 18 / 100);
        containerParam1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineBottom.setLayoutParams(containerParam1);

        RelativeLayout.LayoutParams containerParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 18 / 100);
        containerParam2.addRule(RelativeLayout.ALIGN_TOP);
        lineTop.setLayoutParams(containerParam2);

        RelativeLayout.LayoutParams appsCircleParam = new RelativeLayout.LayoutParams(screenWidth * 75 / 100, screenWidth * 75 / 100);
        appsCircleParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        appsCircle.setLayoutParams(appsCircleParam);


        // Top utilities are 3 points smaller than the default icon percentage, e.g. with a size of
        // 18 they are 15% of 1080, 162 px.
        RelativeLayout.LayoutParams topRightUtilP = new RelativeLayout.LayoutParams(
                (AppUtils.getDefaultIconSize(context) - 3) * screenWidth / 100,
                (AppUtils.getDefaultIconSize(context) - 3) * screenWidth / 100);
        topRightUtilP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRightUtilP.addRule(RelativeLayout.ALIGN_PARENT_START);
        topRightUtilP.setMargins(screenWidth * 2 / 100, screenHeight * 8 / 100, 0, 0);
        topRightUtil.setLayoutParams(topRightUtilP);


        RelativeLayout.LayoutParams topRightInnerP = new RelativeLayout.LayoutParams(
                (AppUtils.getDefaultIconSize(context) - 3) * screenWidth / 100,
                (AppUtils.getDefaultIconSize(context) - 3) * screenWidth / 100);
        topRightInnerP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRightInnerP.addRule(RelativeLayout.START_OF, appCenterRow.getId());
        topRightInnerP.setMargins(0, screenHeight / 100, screenWidth * 14 / 100, screenHeight / 100);
        topRightInner.setLayoutParams(topRightInnerP);

        RelativeLayout.LayoutParams topLeftInnerP = new RelativeLayout.LayoutParams(
                (AppUtils.getDefaultIconSize(context) - 3) * screenWidth / 100,
                (AppUtils.getDefaultIconSize(context) - 3) * screenWidth / 100);
        topLeftInnerP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topLeftInnerP.addRule(RelativeLayout.END_OF, appCenterRow.getId());
        topLeftInnerP.setMargins(screenWidth * 14 / 100, screenHeight / 100, 0, screenHeight / 100);
        topLeftInner.setLayoutParams(topLeftInnerP);


        RelativeLayout.LayoutParams topLeftUtilP = new RelativeLayout.LayoutParams(
                (AppUtils.getDefaultIconSize(context) - 3) * screenWidth / 100,
                (AppUtils.getDefaultIconSize(context) - 3) * screenWidth / 100);
        topLeftUtilP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topLeftUtilP.addRule(RelativeLayout.ALIGN_PARENT_END);
        topLeftUtilP.setMargins(screenWidth / 100, screenHeight * 8 / 100, screenWidth * 2 / 100, 0);
        topLeftUtil.setLayoutParams(topLeftUtilP);


        // The panel's collapsed height and dragBottomLayout's height are both 7% of screenHeight,
        // and dragLayout is the only area that drags the panel.
        slidingPanel.setPanelHeight(screenHeight * 7 / 100);
        slidingPanel.setDragView(dragLayout);

        RelativeLayout.LayoutParams dragLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight * 7 / 100);
        dragLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        dragBottomLayout.setLayoutParams(dragLayoutParam);

        LinearLayout.LayoutParams arrowParam1 = new LinearLayout.LayoutParams(screenWidth * 5 / 100, screenWidth * 5 / 100);
        bottomArrow1.setLayoutParams(arrowParam1);

        LinearLayout.LayoutParams arrowParam2 = new LinearLayout.LayoutParams(screenWidth * 5 / 100, screenWidth * 5 / 100);
        bottomArrow2.setLayoutParams(arrowParam2);

        LinearLayout.LayoutParams arrowParam3 = new LinearLayout.LayoutParams(screenWidth * 5 / 100, screenWidth * 5 / 100);
        bottomArrow3.setLayoutParams(arrowParam3);

        if (glowBack != null) {
            glowBack.setVisibility(View.GONE);

            RelativeLayout.LayoutParams glowP = new RelativeLayout.LayoutParams(screenWidth * 55 / 100, screenWidth * 55 / 100);
            glowP.addRule(RelativeLayout.CENTER_IN_PARENT);
            glowBack.setLayoutParams(glowP);

            if (glowBack.getBackground() != null) {
                glowBack.getBackground().clearColorFilter();
            }

        }

        // The split block is 45% of screenWidth, with four 15% quadrants placed around
        // splitCenterText.
        RelativeLayout.LayoutParams splitParam = new RelativeLayout.LayoutParams(screenWidth * 45 / 100, screenWidth * 45 / 100);
        splitParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        splitLayout.setLayoutParams(splitParam);

        RelativeLayout.LayoutParams splitT1 = new RelativeLayout.LayoutParams(screenWidth * 15 / 100, screenWidth * 15 / 100);
        splitT1.addRule(RelativeLayout.START_OF, splitCenterText.getId());
        splitT1.addRule(RelativeLayout.ABOVE, splitCenterText.getId());
        splitTopLeft.setLayoutParams(splitT1);

        RelativeLayout.LayoutParams splitT2 = new RelativeLayout.LayoutParams(screenWidth * 15 / 100, screenWidth * 15 / 100);
        splitT2.addRule(RelativeLayout.END_OF, splitCenterText.getId());
        splitT2.addRule(RelativeLayout.ABOVE, splitCenterText.getId());
        splitTopRight.setLayoutParams(splitT2);

        RelativeLayout.LayoutParams splitT3 = new RelativeLayout.LayoutParams(screenWidth * 15 / 100, screenWidth * 15 / 100);
        splitT3.addRule(RelativeLayout.START_OF, splitCenterText.getId());
        splitT3.addRule(RelativeLayout.BELOW, splitCenterText.getId());
        splitBottomLeft.setLayoutParams(splitT3);

        RelativeLayout.LayoutParams splitT4 = new RelativeLayout.LayoutParams(screenWidth * 15 / 100, screenWidth * 15 / 100);
        splitT4.addRule(RelativeLayout.END_OF, splitCenterText.getId());
        splitT4.addRule(RelativeLayout.BELOW, splitCenterText.getId());
        splitBottomRight.setLayoutParams(splitT4);

        RelativeLayout.LayoutParams splitOptionIconParam = new RelativeLayout.LayoutParams(screenWidth * 40 / 100, screenWidth * 40 / 100);
        splitOptionIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        splitOptionIcon.setLayoutParams(splitOptionIconParam);


        RelativeLayout.LayoutParams splitSettingsIconParam = new RelativeLayout.LayoutParams(screenWidth * 25 / 100, screenWidth * 25 / 100);
        splitSettingsIconParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        splitSettingsIcon.setLayoutParams(splitSettingsIconParam);
        int padding1 = screenWidth * 5 / 100;
        splitSettingsIcon.setPadding(padding1, padding1, padding1, padding1);

        RelativeLayout.LayoutParams settingsIcon2Param = new RelativeLayout.LayoutParams(screenWidth * 8 / 100, screenWidth * 8 / 100);
        int margin1 = screenHeight * 6 / 100;
        settingsIcon2Param.setMargins(0, margin1, 0, 0);
        settingsIcon2Param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        settingsIcon2.setLayoutParams(settingsIcon2Param);
        int padding2 = screenWidth / 100;
        settingsIcon2.setPadding(padding2, padding2, padding2, padding2);
        // HomeClickListener variants: 0 for settingsIcon2, 1 for jarvisIcon, 2 for searchText and
        // 3 for jarvisTextLayout.
        settingsIcon2.setOnClickListener(new HomeClickListener(this, 0));

        AllAppsFragment fragment = new AllAppsFragment();
        // isAdded() is true while onCreateView runs, so in the normal case AllAppsFragment is
        // attached here.
        if (isAdded() && context != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            allAppsTransaction = fragmentManager.beginTransaction();
            allAppsTransaction.replace(zennotec.launcher.jarvis.R.id.all_apps_fragment_container, fragment, "all_apps_frag");
            allAppsTransaction.commitAllowingStateLoss();
        }

        jarvisIcon.setOnClickListener(new HomeClickListener(this, 1));

        jarvisIcon.setOnLongClickListener(new LongClickHandler2(2, this));

        // Each top utility gets its own UtilTouchListener variant, 0 to 3.
        topLeftInner.setOnTouchListener(new UtilTouchListener(this, 0));

        topLeftUtil.setOnTouchListener(new UtilTouchListener(this, 1));

        topRightUtil.setOnTouchListener(new UtilTouchListener(this, 2));

        topRightInner.setOnTouchListener(new UtilTouchListener(this, 3));

        // The drag-top layout starts closed, and VariantHolder(23) is set as its listener.
        dragTopLayout.closeTopView(true);

        dragTopLayout.listener(new VariantHolder(23, this));

        // Drops on bottomContainer reach onDrag, and the tag makes splitSettingsIcon the
        // HOME_GLOW_DROP target that opens the item dialog.
        bottomContainer.setOnDragListener(this);
        splitSettingsIcon.setOnDragListener(this);
        splitSettingsIcon.setTag("HOME_GLOW_DROP");


        // The music icon is padded by 3% of screenWidth and tinted with the accent colour;
        // applyHomeTheme tints it again.
        int musicIconPadding = screenWidth * 3 / 100;
        musicIcon.setPadding(musicIconPadding, musicIconPadding, musicIconPadding, musicIconPadding);
        musicIcon.setImageResource(zennotec.launcher.jarvis.R.drawable.d_music);
        musicIcon.getDrawable().setColorFilter(AppUtils.getColor2(context), PorterDuff.Mode.MULTIPLY);

        // AppUtils.soundMuted becomes true only in silent mode; vibrate and normal set it false,
        // and any other value leaves it unchanged.
        String ringtoneMode = "";
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                AppUtils.soundMuted = true;
                ringtoneMode = "Silent";
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                AppUtils.soundMuted = false;
                ringtoneMode = "Vibrate";
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                AppUtils.soundMuted = false;
                ringtoneMode = "Normal";
                break;
        }

        if (!ringtoneMode.equalsIgnoreCase("Normal") && !ringtoneMode.equalsIgnoreCase("Vibrate")) {
            ringtoneMode.equalsIgnoreCase("Silent");
        }

        // allAppsContainer starts 10% of screenHeight lower, and PanelSlideHandler receives the
        // sliding panel's slide events.
        allAppsContainer.setTranslationY(screenHeight * 10 / 100);
        slidingPanel.addPanelSlideListener(new PanelSlideHandler(this));

        searchText.setOnClickListener(new HomeClickListener(this, 2));

        jarvisTextLayout.setOnClickListener(new HomeClickListener(this, 3));

        // A single GestureDetector with one GestureHandler serves both mainLayout and
        // bottomContainer, through GestureTouchListener variants 0 and 1.
        GestureHandler customGestureDetectorListener = new GestureHandler(this);

        GestureDetector gestureDetector = new GestureDetector(context, customGestureDetectorListener);
        mainLayout.setOnTouchListener(new GestureTouchListener(gestureDetector, 0));

        bottomContainer.setOnTouchListener(new GestureTouchListener(gestureDetector, 1));

        // This needs appIconsLayout found above and homeItems created in onCreate.
        reloadHomeIcons();


        // SearchFragment replaces the content of top_drag_view under the tag "top_view".
        topDragView.removeAllViews();

        FragmentManager fragmentManager1 = getChildFragmentManager();

        FragmentTransaction topDragHelper = fragmentManager1.beginTransaction();
        topDragHelper.replace(zennotec.launcher.jarvis.R.id.top_drag_view, new SearchFragment(), "top_view");
        topDragHelper.commitAllowingStateLoss();
        setupPulse(context);
        setHomeTitle(context);
        // applyHomeTheme runs again with the inflated root, because getView() inside
        // reloadHomeIcons still returned null at that point.
        applyHomeTheme(view);
        // The top widget is otherwise only put in place by a later "relog_home_top" broadcast.
        homeTopReceiver.onReceive(context, null);
        return view;

    }

    /**
     * Unregisters the four receivers registered in onCreate; any exception from the hub is printed
     * and ignored so destruction carries on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (context != null) {
                BroadcastHub.getInstance(context).unregisterReceiver(homeIconsReceiver);
                BroadcastHub.getInstance(context).unregisterReceiver(homeTopReceiver);
                BroadcastHub.getInstance(context).unregisterReceiver(zoomInReceiver);
                BroadcastHub.getInstance(context).unregisterReceiver(notificationReceiver);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This is the counterpart of addThemeChangeListener in onResume.
        ThemeManager.getInstance(context).removeThemeChangeListener(this);
    }
}
