/*
 * Builds a fragment with two flow-laid grids of app tiles, recent apps and new apps, each shown or
 * hidden by a preference. Views and screen sizes live in static fields filled in onCreateView, so
 * refreshSections and the static tile and badge helpers depend on onCreateView having run. Each
 * grid's loading is submitted to a single-thread executor as a LoadAppsTask, mode 0 for recent
 * apps and 1 for new apps. Two RecentAppsReceiver instances are registered with BroadcastHub, one
 * from onCreate to onDestroy for the reload action and one from onStart to onStop for notification
 * changes, while tiles carry their package name so badges can be matched later.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.recievers.MyNotificationService;
import zennotec.launcher.jarvis.themes.ThemeManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecentAppsFragment extends BaseFragment {

	/**
	 * Set in onAttach; every BroadcastHub and preferences call uses it, which is why
	 * refreshSections returns early while it is null.
	 */
	public Context appContext;
	/**
	 * One worker thread runs the load tasks one at a time in submit order; after onDestroy shuts
	 * it down, refreshSections stops submitting.
	 */
	public final ExecutorService executor =
		Executors.newSingleThreadExecutor();;
	
	public static String recentAppsKey = "";
	public static String newAppsKey = "";
	public static String sectionKey = "";
	
	/**
	 * These views are static, so they refer to the most recently created fragment view and stay
	 * null until onCreateView assigns them.
	 */
	public static LinearLayout mainLayout;
	public static LinearLayout recentRow;

	public static FlowLayout recentAppsLayout, newAppsLayout;
	public static TextView recentAppsText, newAppsText;
	public static LinearLayout recentAppsContainer,newAppsContainer;
	/**
	 * iconSize is a percentage of screen width: with iconSize 15 on a 1080 px screen, a tile icon
	 * is 15 * 1080 / 100 = 162 px square.
	 */
	public static int layoutMode = 0, iconSize, screenWidth, screenHeight;

	public static Handler handler;
	public static ActionRunnable2 delayedTask;
	
	/**
	 * Mode 0 listens for the reload action for the fragment's whole life, while mode 1 listens for
	 * notification changes only while the fragment is started.
	 */
	public final RecentAppsReceiver reloadReceiver = new RecentAppsReceiver(this, 0);
    public final RecentAppsReceiver notificationReceiver = new RecentAppsReceiver(this, 1);
	
	@Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }
	 @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on onAttach having set appContext first, which the fragment lifecycle guarantees.
        BroadcastHub.getInstance(appContext).registerReceiver(reloadReceiver, new IntentFilter("RELOAD_RECENT_FRAGMENT"));
    }
	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.recent_search_fragment, container, false);
       
        getActivity();
		
		// Cached here because every padding and size below is computed as a percentage of these
		// values.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		iconSize =  AppUtils.getHomeAppsSize(appContext);
		
		//recentAppsLayout
		recentAppsContainer = (LinearLayout) v.findViewById(R.id.recent_apps_container);
		recentAppsText =  (TextView) v.findViewById(R.id.recent_apps_text);
		
		recentAppsLayout = (FlowLayout) v.findViewById(R.id.recent_apps_lay);
		
		//new apps
		newAppsContainer = (LinearLayout) v.findViewById(R.id.new_apps_container);
		newAppsText =  (TextView) v.findViewById(R.id.new_apps_text);
		newAppsLayout = (FlowLayout) v.findViewById(R.id.new_apps_lay);
		
		ThemeManager.getInstance(appContext).applyTheme(this, v);
		
		mainLayout = v.findViewById(R.id.mainlay);
		mainLayout.setAlpha(0f);
		handler = new Handler();
		delayedTask = new ActionRunnable2(18, this);
		
		// getView() is still null during this call, so the theme step inside is skipped; the theme
		// was already applied above.
		refreshSections();
		
        return v;
    }
	@Override
    public final void onResume() {
		super.onResume();
    }
	
	@Override
	public final void onStart() {
		super.onStart();

		// Register receiver to listen for notification changes
        BroadcastHub.getInstance(appContext)
            .registerReceiver(notificationReceiver, new IntentFilter("NOTI_CHANGED"));

        // Refresh all badges based on current active notifications when the fragment starts
        updateAllBadges(recentAppsLayout);
        // Badges are refreshed on every start because the notification receiver is unregistered
        // while stopped, so changes made meanwhile would otherwise be missed.
        updateAllBadges(newAppsLayout);
	}
	
	@Override
    public final void onStop() {
		super.onStop();
		// Unregister the notification receiver
        BroadcastHub.getInstance(appContext).unregisterReceiver(notificationReceiver);
    }

	@Override
    public final void onDestroy() {
		// shutdown lets already queued load tasks finish but rejects new ones, which the
		// isShutdown checks in refreshSections respect.
		BroadcastHub.getInstance(appContext).unregisterReceiver(reloadReceiver);
		executor.shutdown();
		super.onDestroy();
    }

	
	public final void refreshSections()
	{
		if(appContext == null) return;
		
		if (getView() != null) {
            ThemeManager.getInstance(appContext).applyTheme(this, getView());
        }
		
		AppUtils.getAppTypeface(appContext);//font
		
		// Integer percentages of screen width, for example 2 * 1080 / 100 = 21 px top and bottom
		// on a 1080 px screen.
		recentAppsLayout.setPadding(0, 2 * screenWidth / 100, 0, 2 * screenWidth / 100);
		newAppsLayout.setPadding(0, 2 * screenWidth / 100, 0, 2 * screenWidth / 100);
		
		AppUtils.applyGlobalTextStyle(appContext, recentAppsText);
		AppUtils.applyGlobalTextStyle(appContext, newAppsText);
		
		recentAppsContainer.setPadding(screenWidth / 100, 0, screenWidth / 100, 3 * screenWidth / 100);
		newAppsContainer.setPadding(screenWidth / 100, 0, screenWidth / 100, 3 * screenWidth / 100);
		
		// Recent apps are shown by default, and new apps only when the preference is turned on.
		if(MyApplication.getPrefs(appContext).getBoolean("recent_app_search_enabled", true)) {
			recentAppsContainer.setVisibility(View.VISIBLE);
			// Tasks are submitted only while attached to an activity and before shutdown, since
			// execute on a shut-down executor throws RejectedExecutionException.
			if(appContext != null && getActivity() != null && !executor.isShutdown()){
				executor.execute(new LoadAppsTask(this,appContext,0));
			}
		} else {
			recentAppsContainer.setVisibility(View.GONE);
		}
		
		if(MyApplication.getPrefs(appContext).getBoolean("show_new_apps", false)) {
			newAppsContainer.setVisibility(View.VISIBLE);
			if(appContext != null && getActivity() != null && !executor.isShutdown()){
				executor.execute(new LoadAppsTask(this,appContext,1));
			}
		} else {
			newAppsContainer.setVisibility(View.GONE);
		}
		
		
	}

	public static float startX, startY;
	public static long lastRefreshTime = 0;
	/**
	 * Appends one tile to fl: a vertical wrapper 22% of screen width wide holding an icon area
	 * with a badge and a one-line label. It reads the static screen sizes and iconSize, so those
	 * must be set first, and index is passed only to the touch listener.
	 */
	public static void createAppItemView(Context c, final AppEntry2 app, final int index, final FlowLayout fl) {
	    LinearLayout appLayout = new LinearLayout(c);
	    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(22 * screenWidth / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
	    layoutParams.setMargins(screenWidth / 100, screenWidth / 100, screenWidth / 100, screenWidth / 100);
	    appLayout.setLayoutParams(layoutParams);
	    appLayout.setOrientation(LinearLayout.VERTICAL);
	    appLayout.setGravity(Gravity.CENTER);
	    
	    // --- STORE PACKAGE NAME FOR BADGE UPDATES ---
        appLayout.setTag(R.id.tag_package_name, app.packageName); 

	    fl.addView(appLayout);

	    RelativeLayout iconLayout = new RelativeLayout(c);
	    LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    iconLayoutParams.setMargins(0, 2 * screenWidth / 100, 0, 0);
	    iconLayout.setLayoutParams(iconLayoutParams);
	    appLayout.addView(iconLayout);

	    final ShapeableImageView appIcon = new ShapeableImageView(c);
	    
	    AppUtils.applyAdaptiveShape(c, appIcon);
        AppUtils.clearShapeStroke(appIcon);
	    
	    // Side length is iconSize percent of screen width, centred in its relative parent.
	    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize * screenWidth / 100, iconSize * screenWidth / 100);
	    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	    appIcon.setLayoutParams(iconParams);
	    iconLayout.addView(appIcon);

	    // --- NOTIFICATION BADGE (ID assigned here) ---
        TextView badge = new TextView(c);
        // A fixed ID is enough because each lookup is scoped to one tile's wrapper rather than the
        // whole layout.
        badge.setId(R.id.notification_badge); // Set ID for finding view later
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.RED);
        bg.setStroke((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, c.getResources().getDisplayMetrics()), Color.WHITE);
        badge.setBackground(bg);

        // 13 dp converted to pixels, for example 39 px at display density 3.0; the 1 dp white
        // stroke scales the same way.
        int badgeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, c.getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        lp.setMargins(0, 0, 0, 0);
        badge.setLayoutParams(lp);

        // Initial badge visibility
        if (MyNotificationService.activePackages.contains(app.packageName)) {
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
        iconLayout.addView(badge);

	    TextView appName = new TextView(c);
	    appName.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    appName.setPadding(screenWidth / 100, screenWidth / 100, screenWidth / 100, screenWidth / 100);
	    appName.setGravity(Gravity.CENTER);
	    appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
	    appLayout.addView(appName);
	    appName.setText(app.label);
	    appName.setMaxLines(1); 
	    appName.setEllipsize(TextUtils.TruncateAt.END);
	    AppUtils.applyGlobalTextStyle(c, appName);

	    // Text-only mode hides the whole icon area, badge included, and enlarges the label to 14
	    // sp with a framed background and padding of 2% of screen width sideways and 2% of screen
	    // height vertically.
	    if (AppUtils.isTextOnlyMode(c)) {
	        iconLayout.setVisibility(View.GONE);
	        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	        appLayout.setBackground(AppUtils.getIconFrameDrawable(c));
	        int pad = 2 * screenWidth / 100;
	        int verticalPad = 2 * screenHeight / 100;
	        appLayout.setPadding(pad, verticalPad, pad, verticalPad);
	    } else {
	        // In icon mode the icon is loaded using the selected icon pack name and the app's user
	        // handle.
	        String customPackName = AppUtils.getIconPackName(c);
	        AppUtils.loadAppIcon(c, app.packageName, app.className, customPackName, appIcon, app.userHandle);
	        iconLayout.setVisibility(View.VISIBLE);
	    }

	    appLayout.setOnTouchListener(new AppTouchListener(app, index, appLayout, c));
	}
	
	/**
	 * Updates only tiles whose tag equals packageName, and every such tile if the package appears
	 * more than once; a null layout, as before onCreateView, is ignored.
	 */
	public static void updateBadgeForPackage(FlowLayout layout, String packageName) {
        if (layout == null) return;

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            
            // 1. Check Tag: Is this the wrapper for the changed package?
            Object tag = child.getTag(R.id.tag_package_name);
            // A null packageName matches nothing, because a String tag never equals null.
            if (tag != null && tag.equals(packageName)) {
                
                // 2. Find Badge by ID inside the wrapper
                // Use findViewById directly on the child (appLayout)
                View badge = child.findViewById(R.id.notification_badge); 
                
                if (badge != null) {
                    boolean hasNotif = MyNotificationService.activePackages.contains(packageName);
                    badge.setVisibility(hasNotif ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Updates badges for ALL apps in the layout at once.
     * Does NOT iterate the activePackages list, only local views.
     */
    public static void updateAllBadges(FlowLayout layout) {
        // Same null guard as above; each tile's badge is set from its own tag, whether or not it
        // changed.
        if (layout == null) return;

        // Iterate through all app items in this layout
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            
            // Get the package name from the tag we set in createAppItemView
            Object tag = child.getTag(R.id.tag_package_name);
            // The instanceof check skips children without a tag as well as tags of another type.
            if (tag instanceof String) {
                String pkg = (String) tag;
                
                // Find the badge inside this specific app item
                View badge = child.findViewById(R.id.notification_badge);
                
                if (badge != null) {
                    // Check the active notification packages
                    boolean hasNotif = MyNotificationService.activePackages.contains(pkg);
                    badge.setVisibility(hasNotif ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
