/*
 * Builds a grid of category cards and a full-screen dialog that opens one category. The adapter's
 * onCreateViewHolder builds every card view in code: a rounded, theme-bordered 2×2 icon grid with
 * a name below, and tags on its parts. onBindViewHolder hands each NamedEntryList from items to
 * the card holder. The static openCategoryDialog reads the adapter's context, panelWidth,
 * fadedView and dialogs, lays out a header with a menu button over a four-column app grid or an
 * empty-folder placeholder, registers a broadcast receiver for reloads, and animates the panel in.
 * dpToPx and localizeCategory are shared helpers for sizes and titles.
 */
package zennotec.launcher.jarvis.category;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.themes.ThemeManager;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterCallback;
import unnamed.AppUtils;
import unnamed.BackgroundLoadCallback;
import unnamed.ActionClickListener2;
import unnamed.DismissListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import unnamed.BroadcastHub;
import unnamed.NamedEntryList;
import unnamed.NoOpClickListener;
import unnamed.ReloadReceiver;
import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.CategoryCallback;

public final class CategoryCardAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<NamedEntryList> items;
    /**
     * Every dialog opened by openCategoryDialog is appended here just before it is shown.
     */
    public ArrayList<Dialog> dialogs;
    /**
     * Width in pixels; openCategoryDialog takes 95% of it for the dialog panel and derives the
     * grid cell width from that.
     */
    public int panelWidth;
    /**
     * Card width in pixels; onCreateViewHolder sizes each card and its square icon slots from it.
     */
    public int cardWidth;
    public Typeface tf;
    public CategoryCallback dragHelper;
    public CategoryCallback swipeHelper = null;
    public boolean isSelecting = false;
    /**
     * When set, this view is faded to fully transparent over 200 ms each time a category dialog
     * opens.
     */
    public RecyclerView fadedView;
    public CategoryCallback taskDispatcher;

    /**
     * Builds and shows a dialog for one category in a fixed order: window setup, panel background,
     * header, app grid or placeholder, receiver registration, then show and animate. It needs
     * adapter.context set and adapter.dialogs non-null.
     */
    public static void openCategoryDialog(CategoryCardAdapter adapter, NamedEntryList categoryData) {
        Context context = adapter.context;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView further
        // down, or Android throws.
        dialog.requestWindowFeature(1);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Only the red, green and blue of the theme color are used below. The border gets its own
        // alpha of 150.
        int backColor = AppUtils.getThemeColor(context);

        FrameLayout root = new FrameLayout(context);
        // Alpha 120 of 255 dims the screen behind the panel to roughly 47% black.
        root.setBackgroundColor(Color.argb(120, 0, 0, 0));

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);

        GradientDrawable bg = new GradientDrawable();
        // Alpha 102 gives a fill of about 40% black, the same fill the cards use in
        // onCreateViewHolder.
        bg.setColor(Color.argb(102, 0, 0, 0));
        bg.setStroke(adapter.dpToPx(1), Color.argb(150, Color.red(backColor), Color.green(backColor), Color.blue(backColor)));
        bg.setCornerRadius(adapter.dpToPx(20));

        // The default drawable bg is used unless a custom theme is active and names a category
        // background. In that case Glide loads the image without disk caching or transformation,
        // and the callback also receives the panel and bg.
        if (ThemeManager.getInstance(context).isCustomThemeActive()) {
            String categoryOpenBg = ThemeManager.getInstance(context).getCurrentTheme().assets.categoryOpenBg;
            if (categoryOpenBg != null) {
                RequestBuilder request = Glide.with(context)
                        .load(categoryOpenBg)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontTransform();
                request.into(new BackgroundLoadCallback(panel, bg, 0));
            } else {
                panel.setBackground(bg);
            }
        } else {
            panel.setBackground(bg);
        }

        int pad = adapter.dpToPx(16);
        int padBot = adapter.dpToPx(24);
        int padTopPanels = adapter.dpToPx(20);
        panel.setPadding(pad, padTopPanels, pad, padBot);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: a panelWidth of 1000 and a screen 2400 px tall give a 950 × 1200 px panel. The
        // casts drop any fraction.
        int panelW = (int) (adapter.panelWidth * 0.95);
        int screenH = (int) (dm.heightPixels * 0.5);

        FrameLayout.LayoutParams panelLp = new FrameLayout.LayoutParams(panelW, screenH);
        panelLp.gravity = Gravity.CENTER;
        panel.setLayoutParams(panelLp);

        FrameLayout headerFrame = new FrameLayout(context);
        LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        headerLp.bottomMargin = adapter.dpToPx(16);
        headerFrame.setLayoutParams(headerLp);

        TextView titleText = new TextView(context);
        // The name is localized first and then its first letter is uppercased, so an unknown name
        // "music" shows as "Music".
        titleText.setText(capitalize(adapter.localizeCategory(categoryData.name)));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        titleText.setTextColor(Color.parseColor("#BBBBBB"));
        titleText.setTypeface(AppUtils.getAppTypeface(context), Typeface.BOLD);
        titleText.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        titleLp.gravity = Gravity.CENTER;
        titleText.setLayoutParams(titleLp);
        headerFrame.addView(titleText);

        ImageView menuBtn = new ImageView(context);
        try {
            // Looks up the drawable by name at runtime. A result of 0 means there is no such
            // resource, and the button then shows a plain light-gray square instead. An exception
            // leaves the button blank.
            int homeOptsImg = context.getResources().getIdentifier("three_dots_options", "drawable", context.getPackageName());
            if (homeOptsImg != 0) {
                menuBtn.setImageResource(homeOptsImg);
            } else {
                menuBtn.setBackgroundColor(Color.LTGRAY);
            }
        } catch (Exception e) {
        }

        menuBtn.setColorFilter(Color.parseColor("#BBBBBB"));
        int btnSize = adapter.dpToPx(24);
        FrameLayout.LayoutParams menuLp = new FrameLayout.LayoutParams(btnSize, btnSize);
        menuLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        menuLp.rightMargin = adapter.dpToPx(8);
        menuBtn.setLayoutParams(menuLp);
        // The same listener class serves this menu button (mode 0, given the adapter and category)
        // and the backdrop tap below (mode 1, given the panel and root).
        menuBtn.setOnClickListener(new ActionClickListener2(adapter, categoryData, dialog, 0));
        headerFrame.addView(menuBtn);

        panel.addView(headerFrame);

        // RecyclerView
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams rvLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0);
        // A height of 0 with weight 1 makes the list take whatever height the header leaves inside
        // the fixed-height panel.
        rvLp.weight = 1.0f;
        recyclerView.setLayoutParams(rvLp);
        // With clipping off, the 16 dp bottom padding scrolls as space after the last row instead
        // of cutting that row off.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 0, 0, adapter.dpToPx(16));

        int spanCount = 4;
        androidx.recyclerview.widget.GridLayoutManager glm = new androidx.recyclerview.widget.GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(glm);

        // One flag per dialog, shared by the icon adapter and the dismiss listener.
        java.util.concurrent.atomic.AtomicBoolean isReloading = new java.util.concurrent.atomic.AtomicBoolean(false);

        // Adapter: cell width from the panel width minus side padding and one gap per column
        int totalSidePad = adapter.dpToPx(32);
        int gap = adapter.dpToPx(12);
        int totalPad = totalSidePad + gap * spanCount;
        // Example at density 2 with panelW 950: 64 px of side padding plus four gaps of 24 px
        // gives 160. Each cell is then (950 − 160) / 4 = 197 px, rounded down.
        int cellWidth = (panelW - totalPad) / spanCount;

        AppIconAdapter appIconAdapter = new AppIconAdapter(adapter, categoryData, cellWidth, dialog, isReloading);
        recyclerView.setAdapter(appIconAdapter);

        // The helper wraps the icon adapter and is also stored on it, so the adapter holds the
        // helper that drives its drags.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new AdapterCallback(appIconAdapter));
        touchHelper.attachToRecyclerView(recyclerView);
        appIconAdapter.touchHelper = touchHelper;

        ImageView emptyPlaceholder = new ImageView(context);
        emptyPlaceholder.setImageResource(R.drawable.e_folder);
        emptyPlaceholder.setColorFilter(Color.WHITE);
        emptyPlaceholder.setAlpha(0.2f);

        int phSize = adapter.dpToPx(60);
        LinearLayout.LayoutParams phLp = new LinearLayout.LayoutParams(phSize, phSize);
        phLp.gravity = Gravity.CENTER;
        phLp.weight = 1.0f;
        emptyPlaceholder.setLayoutParams(phLp);
        // The placeholder and the list both have weight 1 and are added in this order. Only one is
        // visible at a time, so whichever shows fills the space below the header.
        panel.addView(emptyPlaceholder);

        panel.addView(recyclerView);

        // Toggle Visibility Logic: Empty -> FolderIcon, NotEmpty -> RecyclerView
        if (categoryData.entries.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyPlaceholder.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyPlaceholder.setVisibility(View.GONE);
        }

        root.addView(panel);
        root.setOnClickListener(new ActionClickListener2(panel, root, dialog, 1));

        // Giving the panel its own click listener makes it consume taps, so only taps on the
        // dimmed backdrop reach root's listener.
        panel.setOnClickListener(new NoOpClickListener(0));

        dialog.setContentView(root);

        View toRefresh = adapter.fadedView;
        if (toRefresh != null) {
            toRefresh.animate().alpha(0.0f).setDuration(200).start();
        }

        // Listens for both "reload_cat" and "NOTI_CHANGED" through BroadcastHub. The dismiss
        // listener receives this same receiver instance together with the reloading flag and the
        // category.
        ReloadReceiver reloadReceiver = new ReloadReceiver(appIconAdapter, categoryData, dialog, recyclerView, emptyPlaceholder);

        IntentFilter filter = new IntentFilter("reload_cat");
        filter.addAction("NOTI_CHANGED");
        BroadcastHub.getInstance(context).registerReceiver(reloadReceiver, filter);

        dialog.setOnDismissListener(new DismissListener(adapter, dialog, reloadReceiver, isReloading, categoryData));

        // The panel starts transparent at 90% scale. The animation after show() grows it to full
        // size and opacity over 300 ms with a decelerating curve.
        panel.setAlpha(0f);
        panel.setScaleX(0.9f);
        panel.setScaleY(0.9f);

        adapter.dialogs.add(dialog);
        dialog.show();

        panel.animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator(1.5f))
                .start();
    }

    /**
     * Returns null and "" unchanged. Otherwise it uppercases the first character in the default
     * locale and leaves the rest as is.
     */
    public static String capitalize(String s) {
        if (s == null || s.isEmpty())
            return s;
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /**
     * Multiplies by display density and truncates rather than rounds: 3 dp at density 1.5 gives
     * 4.5, returned as 4.
     */
    public final int dpToPx(int dp) {
        float density = this.context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Matching trims the name and ignores case, but an unmatched name is returned exactly as
     * passed, untrimmed; null yields "". Example: " GAMES " maps to the games string, while "
     * Sports " comes back as " Sports ".
     */
    public final String localizeCategory(String str) {
        if (str == null)
            return "";
        String strTrim = str.trim();
        if (strTrim.equalsIgnoreCase("Social"))
            return this.context.getString(R.string.category_social);
        if (strTrim.equalsIgnoreCase("Media"))
            return this.context.getString(R.string.category_media);
        if (strTrim.equalsIgnoreCase("Video"))
            return this.context.getString(R.string.category_video);
        if (strTrim.equalsIgnoreCase("Games"))
            return this.context.getString(R.string.category_games);
        if (strTrim.equalsIgnoreCase("Shopping"))
            return this.context.getString(R.string.category_shopping);
        if (strTrim.equalsIgnoreCase("Lifestyle"))
            return this.context.getString(R.string.category_lifestyle);
        if (strTrim.equalsIgnoreCase("Music"))
            return this.context.getString(R.string.category_music);
        if (strTrim.equalsIgnoreCase("Photos"))
            return this.context.getString(R.string.category_photos);
        if (strTrim.equalsIgnoreCase("Productivity"))
            return this.context.getString(R.string.category_productivity);
        if (strTrim.equalsIgnoreCase("Tools"))
            return this.context.getString(R.string.category_tools);
        // Both spellings map to the same string resource.
        if (strTrim.equalsIgnoreCase("Business") || strTrim.equalsIgnoreCase("Buisness"))
            return this.context.getString(R.string.category_buisness);
        if (strTrim.equalsIgnoreCase("Communication"))
            return this.context.getString(R.string.category_communication);
        if (strTrim.equalsIgnoreCase("Entertainment"))
            return this.context.getString(R.string.category_entertainment);
        if (strTrim.equalsIgnoreCase("Transport"))
            return this.context.getString(R.string.category_transport);
        if (strTrim.equalsIgnoreCase("Personalization"))
            return this.context.getString(R.string.category_personalization);
        return str;
    }

    @Override
    public final int getItemCount() {
        // One card per entry in items.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((CategoryCardAdapter$CardViewHolder) viewHolder).bind(this.items.get(i));
    }

    /**
     * Builds each card entirely in code and ignores the parent and view type. The result is a
     * column holding a framed, bordered 2×2 icon grid with a hidden remove button, followed by a
     * name label. The tag strings set here label those parts.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int iDpToPx = dpToPx(8);
        // -2 is WRAP_CONTENT. The card's width is fixed at cardWidth, with 8 dp margins on every
        // side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.cardWidth,
                -2);
        layoutParams.setMargins(iDpToPx, iDpToPx, iDpToPx, iDpToPx);
        linearLayout.setLayoutParams(layoutParams);

        LinearLayout linearLayout2 = new LinearLayout(this.context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        int iDpToPx2 = dpToPx(12);
        linearLayout2.setPadding(iDpToPx2, iDpToPx2, iDpToPx2, iDpToPx2);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(this.dpToPx(24));
        // Theme color for the border
        int themeColor = AppUtils.getThemeColor(this.context);
        int fillColor = Color.argb(102, 0, 0, 0);
        gradientDrawable.setColor(fillColor); // Semi-transparent fill
        // Matches the dialog panel's border: a 1 dp stroke in theme RGB at alpha 150, here with a
        // 24 dp corner radius.
        gradientDrawable.setStroke(this.dpToPx(1), Color.argb(150, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))); // Stroke width, Color
        linearLayout2.setBackground(gradientDrawable);
        linearLayout2.setTag("CARD_CONTAINER");

        int i2 = 2;
        GridLayout gridLayout = new GridLayout(this.context);
        gridLayout.setColumnCount(i2);
        gridLayout.setRowCount(i2);
        gridLayout.setTag("ICON_GRID");
        // Each icon slot is square. The 24 dp is the inner container's 12 dp padding on both
        // sides, and the 8 dp covers the 2 dp margins on each side of two columns. Example: a
        // cardWidth of 300 at density 2 gives (300 − 48 − 16) / 2 = 118 px.
        int iDpToPx3 = (this.cardWidth - dpToPx(24) - dpToPx(8)) / 2;

        // Slots 0 to 2 each hold one icon and a badge. Slot 3 gets a big icon with a badge plus a
        // hidden 2×2 grid of smaller icons, so the holder can show either one in that corner.
        // Slots fill row by row: index / 2 is the row and index % 2 the column.
        for (int i3 = 0; i3 < 4; i3++) {
            ViewGroup slotLayout;
            if (i3 == 3) {
                LinearLayout linearLayout3 = new LinearLayout(this.context);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                linearLayout3.setGravity(Gravity.CENTER);
                linearLayout3.setTag("SLOT_" + i3);

                RelativeLayout relativeLayout2 = new RelativeLayout(this.context);
                relativeLayout2.setLayoutParams(new LinearLayout.LayoutParams(iDpToPx3,
                        iDpToPx3));
                linearLayout3.addView(relativeLayout2);

                ShapeableImageView shapeableImageView = new ShapeableImageView(this.context);
                shapeableImageView.setTag("ICON_BIG");
                shapeableImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                shapeableImageView.setScaleType(ScaleType.CENTER_CROP);
                // Scaling to 85% leaves visible space around each icon inside its square slot
                // without changing the layout size.
                shapeableImageView.setScaleX(0.85f);
                shapeableImageView.setScaleY(0.85f);
                AppUtils.applyAdaptiveShape(this.context, shapeableImageView);
                relativeLayout2.addView(shapeableImageView);

                android.widget.TextView textView = new android.widget.TextView(this.context);
                // Every badge in the card shares this id. Slot 3 holds five of them, so a lookup
                // must start from the badge's own RelativeLayout to reach the intended one.
                textView.setId(R.id.notification_badge);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(dpToPx(13),
                        dpToPx(13));
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
                textView.setLayoutParams(layoutParams2);
                textView.setVisibility(View.GONE);
                relativeLayout2.addView(textView);

                GridLayout gridLayout2 = new GridLayout(this.context);
                gridLayout2.setTag("SMALL_GRID");
                gridLayout2.setColumnCount(2);
                gridLayout2.setRowCount(2);
                gridLayout2.setVisibility(View.GONE);
                for (int i4 = 0; i4 < 4; i4++) {
                    RelativeLayout relativeLayout3 = new RelativeLayout(this.context);
                    GridLayout.LayoutParams layoutParams3 = new GridLayout.LayoutParams();
                    // Small cells split the slot in two after the 1 dp margins on each side of
                    // both columns. With a 118 px slot at density 2, (118 − 8) / 2 = 55 px.
                    layoutParams3.width = (iDpToPx3 - dpToPx(4)) / 2;
                    layoutParams3.height = layoutParams3.width;
                    layoutParams3.setMargins(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
                    layoutParams3.rowSpec = GridLayout.spec(i4 / 2);
                    layoutParams3.columnSpec = GridLayout.spec(i4 % 2);
                    relativeLayout3.setLayoutParams(layoutParams3);

                    ShapeableImageView shapeableImageView2 = new ShapeableImageView(this.context);
                    shapeableImageView2.setTag("SMALL_ICON_" + i4);
                    shapeableImageView2.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    shapeableImageView2.setScaleType(ScaleType.CENTER_CROP);
                      shapeableImageView2.setScaleX(0.85f);
                    shapeableImageView2.setScaleY(0.85f);
                      AppUtils.applyAdaptiveShape(this.context, shapeableImageView2);
                    relativeLayout3.addView(shapeableImageView2);

                    TextView badge = new TextView(this.context);
                    badge.setId(R.id.notification_badge);
                    RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(dpToPx(8), dpToPx(8));
                    badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    badgeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    badge.setLayoutParams(badgeParams);
                    badge.setVisibility(View.GONE);
                    relativeLayout3.addView(badge);
                    gridLayout2.addView(relativeLayout3);
                }
                linearLayout3.addView(gridLayout2);
                slotLayout = linearLayout3;
            } else {
                RelativeLayout relativeLayout4 = new RelativeLayout(this.context);
                relativeLayout4.setTag("SLOT_" + i3);
                ShapeableImageView shapeableImageView3 = new ShapeableImageView(this.context);
                shapeableImageView3.setTag("ICON_CONTENT_" + i3);
                shapeableImageView3.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                shapeableImageView3.setScaleType(ScaleType.CENTER_CROP);
                shapeableImageView3.setScaleX(0.85f);
                shapeableImageView3.setScaleY(0.85f);
                AppUtils.applyAdaptiveShape(this.context, shapeableImageView3);
                relativeLayout4.addView(shapeableImageView3);

                android.widget.TextView badge = new android.widget.TextView(this.context);
                badge.setId(R.id.notification_badge);
                RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(dpToPx(13),
                        dpToPx(13));
                badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                badgeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                badge.setLayoutParams(badgeParams);
                badge.setVisibility(View.GONE);
                relativeLayout4.addView(badge);
                slotLayout = relativeLayout4;
            }
            GridLayout.LayoutParams gridLp = new GridLayout.LayoutParams();
            gridLp.width = iDpToPx3;
            gridLp.height = iDpToPx3;
            gridLp.setMargins(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));
            gridLp.rowSpec = GridLayout.spec(i3 / 2);
            gridLp.columnSpec = GridLayout.spec(i3 % 2);
            slotLayout.setLayoutParams(gridLp);
            gridLayout.addView(slotLayout);
        }
        linearLayout2.addView(gridLayout);
        FrameLayout frameLayout = new FrameLayout(this.context);
        frameLayout.setTag("CARD_FRAME");
        frameLayout.addView(linearLayout2);

        // The remove button starts both GONE and fully transparent, so showing it needs both the
        // visibility and the alpha changed.
        ImageView imageView = new ImageView(this.context);
        imageView.setTag("REMOVE_BTN");
        imageView.setImageResource(R.drawable.ic_hud_remove);
        imageView.setColorFilter(Color.WHITE);
        imageView.setBackgroundResource(R.drawable.bg_widget_edit_btn);
        int btnSize = dpToPx(32);
        int btnPadding = dpToPx(6);
        imageView.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        FrameLayout.LayoutParams removeBtnLp = new FrameLayout.LayoutParams(btnSize, btnSize);
        removeBtnLp.gravity = Gravity.TOP | Gravity.END;
        removeBtnLp.setMargins(0, dpToPx(4), dpToPx(4), 0);
        imageView.setLayoutParams(removeBtnLp);
        imageView.setVisibility(View.GONE);
        imageView.setAlpha(0f);
        frameLayout.addView(imageView);

        linearLayout.addView(frameLayout);
        TextView nameView = new TextView(this.context);
        nameView.setTag("CAT_NAME");
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextColor(Color.parseColor("#BBBBBB"));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Uses the adapter's tf field, unlike the dialog title, which gets its typeface from
        // AppUtils.
        nameView.setTypeface(this.tf);
        nameView.setPadding(0, dpToPx(6), 0, 0);
        linearLayout.addView(nameView);

        // The holder receives the adapter along with the card's root view.
        return new CategoryCardAdapter$CardViewHolder(this, linearLayout);
    }
}
