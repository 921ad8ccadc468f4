/*
 * Runs the icon settings screen. onCreate reads the saved pack, line-icon mode and adaptive flag,
 * and derives packType and the shown label from them. It then wires each button to a listener kind
 * and builds a row of up to four launcher-app preview icons. packType, lineIcons, packPackage and
 * packLabel hold the unsaved selection, and refreshViews redraws the highlight, label and preview
 * from them. openPackChooser lists the installed packs in a dialog, and applyIconPack turns
 * selectedPackageName and selectedPackLabel into the selection as a third-party pack.
 */
package zennotec.launcher.jarvis.diyfragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.IconPackClickListener;
import unnamed.IconPackOverlay;
import unnamed.IconTinter;
import unnamed.MultiTask;

/**
 * Icon pack screen. The pack type (the apps' own icons, the line "Orbit" icons, or an installed
 * icon pack), the adaptive shape and the preview change here; only Apply
 * (IconPackClickListener 1) saves them.
 */
public class IconPackActivity2 extends BaseActivity {
    public static final int requestCode = 0;
    private static final int PREVIEW_COUNT = 4;

    /**
     * Both host and linkedActivity are set to this activity itself in onCreate.
     */
    public IconPackActivity2 host;
    public IconPackActivity2 linkedActivity;
    /** "DEFAULT", "ORBIT" or "THIRD_PARTY". */
    public String packType;
    /**
     * While this is set, it wins over packPackage both here in onCreate and in reloadIcons.
     */
    public boolean lineIcons;
    /** The pack's package; "default_app" for the apps' own icons. */
    public String packPackage;
    public String packLabel;
    /** The pack picked in the chooser, taken over by applyIconPack. */
    public String selectedPackageName;
    public String selectedPackLabel;
    public SwitchCompat adaptiveSwitch;

    private TextView labelView;
    private View optionDefault, optionOrbit, optionThirdParty, choosePackButton;
    private TextView[] shapeViews;
    /**
     * Index order matches shapeViews and the shape names passed to the listeners; updateShapeViews
     * depends on that order.
     */
    private final String[] shapes = {"square", "rounded", "squircle", "circle"};
    private final ArrayList<ShapeableImageView> previewViews = new ArrayList<>();
    /**
     * previewApps and previewViews are filled together, so index i of one pairs with index i of
     * the other.
     */
    private final ArrayList<ResolveInfo> previewApps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_icon_pack);
        host = this;
        linkedActivity = this;

        packPackage = AppUtils.getIconPackName(this);
        lineIcons = AppUtils.isLineIconsMode(this);
        // Line-icon mode is checked first, so the screen shows Orbit even if a pack package is
        // also saved.
        if (lineIcons) {
            packType = "ORBIT";
            packLabel = "Orbit";
        } else if (packPackage.equals("default_app")) {
            packType = "DEFAULT";
            packLabel = "Default";
        } else {
            packType = "THIRD_PARTY";
            try {
                PackageManager pm = getPackageManager();
                // getApplicationInfo throws when the package is not installed; the raw package
                // name is then shown as the label.
                packLabel = pm.getApplicationInfo(packPackage, 0).loadLabel(pm).toString();
            } catch (Exception e) {
                packLabel = packPackage;
            }
        }
        // The chooser selection starts at the current pack, so applyIconPack with no new pick
        // keeps it.
        selectedPackageName = packPackage;
        selectedPackLabel = packLabel;

        labelView = findViewById(R.id.selected_pack_label);
        optionDefault = findViewById(R.id.option_default);
        optionOrbit = findViewById(R.id.option_orbit);
        optionThirdParty = findViewById(R.id.option_third_party);
        choosePackButton = findViewById(R.id.choose_pack_button);
        adaptiveSwitch = findViewById(R.id.adaptive_switch);
        adaptiveSwitch.setChecked(AppUtils.isAdaptiveIcon(this));
        shapeViews = new TextView[]{findViewById(R.id.shape_square), findViewById(R.id.shape_rounded),
                findViewById(R.id.shape_squircle), findViewById(R.id.shape_circle)};

        // Each button gets the same listener class with its own kind number, 0 to 5.
        findViewById(R.id.icon_pack_back).setOnClickListener(new IconPackClickListener(this, 0));
        findViewById(R.id.apply_icon_pack).setOnClickListener(new IconPackClickListener(this, 1));
        optionDefault.setOnClickListener(new IconPackClickListener(this, 2));
        optionOrbit.setOnClickListener(new IconPackClickListener(this, 3));
        optionThirdParty.setOnClickListener(new IconPackClickListener(this, 4));
        choosePackButton.setOnClickListener(new IconPackClickListener(this, 5));
        for (int i = 0; i < shapeViews.length; i++) {
            // Each shape view uses kind 6 and carries its shape name from shapes at the same
            // index.
            shapeViews[i].setOnClickListener(new ClickActionListener(this, 6, shapes[i]));
        }

        LinearLayout previewRow = findViewById(R.id.icon_preview_row);
        // Each tile is 52 dp square, with side margins of a fifth of that size. At 3x density the
        // size is 156 px and each margin is 31 px.
        int size = AppUtils.dpToPx(this, 52);
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(launcher, 0);
        // The loop stops at PREVIEW_COUNT or at the end of the list, so a device with fewer
        // launcher apps shows fewer previews.
        for (int i = 0; i < apps.size() && i < PREVIEW_COUNT; i++) {
            previewApps.add(apps.get(i));
            ShapeableImageView view = new ShapeableImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 5, 0, size / 5, 0);
            previewRow.addView(view, params);
            previewViews.add(view);
        }
        // The highlight, label and icons are drawn first, and then the saved shape is marked.
        refreshViews();
        updateShapeViews();
    }

    /** Marks the chosen pack type; the pack chooser button shows only for an installed pack. */
    public final void refreshSelection() {
        int selected = Color.parseColor("#503f97ab");
        optionDefault.setBackgroundColor(packType.equals("DEFAULT") ? selected : Color.TRANSPARENT);
        optionOrbit.setBackgroundColor(packType.equals("ORBIT") ? selected : Color.TRANSPARENT);
        optionThirdParty.setBackgroundColor(packType.equals("THIRD_PARTY") ? selected : Color.TRANSPARENT);
        // GONE removes the chooser button from the layout, not just from view.
        choosePackButton.setVisibility(packType.equals("THIRD_PARTY") ? View.VISIBLE : View.GONE);
    }

    public final void updateLabelView() {
        labelView.setText(packLabel);
    }

    public final void updatePreview() {
        reloadIcons();
        refreshPreview();
    }

    public final void refreshViews() {
        refreshSelection();
        updateLabelView();
        updatePreview();
    }

    /** The chosen pack of the chooser becomes the screen's selection (saved only by Apply). */
    public final void applyIconPack() {
        packType = "THIRD_PARTY";
        // lineIcons must be cleared, because reloadIcons skips the pack overlay while it is set.
        lineIcons = false;
        packPackage = selectedPackageName;
        packLabel = selectedPackLabel;
    }

    /** Shows the preview apps' icons as the current selection would draw them. */
    public final void reloadIcons() {
        PackageManager pm = getPackageManager();
        for (int i = 0; i < previewViews.size(); i++) {
            ResolveInfo app = previewApps.get(i);
            Drawable icon = app.loadIcon(pm);
            // The pack overlay applies only to an installed pack: "default_app" keeps the app's
            // own icon, and line mode skips the overlay.
            if (!packPackage.equals("default_app") && !lineIcons) {
                icon = IconPackOverlay.getIconDrawable(this, packPackage, app.activityInfo.packageName, app.activityInfo.name, icon);
            }
            if (lineIcons) {
                // The tint key is "package/activity", for example
                // "com.example.mail/com.example.mail.Main".
                icon = IconTinter.tint(AppUtils.getColor2(this), this, icon, app.activityInfo.packageName + "/" + app.activityInfo.name);
            }
            previewViews.get(i).setImageDrawable(icon);
        }
    }

    /** Puts the preview icons on the saved adaptive shape. */
    public final void refreshPreview() {
        for (ShapeableImageView view : previewViews) {
            AppUtils.applyAdaptiveShape(this, view);
        }
    }

    /** Marks the saved adaptive shape ("adaptive_shape_string"; anything else is the circle). */
    public final void updateShapeViews() {
        String shape = MyApplication.getPreferences(this).getString("adaptive_shape_string", "");
        // The default is 3, the circle. Only the first three names are compared, so "circle", an
        // empty value or an unknown name all keep 3, while "rounded" gives 1.
        int selected = 3;
        for (int i = 0; i < 3; i++) {
            if (shapes[i].equals(shape)) {
                selected = i;
            }
        }
        for (int i = 0; i < shapeViews.length; i++) {
            shapeViews[i].setBackgroundColor(i == selected ? Color.parseColor("#503f97ab") : Color.TRANSPARENT);
        }
    }

    /** Lists the installed icon packs (ADW and Arc theme actions); a tap picks one. */
    public final void openPackChooser() {
        PackageManager pm = getPackageManager();
        ArrayList<ResolveInfo> packs = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        // The seen set keeps one entry per package, so a pack that answers both actions is listed
        // once, in the order found.
        for (String action : new String[]{"org.adw.launcher.THEMES", "com.arc.launcher.themes"}) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                if (seen.add(info.activityInfo.packageName)) {
                    packs.add(info);
                }
            }
        }
        // With no packs, a toast is shown and no dialog opens.
        if (packs.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_icon_packs), Toast.LENGTH_SHORT).show();
            return;
        }
        AppCompatDialog dialog = new AppCompatDialog(this);
        RecyclerView list = new RecyclerView(this);
        list.setBackgroundColor(Color.parseColor("#FF111111"));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new IconPackListAdapter(this, packs, new MultiTask(this, 0, dialog)));
        dialog.setContentView(list);
        dialog.show();
    }
}
