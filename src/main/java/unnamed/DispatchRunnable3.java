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
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A single Runnable that runs one of many actions, chosen by kind. target must be the type the
 * matching case casts to, or a ClassCastException follows. Any kind above 27 runs the clock
 * update.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void launchBillingFlow() {
        NewBillingPage newBillingPage = (NewBillingPage) this.target;
        // The fade-in starts before any check, so the content becomes visible even on the early
        // returns.
        newBillingPage.contentView.animate().alpha(1.0f).setDuration(300L);
        // An empty or missing product list closes the purchase. An unready client only shows a
        // toast and leaves the page open.
        if (newBillingPage.productList == null || newBillingPage.productList.isEmpty()) {
            Toast.makeText(newBillingPage.context, R.string.billing_failed, 0).show();
            newBillingPage.finishPurchase();
            return;
        }
        ProductInfo productInfo = (ProductInfo) newBillingPage.productList.get(0);
        BillingManager billingManager = BillingManager.getInstance(newBillingPage.context);
        PlayBillingConnection billingClient = (PlayBillingConnection) billingManager.client;
        if (billingClient == null || !billingClient.isReady()) {
            Toast.makeText(newBillingPage, "Billing service unavailable", 0).show();
            return;
        }
        AnimationHelper animationHelper = new AnimationHelper(6, false);
        animationHelper.productInfo = productInfo;
        if (productInfo.getOffer() != null) {
            productInfo.getOffer().getClass();
            String str = productInfo.getOffer().offerToken;
            if (str != null) {
                animationHelper.offerToken = str;
            }
        }
        ProductInfo paramsProduct = (ProductInfo) animationHelper.productInfo;
        if (paramsProduct == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        // Subscriptions, meaning products with subscriptionOffers, need an offer token. The token
        // is copied above only when it is non-null, so a missing token throws here.
        if (paramsProduct.subscriptionOffers != null && (String) animationHelper.offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        boolean z = true;
        ClientKey clientKey = new ClientKey(animationHelper);
        int i = BillingConstants.mode;
        ArrayList arrayList = new ArrayList(new ProductDetailsParamsList(clientKey));
        boolean hasProducts = true ^ arrayList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        ClientKey clientKey2 = (ClientKey) arrayList.get(0);
        int i2 = 0;
        while (i2 < arrayList.size()) {
            ClientKey clientKey3 = (ClientKey) arrayList.get(i2);
            if (clientKey3 == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i2 != 0) {
                ProductInfo productInfo2 = clientKey3.key;
                // Every product must share the first product's type. play_pass_subs is the one
                // type allowed to differ.
                if (!productInfo2.productType.equals(clientKey2.key.productType) && !productInfo2.productType.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            i2++;
        }
        String optString = clientKey2.key.jsonData.optString("packageName");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ClientKey clientKey4 = (ClientKey) it.next();
            // The package name check is skipped when either product is play_pass_subs. optString
            // returns "" for a missing key, so two products that both lack a packageName count as
            // equal.
            if (!clientKey2.key.productType.equals("play_pass_subs") && !clientKey4.key.productType.equals("play_pass_subs") && !optString.equals(clientKey4.key.jsonData.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        AdSdk adSdk = new AdSdk();
        // This is true only when the first product's JSON has a non-empty packageName. That alone
        // is enough to require extra-params support at the check on extra params below.
        adSdk.packageNameSet = hasProducts && !((ClientKey) arrayList.get(0)).key.jsonData.optString("packageName").isEmpty();
        adSdk.accountId = null;
        adSdk.obfuscatedProfileId = null;
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            z = false;
        }
        if (z && !TextUtils.isEmpty(null)) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        Flag flag = new Flag('\0', 1);
        flag.purchaseToken = null;
        flag.prorationMode = 0;
        flag.externalTransactionId = null;
        adSdk.updateParams = flag;
        adSdk.extras = new ArrayList();
        adSdk.offerPersonalized = false;
        adSdk.productList = FrozenList.copyOf(arrayList);
        PlayBillingConnection billingClientImpl = (PlayBillingConnection) billingManager.client;
        // With no listener, nothing could receive a result, so this is only logged and
        // reportResult is not called.
        if (billingClientImpl.callbackHolder == null || ((BillingCallbacks) billingClientImpl.callbackHolder.callbacks) == null) {
            billingClientImpl.logEvent(BillingEventFactory.create(12, 2, BillingOutcomes.NO_LISTENER));
            return;
        }
        if (!billingClientImpl.isReady()) {
            BillingOutcome billingResult = BillingOutcomes.ERROR;
            billingClientImpl.logEvent(BillingEventFactory.create(2, 2, billingResult));
            billingClientImpl.reportResult(billingResult);
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList2.addAll((ArrayList) adSdk.extras);
        FrozenList immutableList = (FrozenList) adSdk.productList;
        Iterator extrasIterator = arrayList2.iterator();
        TypeChecks.check(extrasIterator.hasNext() ? extrasIterator.next() : null);
        Iterator productIterator = immutableList.iterator();
        ClientKey clientKey5 = (ClientKey) (productIterator.hasNext() ? productIterator.next() : null);
        ProductInfo productInfo3 = clientKey5.key;
        String str2 = productInfo3.productId;
        String str3 = productInfo3.productType;
        if (str3.equals("subs") && !billingClientImpl.subscriptionsSupported) {
            BillingLogger.error("BillingClient", "Current client doesn't support subscriptions.");
            BillingOutcome billingResult2 = BillingOutcomes.SUBSCRIPTIONS_NOT_SUPPORTED;
            billingClientImpl.logEvent(BillingEventFactory.create(9, 2, billingResult2));
            billingClientImpl.reportResult(billingResult2);
            return;
        }
        // Any non-default extra parameter needs a client that supports extra params. Otherwise the
        // flow ends with EXTRA_PARAMS_NOT_SUPPORTED.
        if ((((String) adSdk.accountId) != null || ((String) adSdk.obfuscatedProfileId) != null || ((Flag) adSdk.updateParams).externalTransactionId != null || ((Flag) adSdk.updateParams).prorationMode != 0 || adSdk.packageNameSet || adSdk.offerPersonalized) && !billingClientImpl.extraParamsSupported) {
            BillingLogger.error("BillingClient", "Current client doesn't support extra params for buy intent.");
            BillingOutcome billingResult3 = BillingOutcomes.EXTRA_PARAMS_NOT_SUPPORTED;
            billingClientImpl.logEvent(BillingEventFactory.create(18, 2, billingResult3));
            billingClientImpl.reportResult(billingResult3);
            return;
        }
        if (arrayList2.size() > 1 && !billingClientImpl.multiItemSupported) {
            BillingLogger.error("BillingClient", "Current client doesn't support multi-item purchases.");
            BillingOutcome billingResult4 = BillingOutcomes.MULTI_ITEM_NOT_SUPPORTED;
            billingClientImpl.logEvent(BillingEventFactory.create(19, 2, billingResult4));
            billingClientImpl.reportResult(billingResult4);
            return;
        }
        if (!immutableList.isEmpty() && !billingClientImpl.productDetailsSupported) {
            BillingLogger.error("BillingClient", "Current client doesn't support purchases with ProductDetails.");
            BillingOutcome billingResult5 = BillingOutcomes.PRODUCT_DETAILS_NOT_SUPPORTED;
            billingClientImpl.logEvent(BillingEventFactory.create(20, 2, billingResult5));
            billingClientImpl.reportResult(billingResult5);
            return;
        }
        int i3 = 80;
        Future future = null;
        if (billingClientImpl.extraParamsSupported) {
            boolean z2 = billingClientImpl.enablePendingPurchases;
            billingClientImpl.tracker.getClass();
            billingClientImpl.tracker.getClass();
            boolean z3 = billingClientImpl.alternativeBillingEnabled;
            String str4 = billingClientImpl.playBillingVersion;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", str4);
            if (((Flag) adSdk.updateParams).prorationMode != 0) {
                bundle.putInt("prorationMode", ((Flag) adSdk.updateParams).prorationMode);
            }
            if (!TextUtils.isEmpty((String) adSdk.accountId)) {
                bundle.putString("accountId", (String) adSdk.accountId);
            }
            if (!TextUtils.isEmpty((String) adSdk.obfuscatedProfileId)) {
                bundle.putString("obfuscatedProfileId", (String) adSdk.obfuscatedProfileId);
            }
            if (adSdk.offerPersonalized) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
            }
            if (!TextUtils.isEmpty((String) ((Flag) adSdk.updateParams).purchaseToken)) {
                bundle.putString("oldSkuPurchaseToken", (String) ((Flag) adSdk.updateParams).purchaseToken);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty((String) ((Flag) adSdk.updateParams).externalTransactionId)) {
                bundle.putString("originalExternalTransactionId", (String) ((Flag) adSdk.updateParams).externalTransactionId);
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null);
            }
            if (z2) {
                bundle.putBoolean("enablePendingPurchases", true);
            }
            if (z3) {
                bundle.putBoolean("enableAlternativeBilling", true);
            }
            // Extras were set to a fresh empty list above, and nothing adds to it in this method.
            // So here the else branch is the one that builds the bundle, from the ProductDetails
            // params.
            if (!arrayList2.isEmpty()) {
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    TypeChecks.check(it2.next());
                    throw null;
                }
                if (!arrayList5.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", arrayList5);
                }
                if (arrayList2.size() > 1) {
                    ArrayList arrayList8 = new ArrayList(arrayList2.size() - 1);
                    ArrayList arrayList9 = new ArrayList(arrayList2.size() - 1);
                    for (int i4 = 1; i4 < arrayList2.size(); i4++) {
                        TypeChecks.check(arrayList2.get(i4));
                        throw null;
                    }
                    bundle.putStringArrayList("additionalSkus", arrayList8);
                    bundle.putStringArrayList("additionalSkuTypes", arrayList9);
                }
            } else {
                // Capacity is size minus one because the first product is the primary item and
                // only later ones become additional SKUs. The earlier non-empty check keeps this
                // at 0 or more. For example, one product gives capacity 0.
                ArrayList arrayList10 = new ArrayList(immutableList.size() - 1);
                ArrayList arrayList11 = new ArrayList(immutableList.size() - 1);
                ArrayList arrayList12 = new ArrayList();
                ArrayList arrayList13 = new ArrayList();
                ArrayList arrayList14 = new ArrayList();
                for (int i5 = 0; i5 < immutableList.size(); i5++) {
                    ClientKey clientKey6 = (ClientKey) immutableList.get(i5);
                    ProductInfo productInfo4 = clientKey6.key;
                    if (!productInfo4.skuDetailsToken.isEmpty()) {
                        arrayList12.add(productInfo4.skuDetailsToken);
                    }
                    // A tag is added for every product, even an empty one, so the list index
                    // matches product order.
                    arrayList13.add(clientKey6.tag);
                    if (!TextUtils.isEmpty(productInfo4.serializedDocId)) {
                        arrayList14.add(productInfo4.serializedDocId);
                    }
                    // With three products, additionalSkus gets the ids of products 2 and 3, and
                    // additionalSkuTypes gets their types in the same order.
                    if (i5 > 0) {
                        arrayList10.add(((ClientKey) immutableList.get(i5)).key.productId);
                        arrayList11.add(((ClientKey) immutableList.get(i5)).key.productType);
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList13);
                if (!arrayList12.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", arrayList12);
                }
                if (!arrayList14.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList14);
                }
                if (!arrayList10.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", arrayList10);
                    bundle.putStringArrayList("additionalSkuTypes", arrayList11);
                }
            }
            // The else branch always puts this key. On that path the purchase stops with
            // SKU_OFFER_NOT_SUPPORTED unless offer ids are supported.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.offerIdSupported) {
                BillingOutcome billingResult6 = BillingOutcomes.SKU_OFFER_NOT_SUPPORTED;
                billingClientImpl.logEvent(BillingEventFactory.create(21, 2, billingResult6));
                billingClientImpl.reportResult(billingResult6);
                return;
            }
            boolean isEmpty2 = TextUtils.isEmpty(clientKey5.key.jsonData.optString("packageName"));
            boolean z4 = !isEmpty2;
            if (z4) {
                bundle.putString("skuPackageName", clientKey5.key.jsonData.optString("packageName"));
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null);
            }
            // The proxy package comes from the intent that launched the page. An uninstalled proxy
            // package is recorded as "package not found" instead of stopping the flow.
            Intent intent = newBillingPage.getIntent();
            if (intent == null) {
                BillingLogger.error("BillingClient", "Activity's intent is null.");
            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                bundle.putString("proxyPackage", stringExtra);
                try {
                    bundle.putString("proxyPackageVersion", billingClientImpl.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                } catch (PackageManager.NameNotFoundException unused) {
                    bundle.putString("proxyPackageVersion", "package not found");
                }
            }
            // Picks the request type for BillingRequestTask. It is 17 when ProductDetails are
            // supported and the list is non-empty, and 15 when package names are supported and the
            // first product has one. Otherwise it is 9 or 6, depending on pending purchases.
            if (billingClientImpl.productDetailsSupported && !immutableList.isEmpty()) {
                i3 = 17;
            } else if (!billingClientImpl.packageNameSupported || !z4) {
                i3 = billingClientImpl.enablePendingPurchases ? 9 : 6;
            } else {
                i3 = 15;
            }
            // The same 5000 ms limit is passed to submitTask here and used again when waiting on
            // the future.
            future = billingClientImpl.submitTask(new BillingRequestTask(billingClientImpl, i3, str2, str3, adSdk, bundle), 5000L, null, billingClientImpl.handler);
            i3 = 78;
        } else {
            // Clients without extra-params support use the legacy buy-intent task, and no bundle
            // is built.
            future = billingClientImpl.submitTask(new LegacyBuyIntentTask(billingClientImpl, str2, str3, 10), 5000L, null, billingClientImpl.handler);
            i3 = 80;
        }
        try {
            // If no task was submitted, the flow is reported as ERROR with event code 25.
            if (future == null) {
                BillingOutcome billingResult7 = BillingOutcomes.ERROR;
                billingClientImpl.logEvent(BillingEventFactory.create(25, 2, billingResult7));
                billingClientImpl.reportResult(billingResult7);
                return;
            }
            // Blocks the calling thread for up to 5000 ms. A timeout or a cancelled task lands in
            // the first catch and is reported as SERVICE_TIMEOUT.
            Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
            int responseCode = BillingLogger.getResponseCode("BillingClient", bundle2);
            String debugMessage = BillingLogger.getDebugMessage("BillingClient", bundle2);
            // Response code 0 means success. Any other code is mapped to a BillingOutcome and
            // reported.
            if (responseCode != 0) {
                BillingLogger.error("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                BillingOutcome fromResponse = BillingOutcomes.fromResponse(responseCode, debugMessage);
                if (bundle2 != null) {
                    i3 = 23;
                }
                billingClientImpl.logEvent(BillingEventFactory.create(i3, 2, fromResponse));
                billingClientImpl.reportResult(fromResponse);
                return;
            }
            // On success, the PendingIntent from the response is handed to ProxyBillingActivity,
            // which starts the purchase screen.
            Intent intent2 = new Intent(newBillingPage, (Class<?>) ProxyBillingActivity.class);
            intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
            newBillingPage.startActivity(intent2);
            BillingOutcome okResult = BillingOutcomes.OK;
        } catch (TimeoutException | CancellationException e) {
            BillingLogger.error("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
            BillingOutcome billingResult8 = BillingOutcomes.SERVICE_TIMEOUT;
            billingClientImpl.logEvent(BillingEventFactory.create(4, 2, billingResult8));
            billingClientImpl.reportResult(billingResult8);
        } catch (Exception e2) {
            BillingLogger.error("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
            BillingOutcome billingResult9 = BillingOutcomes.ERROR;
            billingClientImpl.logEvent(BillingEventFactory.create(5, 2, billingResult9));
            billingClientImpl.reportResult(billingResult9);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                int i = Build.VERSION.SDK_INT;
                Class threadClass = ActivityRecreateHelper.activityThreadClass;
                // API 28 and up always uses plain recreate(). API 26 and 27 need the reflected
                // dispatch method. Other levels need at least one of the reflected fields, or they
                // fall back to recreate().
                if (i >= 28) {
                    activity.recreate();
                    return;
                }
                if ((i == 26 || i == 27) && ActivityRecreateHelper.dispatchMethod == null) {
                    activity.recreate();
                    return;
                }
                if (ActivityRecreateHelper.instanceField == null && ActivityRecreateHelper.tokenField == null) {
                    activity.recreate();
                    return;
                }
                try {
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
                    // The lifecycle callbacks are registered before the dispatch and the token
                    // runnable are posted, so they are in place before the relaunch happens.
                    RecreateLifecycleCallbacks recreateLifecycleCallbacks = new RecreateLifecycleCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(recreateLifecycleCallbacks);
                    ActivityRecreateHelper.mainHandler.post(new TokenDispatchRunnable(recreateLifecycleCallbacks, 1, obj));
                    try {
                        if (i == 26 || i == 27) {
                            // The argument list must match the reflected method's nine-parameter
                            // signature exactly, or invoke throws. Any throw falls back to
                            // recreate().
                            ActivityRecreateHelper.dispatchMethod.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                        } else {
                            activity.recreate();
                        }
                    } finally {
                        // This sits in finally so the follow-up runnable is posted with the same
                        // callbacks object even when the invoke throws.
                        ActivityRecreateHelper.mainHandler.post(new AppDispatchRunnable(application, 2, recreateLifecycleCallbacks));
                    }
                } catch (Throwable unused) {
                    activity.recreate();
                    return;
                }
                return;
            case 1:
                ((CarouselLayoutManager) this.target).b1();
                return;
            case 2:
                ((ActivityMenuHelper) this.target).setMenuVisible(true);
                return;
            case 3:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 4:
                androidx.activity.a pendingActionHolder = (androidx.activity.a) this.target;
                Runnable runnable = pendingActionHolder.b;
                if (runnable != null) {
                    runnable.run();
                    // The pending action is cleared only after it returns. If it throws, it stays
                    // set.
                    pendingActionHolder.b = null;
                    return;
                }
                return;
            case 5:
                PendingTaskRunner.execute((PendingTaskRunner) this.target);
                return;
            case 6:
                ArrayList contactList = DialerActivity.contactList;
                DialerActivity dialerActivity = (DialerActivity) this.target;
                dialerActivity.getClass();
                try {
                    // Does nothing once the activity is ending or its permission views are
                    // missing. Errors are printed and swallowed.
                    if (dialerActivity.isFinishing() || dialerActivity.isDestroyed() || dialerActivity.permissionBox == null || dialerActivity.permissionButton == null) {
                        return;
                    }
                    // A non-zero result means READ_CONTACTS is not granted. The prompt box is then
                    // shown instead of loading contacts.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(dialerActivity, "android.permission.READ_CONTACTS") != 0) {
                        dialerActivity.permissionBox.setVisibility(0);
                        dialerActivity.permissionButton.setOnClickListener(new SortClickListener(3, dialerActivity));
                        return;
                    }
                    dialerActivity.permissionBox.setVisibility(8);
                    try {
                        // Contacts load on the shared thread pool so the UI thread is not blocked.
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
                // Integer division drops the remainder. For example, width 1080 over 4 columns
                // gives 270. columns and rows must be non-zero.
                dragDropWidgetGrid.cellWidth = dragDropWidgetGrid.getWidth() / dragDropWidgetGrid.columns;
                dragDropWidgetGrid.cellHeight = dragDropWidgetGrid.getHeight() / dragDropWidgetGrid.rows;
                return;
            case 8:
                AutoCompleteHelper autoCompleteHelper = (AutoCompleteHelper) this.target;
                // The popup state is read once, so updatePopup and the stored flag see the same
                // value.
                boolean isPopupShowing = autoCompleteHelper.textView.isPopupShowing();
                autoCompleteHelper.updatePopup(isPopupShowing);
                autoCompleteHelper.popupWasShowing = isPopupShowing;
                return;
            case 9:
                LibraryLambda.call(FirebaseInstallations.class, "lambda$getId$1", this.target, new Class[0]);
                return;
            case 10:
                EmojiCompatLoader emojiCompatLoader = (EmojiCompatLoader) this.target;
                // The callback is checked under the lock. If loading was cancelled, the work is
                // skipped entirely.
                synchronized (emojiCompatLoader.lock) {
                    if (emojiCompatLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontFetchResult fetchFonts = emojiCompatLoader.fetchFonts();
                    int i3 = fetchFonts.statusCode;
                    if (i3 == 2) {
                        synchronized (emojiCompatLoader.lock) {
                        }
                    }
                    // Any non-zero status, including 2, throws. The catch below then routes it to
                    // onFailed.
                    if (i3 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i3 + ")");
                    }
                    EmojiMetadataHolder metadataHolder;
                    try {
                        int i4 = TraceConfig.mode;
                        // Two nested trace sections are opened. Each finally closes one, so begin
                        // and end stay balanced even if loading throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestHelper config = emojiCompatLoader.config;
                        Context context = emojiCompatLoader.context;
                        config.getClass();
                        Typeface buildTypeface = FontProviderHelper.helper.buildTypeface(context, new FontFetchResult[]{fetchFonts}, 0);
                        MappedByteBuffer loadBuffer = FontFileLoader.loadBuffer(emojiCompatLoader.context, fetchFonts.uri);
                        if (loadBuffer == null || buildTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataHolder = new EmojiMetadataHolder(buildTypeface, EmojiMetadataReader.read(loadBuffer));
                        } finally {
                            int i5 = TraceConfig.mode;
                            Trace.endSection();
                        }
                    } finally {
                        int i6 = TraceConfig.mode;
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while fonts loaded. finish() runs on both the success path and the failure
                    // path.
                    synchronized (emojiCompatLoader.lock) {
                        EmojiLoadCallback initCallback = emojiCompatLoader.callback;
                        if (initCallback != null) {
                            initCallback.onSuccess(metadataHolder);
                        }
                    }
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
                jarvisHomeFragment.applyHomeTheme(jarvisHomeFragment.getView());
                return;
            case 12:
                JarvisFragment jarvisFragment = (JarvisFragment) this.target;
                Toast.makeText(jarvisFragment.context, jarvisFragment.getString(R.string.failed_to_load_image), 0).show();
                return;
            case 13:
                JarvisVoiceAssist jarvisVoiceAssist = ((JarvisStartupRunnable) this.target).assistant;
                Context jarvisVoiceAssist2 = jarvisVoiceAssist.context;
                // The dialog is shown only when RECORD_AUDIO is missing, a context exists, and the
                // activity is still alive.
                if (jarvisVoiceAssist2 == null || androidx.core.content.ContextCompat.checkSelfPermission(jarvisVoiceAssist2, "android.permission.RECORD_AUDIO") == 0 || jarvisVoiceAssist.isFinishing() || jarvisVoiceAssist.isDestroyed()) {
                    return;
                }
                androidx.appcompat.app.AppCompatDialog appDialog = new androidx.appcompat.app.AppCompatDialog(jarvisVoiceAssist);
                appDialog.setContentView(R.layout.jarvis_permission_dialog);
                TextView textView = (TextView) appDialog.findViewById(R.id.permission_text);
                TextView textView2 = (TextView) appDialog.findViewById(R.id.permission_text_long);
                TextView textView3 = (TextView) appDialog.findViewById(R.id.permission_button);
                textView3.setBackgroundColor(AppUtils.getDimmedColor(jarvisVoiceAssist.context, 0.5f));
                Typeface typeface = jarvisVoiceAssist.typeface;
                if (typeface != null) {
                    textView3.setTypeface(typeface);
                    if (textView2 != null) {
                        textView2.setTypeface(jarvisVoiceAssist.typeface);
                    }
                    if (textView != null) {
                        textView.setTypeface(jarvisVoiceAssist.typeface);
                    }
                }
                appDialog.setCancelable(false);
                // All three views share one listener, so a tap on any of them does the same thing.
                // The dialog cannot be cancelled, so one of these taps is the only way out.
                DialogClickListener dialogClickListener = new DialogClickListener(jarvisVoiceAssist, 10, appDialog);
                if (textView != null) {
                    textView.setOnClickListener(dialogClickListener);
                }
                if (textView2 != null) {
                    textView2.setOnClickListener(dialogClickListener);
                }
                textView3.setOnClickListener(dialogClickListener);
                // Checked again right before show(), because showing a dialog for an activity that
                // is ending can fail.
                if (jarvisVoiceAssist.isFinishing() || jarvisVoiceAssist.isDestroyed()) {
                    return;
                }
                appDialog.show();
                return;
            case 14:
                LiveWallpaperPreview liveWallpaperPreview = (LiveWallpaperPreview) this.target;
                // The view is reset only while an ad request is pending. The flag is cleared so a
                // second run changes nothing.
                if (liveWallpaperPreview.adRequested) {
                    liveWallpaperPreview.adRequested = false;
                    liveWallpaperPreview.watchAdLabel.setVisibility(0);
                    liveWallpaperPreview.loaderView.setVisibility(8);
                    liveWallpaperPreview.watchAdLabel.setText(R.string.tap_to_retry);
                    return;
                }
                return;
            case 15:
                LottieCompositionFactory.j((JsonReader) this.target);
                return;
            case 16:
                LottieCompositionFactory.i((InputStream) this.target);
                return;
            case 17:
                LottieTask.a((LottieTask) this.target);
                return;
            case 18:
                ConstraintLayout constraintLayout = MainActivity.mainLayout;
                MainActivity premiumActivity = (MainActivity) this.target;
                premiumActivity.getClass();
                Toast.makeText(premiumActivity, "Premium Features Unlocked!", 1).show();
                return;
            case 19:
                MainActivity mainActivity = ((ActivityStepRunnable) this.target).activity.activity;
                if (mainActivity != null) {
                    PurchaseListener purchaseListener = new PurchaseListener();
                    AdSdk.getInstance().addListener(mainActivity, purchaseListener);
                    return;
                }
                return;
            case 20:
                ((ServiceFragment) this.target).setVisible(true);
                return;
            case 21:
                launchBillingFlow();
                return;
            case 22:
                ActivityLifecycleObserver activityLifecycleObserver = (ActivityLifecycleObserver) this.target;
                Strings.checkNotNullParameter(activityLifecycleObserver, "this$0");
                int i7 = activityLifecycleObserver.resumedCount;
                androidx.lifecycle.a lifecycleRegistry = activityLifecycleObserver.registry;
                // Pause is dispatched once nothing is resumed. Stop follows only when nothing is
                // started and pause was already dispatched, which keeps the ON_PAUSE then ON_STOP
                // order.
                if (i7 == 0) {
                    activityLifecycleObserver.pauseRequested = true;
                    lifecycleRegistry.e(PlacementKey.ON_PAUSE);
                }
                if (activityLifecycleObserver.startedCount == 0 && activityLifecycleObserver.pauseRequested) {
                    lifecycleRegistry.e(PlacementKey.ON_STOP);
                    activityLifecycleObserver.stopRequested = true;
                    return;
                }
                return;
            case 23:
                ((ControllerFragment) this.target).refresh();
                return;
            case 24:
                int i8 = SettingsPage.pageFlag;
                // -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black (0xFF000000).
                // ArgbEvaluator blends between them over 1500 ms.
                ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), -1, -16777216);
                ofObject.setDuration(1500L);
                ofObject.addUpdateListener(new ColorAnimatorUpdate(9, (ImageView) this.target));
                ofObject.start();
                return;
            case 25:
                SideSheetHolder sideSheetHolder = (SideSheetHolder) this.target;
                // The drag flag is cleared before deciding whether to settle the view.
                sideSheetHolder.isDragging = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHolder.sheet;
                SideSheetDragHelper sideSheetDragHelper = sideSheetBehavior.w;
                if (sideSheetDragHelper == null || !sideSheetDragHelper.isDragActive()) {
                    if (sideSheetBehavior.v == 2) {
                        sideSheetBehavior.x(sideSheetHolder.view);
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
                ((TextInputLayout) this.target).d.requestLayout();
                return;
            default:
                TimeWeatherFragment timeWeatherFragment = (TimeWeatherFragment) ((ClockTask) this.target).fragment;
                timeWeatherFragment.getClass();
                Calendar calendar = Calendar.getInstance();
                // The month name follows the default locale, and the string is upper-cased, for
                // example "05 MARCH 24".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yy", Locale.getDefault());
                timeWeatherFragment.dateText.setText(simpleDateFormat.format(calendar.getTime()).toUpperCase());
                boolean isTime12Hour = AppUtils.isTime12Hour(timeWeatherFragment.context);
                float f = 0.0f;
                // In 12-hour mode the time shows hh:mm with a visible AM/PM label. 24-hour mode
                // hides the label as GONE (8).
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
                // Calendar field 13 is SECOND, and each second turns the hand 6 degrees, so 60
                // seconds make a full 360. For example, 15 s gives 90 degrees and 45 s gives 270.
                // Second 0 leaves the rotation at 0.
                if (calendar.get(13) != 0) {
                    f = calendar.get(13) * 6.0f;
                }
                timeWeatherFragment.secondHand.setRotation(f);
                return;
        }
    }
}
