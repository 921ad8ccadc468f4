/*
 * Runs one of many small UI and library tasks, chosen by an integer kind fixed at construction,
 * against one target object that each branch casts to the type it needs. Each branch is a
 * self-contained step: recreating an activity, recomputing a grid's cell size, starting a
 * purchase, loading emoji font metadata, updating a clock face, and so on. Several branches reach
 * package-private library members by name through LibraryAccess or LibraryLambda. The class keeps
 * no mutable state of its own; each run reads and writes only its target and the statics that
 * branch touches.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.category.DragDropWidgetGrid;
import zennotec.launcher.jarvis.dialer.DialerActivity;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.SettingsPage;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The kind passed to the constructor must match the target's type for that branch, because every
 * branch casts target directly and a mismatch throws ClassCastException when run() is called.
 */
public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the branch in run(): 0 to 27 pick their own cases, and any other value, including a
     * negative one, falls through to the clock update in the default branch.
     */
    public final int kind;
    /**
     * Holds the object the chosen branch acts on. It is stored as given and cast only inside
     * run().
     */
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fades the billing page's content back to full opacity over 300 ms before any check, so the
     * page becomes visible even when the purchase cannot start.
     */
    private final void launchBillingFlow() {
        NewBillingPage newBillingPage = (NewBillingPage) this.target;
        newBillingPage.contentView.animate().alpha(1.0f).setDuration(300L);
        // A null or empty product list counts as a failed load: it shows the failure toast and
        // ends the purchase through finishPurchase, so the page does not wait on a flow that never
        // starts.
        if (newBillingPage.products == null || newBillingPage.products.isEmpty()) {
            Toast.makeText(newBillingPage.context, R.string.billing_failed, 0).show();
            newBillingPage.finishPurchase();
            return;
        }
        // Only the first product is offered; any later entries in the list are ignored.
        ProductDetails productInfo = (ProductDetails) newBillingPage.products.get(0);
        BillingManager billingManager = BillingManager.getInstance(newBillingPage.context);
        BillingClient billingClient = billingManager.client;
        // An unready client only shows a short toast and returns, without calling finishPurchase,
        // so the page stays open.
        if (billingClient == null || !billingClient.isReady()) {
            Toast.makeText(newBillingPage, "Billing service unavailable", 0).show();
            return;
        }
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productInfo).build();
        // The flow is launched with a single-item product list built from the first product, using
        // the billing page itself as the launching activity.
        billingClient.launchBillingFlow(newBillingPage, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(productParams)).build());
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns on its own, so exactly one branch runs per call.
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone, because recreating it would rebuild a screen
                // that is already closing.
                if (activity.isFinishing()) {
                    return;
                }
                int i = Build.VERSION.SDK_INT;
                Class threadClass = ActivityRecreateHelper.activityThreadClass;
                // From API 28 up, plain recreate() is used. The reflective path below is taken
                // only on older versions, and only when the needed reflective handles were found.
                if (i >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the reflective path needs dispatchMethod, so a null method
                // falls back to plain recreate().
                if ((i == 26 || i == 27) && ActivityRecreateHelper.dispatchMethod == null) {
                    activity.recreate();
                    return;
                }
                // Both instanceField and tokenField being null means the helper found neither
                // handle, so plain recreate() is used.
                if (ActivityRecreateHelper.instanceField == null && ActivityRecreateHelper.tokenField == null) {
                    activity.recreate();
                    return;
                }
                try {
                    // Reads two values from the activity by reflection; if either is null there is
                    // nothing to drive the manual path with, so it falls back.
                    Object obj = ActivityRecreateHelper.lifecycleObjField.get(activity);
                    if (obj == null) {
                        activity.recreate();
                        return;
                    }
                    Object obj2 = ActivityRecreateHelper.recordField.get(activity);
                    if (obj2 == null) {
                        activity.recreate();
                        return;
                    }
                    Application application = activity.getApplication();
                    // The callbacks are registered before recreation starts so they observe the
                    // lifecycle events the recreation produces.
                    RecreateLifecycleCallbacks recreateLifecycleCallbacks = new RecreateLifecycleCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(recreateLifecycleCallbacks);
                    // Posted to the main handler rather than run now, so it executes after this
                    // branch returns and the recreation has begun.
                    ActivityRecreateHelper.mainHandler.post(new TokenDispatchRunnable(recreateLifecycleCallbacks, 1, obj));
                    try {
                        // API 26 and 27 call the reflected dispatch method on the second value,
                        // passing the first value and fixed arguments in place of recreate().
                        // Older versions still call recreate(), but with the callbacks registered
                        // around it.
                        if (i == 26 || i == 27) {
                            ActivityRecreateHelper.dispatchMethod.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                        } else {
                            activity.recreate();
                        }
                    } finally {
                        // The finally block posts the follow-up TaskRunner with the application
                        // and callbacks even when the reflected call throws. The outer catch then
                        // also calls recreate().
                        ActivityRecreateHelper.mainHandler.post(new TaskRunner(application, 2, recreateLifecycleCallbacks));
                    }
                } catch (Throwable unused) {
                    activity.recreate();
                    return;
                }
                return;
            case 1:
                // Calls the carousel's refreshKeylineState by name through LibraryAccess, since it
                // is not reachable from this package.
                LibraryAccess.call((CarouselLayoutManager) this.target, "refreshKeylineState");
                return;
            case 2:
                ((ActivityMenuHelper) this.target).setMenuVisible(true);
                return;
            case 3:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 4:
                // The target is ComponentActivity's fully-drawn executor, which keeps its pending
                // action package-private; it is reached by name.
                Object pendingActionHolder = this.target;
                // A null pending action means nothing is queued, so nothing runs. After running it
                // the field is set to null so the same action cannot run a second time.
                Runnable runnable = (Runnable) LibraryAccess.get(pendingActionHolder, "mRunnable");
                if (runnable != null) {
                    runnable.run();
                    LibraryAccess.set(pendingActionHolder, "mRunnable", null);
                    return;
                }
                return;
            case 5:
                PendingTaskRunner.execute((PendingTaskRunner) this.target);
                return;
            case 6:
                ArrayList contactList = DialerActivity.contactSuggestions;
                DialerActivity dialerActivity = (DialerActivity) this.target;
                dialerActivity.getClass();
                try {
                    // Returns quietly when the dialer is closing or its permission views are
                    // missing, because the branch would otherwise touch views of a dead screen.
                    if (dialerActivity.isFinishing() || dialerActivity.isDestroyed() || dialerActivity.permissionBox == null || dialerActivity.permissionButton == null) {
                        return;
                    }
                    // A result other than 0 (PERMISSION_GRANTED) shows the permission box, whose
                    // button gets a SortClickListener of kind 3 bound to the dialer.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(dialerActivity, "android.permission.READ_CONTACTS") != 0) {
                        dialerActivity.permissionBox.setVisibility(0);
                        dialerActivity.permissionButton.setOnClickListener(new SortClickListener(3, dialerActivity));
                        return;
                    }
                    // With the permission granted the box is hidden (8 is GONE) and contacts are
                    // loaded by a LoaderTask on the shared thread-pool executor, off the main
                    // thread.
                    dialerActivity.permissionBox.setVisibility(8);
                    try {
                        new LoaderTask(0, dialerActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 7:
                int i2 = DragDropWidgetGrid.defaultSpan;
                DragDropWidgetGrid dragDropWidgetGrid = (DragDropWidgetGrid) this.target;
                // Integer division drops the remainder: a width of 1000 with 3 columns gives cells
                // of 333, leaving 1 pixel unused. Columns and rows must be nonzero, or the
                // division throws ArithmeticException.
                dragDropWidgetGrid.cellWidth = dragDropWidgetGrid.getWidth() / dragDropWidgetGrid.columns;
                dragDropWidgetGrid.cellHeight = dragDropWidgetGrid.getHeight() / dragDropWidgetGrid.rows;
                return;
            case 8:
                AutoCompleteHelper autoCompleteHelper = (AutoCompleteHelper) this.target;
                // Passes the current popup state to updatePopup and then stores it in
                // popupWasShowing, so later code can compare against the state from this run.
                boolean isPopupShowing = autoCompleteHelper.autoCompleteTextView.isPopupShowing();
                autoCompleteHelper.updatePopup(isPopupShowing);
                autoCompleteHelper.popupWasShowing = isPopupShowing;
                return;
            case 9:
                // Runs the Firebase Installations getId lambda by name through LibraryLambda, with
                // the target as its argument.
                LibraryLambda.call(FirebaseInstallations.class, "lambda$getId$1", this.target, new Class[0]);
                return;
            case 10:
                EmojiCompatLoader emojiCompatLoader = (EmojiCompatLoader) this.target;
                // The callback is checked under the lock, so a loader whose callback was already
                // cleared does no font work at all.
                synchronized (emojiCompatLoader.lock) {
                    if (emojiCompatLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo fetchFonts = emojiCompatLoader.fetchFonts();
                    int i3 = fetchFonts.getResultCode();
                    if (i3 == 2) {
                        synchronized (emojiCompatLoader.lock) {
                        }
                    }
                    // Any result code other than 0 (OK) is turned into an exception carrying that
                    // code. The catch below reports it to the callback as a failure.
                    if (i3 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i3 + ")");
                    }
                    MetadataRepo metadataHolder;
                    try {
                        // The trace sections are nested and each is closed in a finally block, so
                        // they stay balanced even when building the typeface or the metadata
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestHelper config = emojiCompatLoader.config;
                        Context context = emojiCompatLoader.context;
                        config.getClass();
                        Typeface buildTypeface = FontsContractCompat.buildTypeface(context, null, new FontsContractCompat.FontInfo[]{fetchFonts});
                        ByteBuffer loadBuffer = TypefaceCompatUtil.mmap(emojiCompatLoader.context, null, fetchFonts.getUri());
                        // The typeface and the memory-mapped font buffer are both required by
                        // MetadataRepo.create, so if either is null the branch throws and ends in
                        // the failure path.
                        if (loadBuffer == null || buildTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataHolder = MetadataRepo.create(buildTypeface, loadBuffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was loading; a cleared callback simply receives nothing.
                    synchronized (emojiCompatLoader.lock) {
                        EmojiLoadCallback initCallback = emojiCompatLoader.callback;
                        if (initCallback != null) {
                            initCallback.onSuccess(metadataHolder);
                        }
                    }
                    // finish() is called on both the success and the failure path, so the loader
                    // is always finished once it gets past the early callback check.
                    emojiCompatLoader.finish();
                } catch (Throwable th) {
                    synchronized (emojiCompatLoader.lock) {
                        EmojiLoadCallback initCallback2 = emojiCompatLoader.callback;
                        if (initCallback2 != null) {
                            initCallback2.onFailed(th);
                        }
                    }
                    emojiCompatLoader.finish();
                }
                return;
            case 11:
                JarvisHomeFragment jarvisHomeFragment = (JarvisHomeFragment) this.target;
                // Reapplies the home theme to the fragment's current root view.
                jarvisHomeFragment.applyHomeTheme(jarvisHomeFragment.getView());
                return;
            case 12:
                JarvisFragment jarvisFragment = (JarvisFragment) this.target;
                Toast.makeText(jarvisFragment.context, jarvisFragment.getString(R.string.failed_to_load_image), 0).show();
                return;
            case 13:
                JarvisVoiceAssist jarvisVoiceAssist = ((JarvisStartupRunnable) this.target).assistant;
                Context jarvisVoiceAssist2 = jarvisVoiceAssist.context;
                // The dialog is built only when a context exists, RECORD_AUDIO is not yet granted
                // (result other than 0), and the assistant activity is still alive.
                if (jarvisVoiceAssist2 == null || androidx.core.content.ContextCompat.checkSelfPermission(jarvisVoiceAssist2, "android.permission.RECORD_AUDIO") == 0 || jarvisVoiceAssist.isFinishing() || jarvisVoiceAssist.isDestroyed()) {
                    return;
                }
                androidx.appcompat.app.AppCompatDialog appDialog = new androidx.appcompat.app.AppCompatDialog(jarvisVoiceAssist);
                appDialog.setContentView(R.layout.jarvis_permission_dialog);
                TextView textView = (TextView) appDialog.findViewById(R.id.permission_text);
                TextView textView2 = (TextView) appDialog.findViewById(R.id.permission_text_long);
                TextView textView3 = (TextView) appDialog.findViewById(R.id.permission_button);
                // The button background is the app colour dimmed by a factor of 0.5 through
                // AppUtils.
                textView3.setBackgroundColor(AppUtils.getDimmedColor(jarvisVoiceAssist.context, 0.5f));
                Typeface typeface = jarvisVoiceAssist.typeface;
                // The custom typeface is applied only when one is loaded. The two explanatory
                // texts are null-checked because the layout may not contain them, while the button
                // is assumed present.
                if (typeface != null) {
                    textView3.setTypeface(typeface);
                    if (textView2 != null) {
                        textView2.setTypeface(jarvisVoiceAssist.typeface);
                    }
                    if (textView != null) {
                        textView.setTypeface(jarvisVoiceAssist.typeface);
                    }
                }
                // Not cancelable, so the back button and outside taps do not close it.
                appDialog.setCancelable(false);
                // One DialogActionListener of kind 10 is shared by all three text views, so a tap
                // on any of them takes the same action.
                DialogActionListener dialogClickListener = new DialogActionListener(jarvisVoiceAssist, 10, appDialog);
                if (textView != null) {
                    textView.setOnClickListener(dialogClickListener);
                }
                if (textView2 != null) {
                    textView2.setOnClickListener(dialogClickListener);
                }
                textView3.setOnClickListener(dialogClickListener);
                // The activity state is checked again just before show(), because showing a dialog
                // on a finishing or destroyed activity fails.
                if (jarvisVoiceAssist.isFinishing() || jarvisVoiceAssist.isDestroyed()) {
                    return;
                }
                appDialog.show();
                return;
            case 14:
                LiveWallpaperPreview liveWallpaperPreview = (LiveWallpaperPreview) this.target;
                // Acts only while an ad request is marked pending. Clearing the flag first means
                // repeated runs after the first one change nothing.
                if (liveWallpaperPreview.adRequested) {
                    liveWallpaperPreview.adRequested = false;
                    // Switches the UI to the retry state: the label is shown (0 is VISIBLE) with
                    // the retry text, and the loader is hidden (8 is GONE).
                    liveWallpaperPreview.watchAdLabel.setVisibility(0);
                    liveWallpaperPreview.loaderView.setVisibility(8);
                    liveWallpaperPreview.watchAdLabel.setText(R.string.tap_to_retry);
                    return;
                }
                return;
            case 15:
                // Kinds 15 to 17 run Lottie's internal lambdas by name through LibraryAccess:
                // parsing from a JsonReader, parsing from an InputStream, and notifying a task's
                // listeners.
                LibraryAccess.callStatic(LottieCompositionFactory.class, "lambda$fromJsonReader$10", (JsonReader) this.target);
                return;
            case 16:
                LibraryAccess.callStatic(LottieCompositionFactory.class, "lambda$fromJsonInputStream$4", (InputStream) this.target);
                return;
            case 17:
                LibraryAccess.call((LottieTask) this.target, "lambda$notifyListeners$0");
                return;
            case 18:
                ConstraintLayout constraintLayout = MainActivity.mainLayout;
                MainActivity premiumActivity = (MainActivity) this.target;
                premiumActivity.getClass();
                // A long toast (duration 1) confirming the premium features; nothing else is
                // changed here.
                Toast.makeText(premiumActivity, "Premium Features Unlocked!", 1).show();
                return;
            case 19:
                // The activity is reached through two nested holders and may be null, in which
                // case ads are not initialized.
                MainActivity mainActivity = ((ActivityStepRunnable) this.target).activity.activity;
                if (mainActivity != null) {
                    PurchaseListener purchaseListener = new PurchaseListener();
                    // Mobile Ads is initialized with a PurchaseListener as its completion
                    // listener.
                    MobileAds.initialize(mainActivity, purchaseListener);
                    return;
                }
                return;
            case 20:
                ((ServiceFragment) this.target).setVisible(true);
                return;
            case 21:
                // Kind 21 is the only branch that delegates to a helper method, launchBillingFlow
                // above.
                launchBillingFlow();
                return;
            case 22:
                ActivityLifecycleObserver activityLifecycleObserver = (ActivityLifecycleObserver) this.target;
                Strings.checkParameter(activityLifecycleObserver, "this$0");
                // Pause is dispatched only when no activity is resumed, and pauseRequested records
                // it. For example, with resumedCount 0 and startedCount 0, one run sends ON_PAUSE
                // and then ON_STOP.
                int i7 = activityLifecycleObserver.resumedCount;
                LifecycleRegistry lifecycleRegistry = activityLifecycleObserver.registry;
                if (i7 == 0) {
                    activityLifecycleObserver.pauseRequested = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Stop needs both zero started activities and a pause already sent (now or on an
                // earlier run), so the registry never gets ON_STOP without a preceding ON_PAUSE.
                if (activityLifecycleObserver.startedCount == 0 && activityLifecycleObserver.pauseRequested) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    activityLifecycleObserver.stopRequested = true;
                    return;
                }
                return;
            case 23:
                ((Refreshable) this.target).refresh();
                return;
            case 24:
                int i8 = SettingsPage.pageFlag;
                // Animates the ARGB colour from opaque white (-1) to opaque black (-16777216) over
                // 1.5 seconds. Each frame goes to a ColorAnimatorUpdate of kind 9 bound to the
                // target image view.
                ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), -1, -16777216);
                ofObject.setDuration(1500L);
                ofObject.addUpdateListener(new ColorAnimatorUpdate(9, (ImageView) this.target));
                ofObject.start();
                return;
            case 25:
                SideSheetHolder sideSheetHolder = (SideSheetHolder) this.target;
                // The dragging flag is cleared first, since this step runs only after a drag has
                // been released.
                sideSheetHolder.isDragging = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHolder.sheet;
                ViewDragHelper sideSheetDragHelper = (ViewDragHelper) LibraryAccess.get(sideSheetBehavior, "viewDragHelper");
                // While the drag helper reports the sheet still moving, settleView is called again
                // with the same view to continue the motion. A missing helper counts as already
                // settled.
                if (sideSheetDragHelper == null || !sideSheetDragHelper.continueSettling(true)) {
                    // Once movement stops, a state still at 2 (settling) is handed to the
                    // behaviour's internal state setter, reached by name, together with the
                    // holder's view.
                    if (sideSheetBehavior.getState() == 2) {
                        LibraryAccess.call(sideSheetBehavior, "setStateInternal", sideSheetHolder.view);
                        return;
                    }
                    return;
                }
                sideSheetHolder.settleView(sideSheetHolder.view);
                return;
            case 26:
                ((StaticWallpaperFragment) ((AsyncJob2) this.target).target).containerBox.setVisibility(4);
                return;
            case 27:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            default:
                TimeWeatherFragment timeWeatherFragment = (TimeWeatherFragment) ((ClockTask) this.target).fragment;
                timeWeatherFragment.getClass();
                Calendar calendar = Calendar.getInstance();
                // The date shows a two-digit day, the full month name in the default locale, and a
                // two-digit year, upper-cased.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yy", Locale.getDefault());
                timeWeatherFragment.dateText.setText(simpleDateFormat.format(calendar.getTime()).toUpperCase());
                boolean isTime12Hour = AppUtils.isTime12Hour(timeWeatherFragment.context);
                float f = 0.0f;
                // In 12-hour mode the time uses hh:mm and the AM/PM marker is shown separately. In
                // 24-hour mode HH:mm is used and the marker is hidden (8 is GONE).
                if (isTime12Hour) {
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm", Locale.getDefault());
                    timeWeatherFragment.digitalTimeText.setText(simpleDateFormat2.format(calendar.getTime()));
                    timeWeatherFragment.amPmText.setVisibility(0);
                    timeWeatherFragment.amPmText.setText(new SimpleDateFormat("a", Locale.getDefault()).format(calendar.getTime()));
                } else {
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    timeWeatherFragment.digitalTimeText.setText(simpleDateFormat3.format(calendar.getTime()));
                    timeWeatherFragment.amPmText.setVisibility(8);
                }
                // Field 13 is Calendar.SECOND, and each second is 6 degrees of the 360-degree
                // dial, so 15 seconds rotates the hand 90 degrees and 0 seconds leaves it at 0.
                if (calendar.get(13) != 0) {
                    f = calendar.get(13) * 6.0f;
                }
                timeWeatherFragment.secondHand.setRotation(f);
                return;
        }
    }
}
