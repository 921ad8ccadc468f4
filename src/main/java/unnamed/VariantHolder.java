/*
 * One class implements many unrelated callbacks and adapters. The int type fixed at construction
 * decides the role, and value holds the single object that role works on, cast back on each call.
 * Some constructors set their own type (13 protobuf writer, 15 ContentInfo wrapper, 17 EditText
 * helper, 22 gesture detector, 24 view-model initializers, 25 rewindable stream), while others
 * take the type from the caller. Most methods serve one role and cast value unchecked, so calling
 * them on another kind throws ClassCastException. Methods shared by several roles, such as
 * onCloseMenu, onOpenSubMenu, onApplyWindowInsets and toString, switch on type.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.util.Preconditions;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.settings.LiveWallpaperActivity;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation of several small callbacks; {@code type} selects which role an instance plays
 * and {@code value} holds the object that role works on.
 */
public final class VariantHolder implements MenuPresenter.Callback, OnApplyWindowInsetsListener, ContentInfoWrapper, ActivityResultHandler, LoaderFactory, FetcherFactory, ViewModelFactory, ValueProvider, CollapsedSize, BillingSetupListener, StreamRewinder, SuccessListener, ColorPickerClickListener, com.android.volley.Response.Listener, SetupFinishedListener, github.chenupt.dragtoplayout.DragTopLayout.PanelListener, OnSuccessListener {
    /**
     * Created lazily by getInstance with type 0, which leaves value null.
     */
    public static VariantHolder instance;
    public static final Options defaultValue = new Options(0, false, false, 0, 0);
    /**
     * Fallback used by the type 1 constructor when looking up the descriptor factory fails.
     */
    public static final BuiltInInfoFactory defaultFactory = new BuiltInInfoFactory(1);
    /**
     * Second source, after BuiltInInfoFactory.shared, for the type 2 composite provider.
     */
    public static final BuiltInInfoFactory schemaFactory = new BuiltInInfoFactory(29);
    /**
     * Fixed at construction. Methods that switch on it take their default branch for any type they
     * do not list.
     */
    public final int type;
    /**
     * The role's target object. Its runtime class must match what that role's methods cast it to.
     */
    public Object value;

    public VariantHolder(int type) {
        this.type = type;
        // Types 1, 2, 4 and 11 build their own value; any other type leaves value null.
        switch (type) {
            case 1: {
                // Prefer the descriptor-based factory when it is on the classpath.
                MessageInfoProvider factory;
                try {
                    factory = (MessageInfoProvider) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    // Any exception during the reflective lookup, not just a missing class,
                    // selects this fallback.
                    factory = VariantHolder.defaultFactory;
                }
                MessageInfoProvider[] providers = {BuiltInInfoFactory.shared, factory};
                CompositeInfoProvider composite = new CompositeInfoProvider();
                composite.providers = providers;
                this.value = composite;
                return;
            }
            case 2: {
                MessageInfoProvider[] sources = {BuiltInInfoFactory.shared, VariantHolder.schemaFactory};
                CompositeInfoProvider composite = new CompositeInfoProvider(9, sources);
                this.value = composite;
                return;
            }
            case 4: {
                AdRequestBuilder builder = new AdRequestBuilder();
                this.value = builder;
                // removeAdMobEmulatorAds may later remove this empty-string device id again.
                builder.deviceIds.add("");
                return;
            }
            case 11: {
                // Starts empty and is filled by recycle.
                this.value = new ArrayDeque<>(0);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Generic form: the caller picks the type and must pass a value of the class that role casts
     * to.
     */
    public VariantHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Links both ways: output.writer points back to this holder, and writeGroup writes nested
     * fields through that link.
     */
    public VariantHolder(CodedOutput output) {
        this.type = 13;
        Strings.checkNotNull(output, "output");
        this.value = output;
        output.writer = this;
    }

    public VariantHolder(Context context, GestureHandler handler) {
        this.type = 22;
        // A null Handler makes GestureDetector use the looper of the thread that builds it.
        this.value = new GestureDetector(context, handler, null);
    }

    public VariantHolder(ContentInfo info) {
        this.type = 15;
        Objects.requireNonNull(info);
        this.value = info;
    }

    public VariantHolder(EditText text) {
        this.type = 17;
        // Throws for a null EditText before the helper is created.
        Preconditions.checkNotNull(text, "editText cannot be null");
        this.value = new EditTextHelper(text);
    }

    public VariantHolder(InputStream stream, ArrayBufferPool pool) {
        this.type = 25;
        RecyclableStream buffered = new RecyclableStream(stream, pool);
        this.value = buffered;
        // Allow rewinding over the first 5 MB of the stream.
        buffered.mark(5242880);
    }

    public VariantHolder(InitializerEntry[] initializers) {
        this.type = 24;
        Strings.checkNotNull(initializers, "initializers");
        this.value = initializers;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized VariantHolder getInstance() {
        if (instance == null) {
            instance = new VariantHolder(0);
        }
        return instance;
    }

    /**
     * The float is truncated to an int, so an offset of 0.0 logs 1, while 0.5 or 1.0 log 0.
     */
    public static void logSlideProgress(float slideOffset) {
        int progress = (int) ((1 - slideOffset) * 1);
        Log.d("sliding", "" + progress);
    }

    // Kind 23: the listener of the home's pull-down search panel.
    @Override
    public void onPanelStateChanged(github.chenupt.dragtoplayout.DragTopLayout.PanelState panelState) {
    }

    /**
     * Of the three panel callbacks, only sliding does anything: it logs the progress. State
     * changes and refresh are ignored.
     */
    @Override
    public void onSliding(float ratio) {
        logSlideProgress(ratio);
    }

    @Override
    public void onRefresh() {
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) this.value).writeFixed64(fieldNumber, value);
    }

    /**
     * Writes the float's raw IEEE bits as a fixed 32-bit field, so NaN bit patterns are kept.
     */
    public void writeFloat(float value, int fieldNumber) throws IOException {
        ((CodedOutput) this.value).writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeGroup(int fieldNumber, Object value, MessageSchema mergeTarget) throws IOException {
        // The value must be an AbstractMessageLite or the cast throws.
        androidx.datastore.preferences.protobuf.AbstractMessageLite message = (androidx.datastore.preferences.protobuf.AbstractMessageLite) value;
        CodedOutput output = (CodedOutput) this.value;
        // Wire type 3 starts a group, wire type 4 ends it.
        output.writeTag(fieldNumber, 3);
        // The body goes through output.writer, which the CodedOutput constructor set to this
        // holder, so nested fields come back through these write methods.
        mergeTarget.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) this.value).writeInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) this.value).writeUInt64(fieldNumber, value);
    }

    public void writeMessage(int fieldNumber, Object value, MessageSchema mergeTarget) throws IOException {
        ((CodedOutput) this.value).writeMessage(fieldNumber, (androidx.datastore.preferences.protobuf.AbstractMessageLite) value, mergeTarget);
    }

    /**
     * Signed and unsigned fixed fields share one 32-bit encoding, so the same writer serves both.
     */
    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) this.value).writeFixed32(fieldNumber, value);
    }

    public void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) this.value).writeFixed64(fieldNumber, value);
    }

    /**
     * Example: 0 becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small negative values
     * stay short as varints.
     */
    public void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((CodedOutput) this.value).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * Same mapping with a 63-bit shift; the arithmetic >> spreads the sign bit across the whole
     * word.
     */
    public void writeSInt64(int fieldNumber, long value) throws IOException {
        // ZigZag encoding
        ((CodedOutput) this.value).writeUInt64(fieldNumber, value >> 63 ^ value << 1);
    }

    public void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutput) this.value).writeUInt32(fieldNumber, value);
    }

    /**
     * int64 and uint64 share one varint encoding of the 64-bit pattern, so the unsigned writer
     * serves both.
     */
    public void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutput) this.value).writeUInt64(fieldNumber, value);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Type 3 closes the whole tree when a submenu closes, then forwards to the presenter's own
        // callback; any other type goes to the delegate's checkCloseActionMenu.
        switch (this.type) {
            case 3: {
                // Passing false to close means only the root menu closes, not every open menu.
                if (menu instanceof SubMenuBuilder) {
                    ((MenuBuilder) ((SubMenuBuilder) menu).getParentMenu()).getRootMenu().close(false);
                }

                MenuPresenter.Callback callback = ((BaseMenuPresenter) this.value).getCallback();
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing);
                }
                return;
            }
            default:
                // The app-compat delegate keeps this package-private; it is reached by name.
                LibraryAccess.call(this.value, "checkCloseActionMenu", menu);
                return;
        }
    }

    @Override
    public void cleanup() {
        // Type 25 only: releases the same RecyclableStream that rewindAndGet resets.
        RecyclableStream stream = (RecyclableStream) this.value;
        stream.release();
    }

    @Override
    public ClipData getClip() {
        // Type 15 getters (getClip, getSource, getFlags, getWrapped) read straight from the
        // wrapped ContentInfo.
        return ((ContentInfo) value).getClip();
    }

    @Override
    public void onActivityResult(Object result) {
        // Turns a map from permission name to granted into the arrays that the fragment callback
        // takes.
        Map results = (Map) result;
        String[] permissions = (String[]) results.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList<>(results.values());
        int[] grantResults = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // 0 and -1 are Android's granted and denied codes. For example, {CAMERA=true,
            // MIC=false} gives [0, -1].
            grantResults[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }

        // The fragment manager keeps its launched-request queue and fragment store
        // package-private; they are reached by name.
        FragmentManager manager = (FragmentManager) this.value;
        // Removes at most one entry, the oldest launched request, for each result.
        Object request = ((ArrayDeque) LibraryAccess.get(manager, "mLaunchedFragments")).pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            Object store = LibraryAccess.get(manager, "mFragmentStore");
            String who = (String) LibraryAccess.get(request, "mWho");
            // The fragment is looked up by the who id stored with the request.
            Fragment fragment = (Fragment) LibraryAccess.call(store, "findFragmentByWho", who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                // The request code stored with the request is passed back with the arrays.
                fragment.onRequestPermissionsResult((Integer) LibraryAccess.get(request, "mRequestCode"), permissions, grantResults);
            }
        }
    }

    @Override
    public DataLoader build(LoaderRegistry multiFactory) {
        // Each call builds a new loader over the held AssetManager and passes this holder along,
        // which also implements buildFetcher.
        return new AssetDataLoader((AssetManager) this.value, 0, this);
    }

    @Override
    public void onResponse(Object result) {
        // Fills the live-wallpaper screen from a JSON reply. On success=false it hides the loader
        // and shows the empty text; otherwise every msg entry becomes a WallpaperItem before the
        // list is bound to a grid.
        JSONObject response = (JSONObject) result;
        try {
            Log.d("LiveWallpaperJSON", response.toString());
            boolean success = response.getBoolean("success");
            if (!success) {
                ((LiveWallpaperActivity) this.value).loadingBar.setVisibility(8);
                ((LiveWallpaperActivity) this.value).emptyText.setVisibility(0);
                return;
            }

            Log.e("server_res", response.toString());
            JSONArray wallpapers = response.getJSONArray("msg");
            int count = wallpapers.length();

            LiveWallpaperActivity activity = (LiveWallpaperActivity) this.value;
            for (int i = 0; i < count; ++i) {
                JSONObject entry = (JSONObject) wallpapers.get(i);
                String wallPath = entry.getString("wall_path");
                String wallCategory = entry.getString("wall_category");
                String wallThumb = entry.getString("wall_thum");
                String wallSize = entry.getString("wall_size");
                String wallPrice = entry.getString("wall_price");
                // Only downloads may be missing, and it defaults to "0". A missing required key
                // throws JSONException, which leaves the earlier items added, the loader showing
                // and the rest undone.
                String downloads = entry.optString("downloads", "0");
                WallpaperItem wallpaper = new WallpaperItem(wallPath, wallCategory, wallThumb, wallPrice, wallSize, downloads);
                activity.allWallpapers.add(wallpaper);
            }

            // filteredWallpapers is a separate copy, while the adapter is given allWallpapers
            // itself.
            activity.filteredWallpapers = new ArrayList<>(activity.allWallpapers);
            activity.adapter = new ItemAdapter(activity, activity.allWallpapers);
            activity.recyclerView.setAdapter(activity.adapter);
            // The grid has two columns; SpanLookup sets how many spans each item takes.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            layoutManager.setSpanSizeLookup(new SpanLookup(0, this));
            activity.recyclerView.setLayoutManager(layoutManager);
            activity.loadingBar.setVisibility(8);
            // Categories are built only after allWallpapers holds every entry.
            LiveWallpaperActivity.populateCategories(activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public ViewModelBase create(Class modelClass, ViewModelExtras extras) {
        InitializerEntry[] entries = (InitializerEntry[]) this.value;
        ViewModelBase model = null;
        // Every entry is checked without stopping, so the last entry for modelClass wins. If its
        // initializer returns something other than a ViewModelBase, model is null and the method
        // throws.
        for (InitializerEntry entry : entries) {
            if (Strings.areEqual(entry.modelClass, modelClass)) {
                Object created = entry.initializer.invoke(extras);
                if (created instanceof ViewModelBase) {
                    model = (ViewModelBase) created;
                } else {
                    model = null;
                }
            }
        }

        if (model == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        } else {
            return model;
        }
    }

    @Override
    public Object get() {
        // The Context is fetched from the provider on each call, not cached here.
        String packageName = ((Context) ((InstanceProvider) this.value).get()).getPackageName();
        if (packageName == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }

    /**
     * Width and height both return the collapsed size, so the collapsed button is square.
     */
    @Override
    public int getHeight() {
        return (Integer) LibraryAccess.call(this.value, "getCollapsedSize");
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Both dimensions use the same collapsed size.
        return new ViewGroup.LayoutParams((Integer) LibraryAccess.call((ExtendedFloatingActionButton) this.value, "getCollapsedSize"), (Integer) LibraryAccess.call(this.value, "getCollapsedSize"));
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public int getWidth() {
        return (Integer) LibraryAccess.call(this.value, "getCollapsedSize");
    }

    @Override
    public Object rewindAndGet() throws IOException {
        ((RecyclableStream) this.value).reset();
        return this.value;
    }

    @Override
    public void onSetupFailed(String reason) {
        // Only logs the reason; nothing here retries the setup.
        Log.e("BillingManager", "Setup failed, cannot verify premium: " + reason);
    }

    @Override
    public int getPaddingStart() {
        // Start and end padding both use the same collapsed padding.
        return (Integer) LibraryAccess.call((ExtendedFloatingActionButton) this.value, "getCollapsedPadding");
    }

    @Override
    public int getPaddingEnd() {
        return (Integer) LibraryAccess.call((ExtendedFloatingActionButton) this.value, "getCollapsedPadding");
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) value;
    }

    @Override
    public ResourceFetcher buildFetcher(AssetManager assetManager, String path) {
        return new AssetFileFetcher(assetManager, path, 0);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = null;
        // Type 5 (app bar) and the default branch (collapsing toolbar) keep the insets only when
        // the view fits system windows, otherwise null, and relayout only when that kept value
        // changes. Type 8 copies the insets into the layout.
        switch (this.type) {
            case 5: {
                AppBarLayout appBar = (AppBarLayout) this.value;
                if (appBar.getFitsSystemWindows()) {
                    applied = insets;
                }

                // The bar keeps its last insets, status-bar foreground and top inset private; they
                // are reached by name.
                if (!Objects.equals(LibraryAccess.get(appBar, "lastInsets"), applied)) {
                    LibraryAccess.set(appBar, "lastInsets", applied);
                    // The bar draws only when it has a status-bar foreground and a positive top
                    // inset; otherwise setWillNotDraw(true) skips its onDraw.
                    appBar.setWillNotDraw(!(LibraryAccess.get(appBar, "statusBarForeground") != null && (Integer) LibraryAccess.call(appBar, "getTopInset") > 0));
                    appBar.requestLayout();
                }

                // Unlike the default branch, the app bar passes the insets on unconsumed.
                return insets;
            }
            case 8: {
                int left = insets.getSystemWindowInsetLeft();
                InsetAwareLayout layout = (InsetAwareLayout) this.value;
                layout.insetLeft = left;
                layout.insetTop = insets.getSystemWindowInsetTop();
                layout.insetRight = insets.getSystemWindowInsetRight();
                // Only left, top and right are stored before applying; the bottom inset is not
                // read.
                layout.applyInsets();
                return insets;
            }
            default: {
                CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) this.value;
                if (toolbarLayout.getFitsSystemWindows()) {
                    applied = insets;
                }

                if (!Objects.equals(LibraryAccess.get(toolbarLayout, "lastInsets"), applied)) {
                    LibraryAccess.set(toolbarLayout, "lastInsets", applied);
                    toolbarLayout.requestLayout();
                }

                // Consuming the insets stops them from reaching views that are dispatched after
                // this one.
                return insets.consumeSystemWindowInsets();
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int picked, Integer[] allColors) {
        JarvisFragment fragment = (JarvisFragment) this.value;
        // Saves the picked color, then reads the stored value back for the preview, and reloads
        // the icon at its saved size before the dialog closes.
        AppUtils.setJarvisColor(fragment.context, picked);
        fragment.colorPreview.setBackgroundColor(AppUtils.getJarvisColor(fragment.context));
        Context context = fragment.context;
        JarvisHomeFragment.loadJarvisIcon(AppUtils.getJarvisIconSize(context), context, false);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        // 2 is Play Core's update-available state. A flexible update starts only when it is
        // available and allowed, and 1010 is the request code the result returns under.
        if (info.updateAvailability() == 2) {
            AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
            if (info.isUpdateTypeAllowed(options)) {
                try {
                    MainActivity activity = (MainActivity) this.value;
                    // The manager starts the flow only once per AppUpdateInfo.
                    activity.updateManager.startUpdateFlowForResult(info, activity, options, 1010);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only printed, and the update is not retried.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSetupFinished() {
        ((BillingManager) this.value).handleSetupFinished();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Type 3 records the submenu's item id as open and returns the outer callback's answer. It
        // returns false for the presenter's own menu or when there is no callback. Any other type
        // tells the window callback and returns true.
        switch (this.type) {
            case 3: {
                // The presenter's menu and open-submenu id are not public; they are reached by
                // name.
                BaseMenuPresenter presenter = (BaseMenuPresenter) this.value;
                MenuBuilder ownMenu = (MenuBuilder) LibraryAccess.get(presenter, "mMenu");
                boolean handled = false;
                if (menu != ownMenu) {
                    LibraryAccess.set(presenter, "mOpenSubMenuId", ((SubMenuBuilder) menu).getItem().getItemId());
                    MenuPresenter.Callback callback = presenter.getCallback();
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menu);
                    }
                }
                return handled;
            }
            default: {
                // The Window is reached by name, and a null window callback is skipped.
                Window.Callback cb = ((Window) LibraryAccess.get(this.value, "mWindow")).getCallback();
                if (cb != null) {
                    // 108 is the support action bar feature id.
                    cb.onMenuOpened(108, menu);
                }
                return true;
            }
        }
    }

    /**
     * Clears source and state so a pooled parser keeps no references. It is synchronized because
     * ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(PooledParser parser) {
        parser.source = null;
        parser.state = null;
        ((ArrayDeque) this.value).offer(parser);
    }

    public void removeAdMobEmulatorAds(Bundle extras) {
        // Stores extras under the adapter's class name. When _emulatorLiveAds is true, it removes
        // the empty device id added by the type 4 constructor.
        AdRequestBuilder builder = (AdRequestBuilder) value;
        String className = AdMobAdapter.class.getName();
        builder.networkExtras.putBundle(className, extras);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
            builder.deviceIds.remove("");
        }
    }

    @Override
    public String toString() {
        // Type 15 prints the wrapped ContentInfo; every other type falls back to Object.toString.
        switch (this.type) {
            case 15:
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            default:
                return super.toString();
        }
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutput) this.value).writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteSequence bytes) throws IOException {
        ((CodedOutput) this.value).writeBytes(fieldNumber, bytes);
    }

    /**
     * Writes the double's raw 64-bit IEEE bits as a fixed64 field.
     */
    public void writeDouble(int fieldNumber, double value) throws IOException {
        ((CodedOutput) this.value).writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) this.value).writeFixed32(fieldNumber, value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutput) this.value).writeUInt32(fieldNumber, value);
    }
}
