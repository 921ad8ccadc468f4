/*
 * Binds one category card in a RecyclerView: bind() styles the card from the active theme, fills
 * up to four icon slots from the category's entries, and attaches listeners that differ between
 * normal mode and the adapter's isSelecting mode. The private handlers reached through the static
 * dispatch methods mostly open the category dialog for the card's NamedEntryList, while an app
 * icon tap shrinks the icon and then launches that app. In selecting mode the card bobs, shrinks
 * and shows a remove button, and one shared long-click listener starts a drag through the
 * fragment's ItemTouchHelper. The R.id.tag_animator view tag carries state between calls: the
 * bobbing ObjectAnimator on the root view, and the resting scale of an app icon during its tap
 * bounce. Because holders are recycled, bind() resets slot listeners, slot visibility and any
 * empty-folder icon before filling the card again.
 */
package zennotec.launcher.jarvis.category;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.UserHandle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.recievers.MyNotificationService;
import zennotec.launcher.jarvis.themes.ThemeManager;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import unnamed.AppLauncher;
import unnamed.AppUtils;
import unnamed.CategoryApp;
import unnamed.CategoryFragment;
import unnamed.CategoryCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import unnamed.NamedEntryList;
import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.ViewAnimations;

class CategoryCardAdapter$CardViewHolder extends RecyclerView.ViewHolder {
    FrameLayout cardFrame;
    LinearLayout cardContainer;
    GridLayout iconGrid;
    TextView catName;
    ImageView removeBtn;
    View rootView;
    /**
     * Owning adapter, which supplies the context, the isSelecting flag, both helper callbacks,
     * dpToPx and the card width that the rest of this holder reads.
     */
    final CategoryCardAdapter adapter;

    public CategoryCardAdapter$CardViewHolder(CategoryCardAdapter categoryCardAdapter, View view) {
        super(view);
        this.adapter = categoryCardAdapter;
        this.rootView = view;
        // Views are found by string tag rather than by id, so any of these fields is null when the
        // inflated layout has no view with that tag; bind() checks several of them before use.
        this.cardFrame = (FrameLayout) view.findViewWithTag("CARD_FRAME");
        this.cardContainer = (LinearLayout) view.findViewWithTag("CARD_CONTAINER");
        this.iconGrid = (GridLayout) view.findViewWithTag("ICON_GRID");
        this.catName = (TextView) view.findViewWithTag("CAT_NAME");
        this.removeBtn = (ImageView) view.findViewWithTag("REMOVE_BTN");
    }

    // Entry points used by the click listener classes created in bind()
    public static void dispatchEmptySmallIconClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        holder.onEmptySmallIconClick(namedEntryList, view);
    }

    public static boolean dispatchSmallIconLongClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        return holder.onSmallIconLongClick(namedEntryList, view);
    }

    public static void dispatchAppIconClick(CategoryCardAdapter$CardViewHolder holder, CategoryApp app, View view) {
        holder.onAppIconClick(app, view);
    }

    public static boolean dispatchSmallGridLongClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        return holder.onSmallGridLongClick(namedEntryList, view);
    }

    public static void dispatchRemoveClick(CategoryCardAdapter$CardViewHolder holder, int position, NamedEntryList namedEntryList, View view) {
        holder.onRemoveClick(position, namedEntryList, view);
    }

    public static boolean dispatchEmptySmallIconLongClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        return holder.onEmptySmallIconLongClick(namedEntryList, view);
    }

    public static void dispatchIconGridClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        holder.onIconGridClick(namedEntryList, view);
    }

    public static void dispatchOverflowCardClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        holder.onOverflowCardClick(namedEntryList, view);
    }

    public static void dispatchSmallGridClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        holder.onSmallGridClick(namedEntryList, view);
    }

    public static void dispatchSmallIconClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        holder.onSmallIconClick(namedEntryList, view);
    }

    public static boolean dispatchAppIconLongClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        return holder.onAppIconLongClick(namedEntryList, view);
    }

    public static void dispatchCategoryNameClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        holder.onCategoryNameClick(namedEntryList, view);
    }

    public static void dispatchCardFrameClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        holder.onCardFrameClick(namedEntryList, view);
    }

    public static void dispatchCardContainerClick(CategoryCardAdapter$CardViewHolder holder, NamedEntryList namedEntryList, View view) {
        holder.onCardContainerClick(namedEntryList, view);
    }

    private void onCategoryNameClick(NamedEntryList namedEntryList, View view) {
        // Ignores the clicked view and opens the category dialog for this card's list; most tap
        // handlers below do the same.
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
    }

    private void onRemoveClick(int position, NamedEntryList namedEntryList, View view) {
        // When the adapter has no swipeHelper the tap does nothing; otherwise its target is
        // treated as the CategoryFragment that owns the category list.
        CategoryCallback callback = this.adapter.swipeHelper;
        if (callback != null) {
            CategoryFragment categoryFragment = (CategoryFragment) callback.target;
            // Removes by category name rather than by position, then asks the fragment to rebuild
            // its categories so the card list reflects the removal.
            categoryFragment.removeCategory(namedEntryList.name);
            categoryFragment.refreshCategories();
        }
    }

    private void onSmallIconClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
    }

    private boolean onSmallIconLongClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
        // Constant 0 is HapticFeedbackConstants.LONG_PRESS; returning true consumes the long press
        // so no click is delivered after it.
        view.performHapticFeedback(0);
        return true;
    }

    private void onEmptySmallIconClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
    }

    private boolean onEmptySmallIconLongClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
        view.performHapticFeedback(0);
        return true;
    }

    private void onSmallGridClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
    }

    private boolean onSmallGridLongClick(NamedEntryList namedEntryList, View view) {
        // Besides opening the dialog, shows a short toast hinting that the category's apps can be
        // edited by long-pressing.
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
        Context context = this.adapter.context;
        Toast.makeText(context, context.getString(R.string.you_can_edit_apps_here_by_long_pressing), Toast.LENGTH_SHORT).show();
        view.performHapticFeedback(0);
        return true;
    }

    private void onOverflowCardClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
    }

    private void hideRemoveButton() {
        // Value 8 is View.GONE; it runs as the end action of the fade-out in bind(), so the button
        // stops taking space only after it has faded.
        this.removeBtn.setVisibility(8);
    }

    private boolean onCardLongClick(View view) {
        CategoryCallback callback;
        // Returns false outside selecting mode or without a dragHelper, so the long press is not
        // consumed and falls through to other handling.
        if (!this.adapter.isSelecting || (callback = this.adapter.dragHelper) == null) {
            return false;
        }
        ObjectAnimator objectAnimator = (ObjectAnimator) this.rootView.getTag(R.id.tag_animator);
        if (objectAnimator != null) {
            // Pauses rather than cancels the bobbing animator, so it stays in the tag; bind()
            // later either keeps it or cancels and clears it when selection ends.
            objectAnimator.pause();
        }
        // Resets the bob offset so the drag starts from the card's resting position instead of
        // from wherever the animation left it.
        this.rootView.setTranslationY(0.0f);
        ItemTouchHelper reorderTouchHelper = ((CategoryFragment) callback.target).touchHelper;
        if (reorderTouchHelper != null) {
            // The fragment's touchHelper performs the actual reorder; when it is null only the
            // haptic feedback happens, but the press is still consumed.
            reorderTouchHelper.startDrag(this);
        }
        view.performHapticFeedback(0);
        return true;
    }

    private void onCardFrameClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
    }

    private void onCardContainerClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
    }

    private void onIconGridClick(NamedEntryList namedEntryList, View view) {
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
    }

    private void launchAppAfterBounce(View view, float scaleX, float scaleY, CategoryApp app) {
        // Grows the icon back to the scale captured before the tap over 80 ms while the launch is
        // issued.
        ViewAnimations.animateScale(view, scaleX, scaleY, 80L);
        Context context = this.adapter.context;
        // A null userId gives a null handle; otherwise the handle is looked up from the id before
        // launching the package and class.
        UserHandle userHandle = app.userId == null ? null : AppUtils.findUserHandle(context, app.userId);
        AppLauncher.launch(context, app.packageName, app.className, userHandle, view);
    }

    private void onAppIconClick(CategoryApp app, View view) {
        // A tap during the shrink reuses the scale captured by the first tap.
        Object stored = view.getTag(R.id.tag_animator);
        float[] restore = stored instanceof float[] ? (float[]) stored : new float[]{view.getScaleX(), view.getScaleY()};
        // Stores the scale on the icon view itself; on icons this tag holds a float pair, while on
        // the root view the same key holds the bob animator.
        view.setTag(R.id.tag_animator, restore);
        float scaleX = restore[0];
        float scaleY = restore[1];
        // Shrinks to 85% of the resting scale in 80 ms, for example 1.0 to 0.85; a second tap
        // mid-shrink still targets 0.85 rather than 85% of the partly shrunk scale.
        view.animate().scaleX(scaleX * 0.85f).scaleY(scaleY * 0.85f).setDuration(80L).withEndAction(() -> {
            // Clearing the tag first lets the next tap capture the view's scale afresh once the
            // bounce is over.
            view.setTag(R.id.tag_animator, null);
            launchAppAfterBounce(view, scaleX, scaleY, app);
        }).start();
    }

    private boolean onAppIconLongClick(NamedEntryList namedEntryList, View view) {
        // Opens the dialog and shows the long-press editing hint, consuming the long press.
        CategoryCardAdapter.openCategoryDialog(this.adapter, namedEntryList);
        Context context = this.adapter.context;
        Toast.makeText(context, context.getString(R.string.you_can_edit_apps_here_by_long_pressing), Toast.LENGTH_SHORT).show();
        view.performHapticFeedback(0);
        return true;
    }

    /**
     * Steps run in a fixed order: background, name, remove button and selection animation first,
     * then the card-level listeners, then the slot reset and fill; the empty case returns before
     * the final container-click step.
     */
    public void bind(NamedEntryList namedEntryList) {
        // Position taken at bind time and handed to the remove listener.
        int adapterPosition = getAdapterPosition();
        AppUtils.getIconPackName(this.adapter.context);
        if (this.cardContainer != null) {
            // With a custom theme the card uses the theme's background image; otherwise a
            // translucent rounded rectangle outlined in the accent colour is drawn.
            if (ThemeManager.getInstance(this.adapter.context).isCustomThemeActive()) {
                String categoryCardBg = ThemeManager.getInstance(this.adapter.context).getCurrentTheme().assets.categoryCardBg;
                if (categoryCardBg != null) {
                    // Glide loads the theme's card background without disk caching or
                    // transformation and delivers it to a CardBackgroundTarget bound to this
                    // holder; with no image path the current background is left unchanged.
                    RequestBuilder request = Glide.with(this.adapter.context).load(categoryCardBg).diskCacheStrategy(DiskCacheStrategy.NONE).dontTransform();
                    request.into(new CardBackgroundTarget(this));
                }
            } else {
                int color1 = AppUtils.getColor1(this.adapter.context);
                GradientDrawable background;
                // Reuses an existing GradientDrawable across binds; a new one gets shape 0
                // (RECTANGLE) and 24 dp corners before it is installed.
                if (this.cardContainer.getBackground() instanceof GradientDrawable) {
                    background = (GradientDrawable) this.cardContainer.getBackground();
                } else {
                    background = new GradientDrawable();
                    background.setShape(0);
                    background.setCornerRadius(this.adapter.dpToPx(24));
                    this.cardContainer.setBackground(background);
                }
                // Alpha 102 of 255 gives about 40% black; the 1 dp stroke keeps color1's RGB at
                // alpha 150, so color1 0xFF2196F3 yields a stroke of 0x962196F3.
                background.setColor(Color.argb(102, 0, 0, 0));
                background.setStroke(this.adapter.dpToPx(1), Color.argb(150, Color.red(color1), Color.green(color1), Color.blue(color1)));
            }
        }
        if (this.catName != null) {
            // Shows the localized category name with its first letter capitalized in a fixed light
            // grey and the app typeface.
            this.catName.setText(CategoryCardAdapter.capitalize(this.adapter.localizeCategory(namedEntryList.name)));
            this.catName.setTextColor(Color.parseColor("#BBBBBB"));
            this.catName.setTypeface(AppUtils.getAppTypeface(this.adapter.context));
            // The name is tappable only outside selecting mode; in selecting mode its listener is
            // cleared so taps do not open the dialog while reordering.
            if (!this.adapter.isSelecting) {
                this.catName.setOnClickListener(new PopupRevealTask(this, namedEntryList, 4));
            } else {
                this.catName.setOnClickListener(null);
            }
        }
        if (this.removeBtn != null) {
            if (this.adapter.isSelecting) {
                // Value 0 is View.VISIBLE; the button becomes visible first so the 200 ms fade to
                // full alpha can be seen.
                this.removeBtn.setVisibility(0);
                this.removeBtn.animate().alpha(1.0f).setDuration(200L).start();
                this.removeBtn.setOnClickListener(new RemoveCategoryClickListener(adapterPosition, namedEntryList, this));
            } else {
                // Fades to transparent, then hides the button; its listener is cleared at once so
                // a tap during the fade cannot remove the category.
                this.removeBtn.animate().alpha(0.0f).setDuration(200L).withEndAction(() -> hideRemoveButton()).start();
                this.removeBtn.setOnClickListener(null);
            }
        }
        if (this.adapter.isSelecting) {
            // Creates at most one bobbing animator per card, because the tag check prevents a
            // rebind during selection from stacking another.
            if (this.rootView.getTag(R.id.tag_animator) == null) {
                // Moves the card 0 to -8 to 0 pixels over 1500 ms, repeating forever (-1) in
                // REVERSE mode (2); the random 0 to 500 ms start delay keeps cards from bobbing in
                // step.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.rootView, "translationY", 0.0f, -8.0f, 0.0f);
                ofFloat.setDuration(1500L);
                ofFloat.setStartDelay((long) (Math.random() * 500.0d));
                ofFloat.setRepeatCount(-1);
                ofFloat.setRepeatMode(2);
                ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                ofFloat.start();
                this.rootView.setTag(R.id.tag_animator, ofFloat);
            }
            // Shrinks the whole card to 95% in selecting mode to show that it can be dragged.
            ViewAnimations.animateScale(this.rootView, 0.95f, 0.95f, 200L);
        } else {
            // Ending selection cancels the bob, clears the tag so a later session builds a fresh
            // animator, and eases the card back from its current offset to 0.
            ObjectAnimator objectAnimator = (ObjectAnimator) this.rootView.getTag(R.id.tag_animator);
            if (objectAnimator != null) {
                objectAnimator.cancel();
                this.rootView.setTag(R.id.tag_animator, null);
                this.rootView.animate().translationY(0.0f).setDuration(200L).start();
            }
            ViewAnimations.animateScale(this.rootView, 1.0f, 1.0f, 200L);
        }
        // One listener is shared by the frame, container, grid, root and slots; it decides at
        // press time through onCardLongClick, so in normal mode these long presses return false.
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return CategoryCardAdapter$CardViewHolder.this.onCardLongClick(view);
            }
        };
        // The frame stays clickable and long-clickable in both modes; only its tap action changes.
        if (this.cardFrame != null) {
            if (this.adapter.isSelecting) {
                this.cardFrame.setOnClickListener(null);
            } else {
                this.cardFrame.setOnClickListener(new PopupRevealTask(this, namedEntryList, 0));
            }
            this.cardFrame.setClickable(true);
            this.cardFrame.setLongClickable(true);
            this.cardFrame.setOnLongClickListener(onLongClickListener);
        }
        if (this.cardContainer != null) {
            if (this.adapter.isSelecting) {
                this.cardContainer.setOnClickListener(null);
            } else {
                this.cardContainer.setOnClickListener(new PopupRevealTask(this, namedEntryList, 1));
            }
            this.cardContainer.setLongClickable(true);
            this.cardContainer.setOnLongClickListener(onLongClickListener);
        }
        if (this.iconGrid != null) {
            if (this.adapter.isSelecting) {
                this.iconGrid.setOnClickListener(null);
            } else {
                this.iconGrid.setOnClickListener(new PopupRevealTask(this, namedEntryList, 2));
            }
            this.iconGrid.setLongClickable(true);
            this.iconGrid.setOnLongClickListener(onLongClickListener);
        }
        this.rootView.setLongClickable(true);
        this.rootView.setOnLongClickListener(onLongClickListener);
        int size = namedEntryList.entries.size();
        // A recycled holder may still carry the folder icon added for an earlier empty category,
        // so it is removed before the slots are refilled.
        View oldEmptyIcon = this.cardFrame.findViewWithTag("EMPTY_ICON");
        if (oldEmptyIcon != null) {
            this.cardFrame.removeView(oldEmptyIcon);
        }
        // Clears the listeners and clickability on all four slots and makes them visible again,
        // undoing whatever a previous bind left; later steps hide slots that have no app.
        for (int slot = 0; slot < 4; slot++) {
            View slotView = this.iconGrid.findViewWithTag("SLOT_" + slot);
            if (slotView != null) {
                slotView.setOnClickListener(null);
                slotView.setOnLongClickListener(null);
                slotView.setClickable(false);
                slotView.setLongClickable(false);
                slotView.setVisibility(0);
            }
        }
        if (size == 0) {
            // Value 4 is View.INVISIBLE, so empty slots keep their space and the card keeps its
            // size.
            for (int slot = 0; slot < 4; slot++) {
                View slotView = this.iconGrid.findViewWithTag("SLOT_" + slot);
                if (slotView != null) {
                    slotView.setVisibility(4);
                }
            }
            if (this.cardFrame != null) {
                View existingEmptyIcon = this.cardFrame.findViewWithTag("EMPTY_ICON");
                if (existingEmptyIcon != null) {
                    this.cardFrame.removeView(existingEmptyIcon);
                }
                ImageView imageView = new ImageView(this.adapter.context);
                imageView.setTag("EMPTY_ICON");
                // Adds a white-tinted folder icon at 20% alpha in place of the empty grid.
                imageView.setImageResource(R.drawable.e_folder);
                imageView.setColorFilter(-1);
                imageView.setAlpha(0.2f);
                // The icon is square and 35% of the card width, e.g. 140 px for a 400 px card,
                // centred by gravity 17 (CENTER).
                int emptyIconSize = (int) (this.adapter.cardWidth * 0.35d);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(emptyIconSize, emptyIconSize);
                layoutParams.gravity = 17;
                imageView.setLayoutParams(layoutParams);
                this.cardFrame.addView(imageView);
                // Returning here skips the final container-click step, so an empty card keeps
                // whatever container listener was set above.
                return;
            }
            return;
        }
        // With more than four apps the last slot shows a small grid of the remaining icons
        boolean hasOverflow = size > 4;
        for (int slot = 0; slot < 4; slot++) {
            View slotView = this.iconGrid.findViewWithTag("SLOT_" + slot);
            if (slotView != null) {
                ArrayList entries = namedEntryList.entries;
                ShapeableImageView iconView = null;
                // Slots 0 to 2 always show single icons, and slot 3 does too when there are four
                // apps or fewer; with 6 apps slots 0 to 2 show entries 0 to 2 and slot 3 falls to
                // the small-grid branch.
                if (!hasOverflow || slot < 3) {
                    View badge = null;
                    // A LinearLayout slot 3 can show either one big icon or a small grid; here the
                    // big icon and its parent are shown and the grid hidden, because an earlier
                    // bind with more apps may have left the grid visible.
                    if (slot == 3 && (slotView instanceof LinearLayout)) {
                        LinearLayout linearLayout = (LinearLayout) slotView;
                        iconView = (ShapeableImageView) linearLayout.findViewWithTag("ICON_BIG");
                        GridLayout smallGrid = (GridLayout) linearLayout.findViewWithTag("SMALL_GRID");
                        if (iconView != null) {
                            iconView.setVisibility(0);
                            View iconParent = (View) iconView.getParent();
                            if (iconParent != null) {
                                iconParent.setVisibility(0);
                            }
                            View badgeParent = (View) iconView.getParent();
                            if (badgeParent != null) {
                                // The notification badge for the big icon sits in the icon's
                                // parent, not in the slot itself.
                                badge = badgeParent.findViewById(R.id.notification_badge);
                            }
                        }
                        if (smallGrid != null) {
                            smallGrid.setVisibility(8);
                        }
                        if (this.adapter.isSelecting) {
                            linearLayout.setLongClickable(true);
                            linearLayout.setOnLongClickListener(onLongClickListener);
                        }
                    } else if (slotView instanceof RelativeLayout) {
                        RelativeLayout relativeLayout = (RelativeLayout) slotView;
                        // RelativeLayout slots hold their icon under the tag "ICON_CONTENT_" plus
                        // the slot index and their badge under the notification_badge id.
                        View iconContent = relativeLayout.findViewWithTag("ICON_CONTENT_" + slot);
                        if (iconContent instanceof ShapeableImageView) {
                            iconView = (ShapeableImageView) iconContent;
                            badge = relativeLayout.findViewById(R.id.notification_badge);
                        }
                    } else if (slotView instanceof ShapeableImageView) {
                        iconView = (ShapeableImageView) slotView;
                    }
                    // Hides slots past the last entry, e.g. with 2 apps slots 2 and 3 are hidden;
                    // in selecting mode the hidden icon still takes the shared long press so the
                    // card can be dragged from there.
                    if (slot >= size || iconView == null) {
                        if (iconView != null) {
                            iconView.setVisibility(4);
                            if (badge != null) {
                                badge.setVisibility(8);
                            }
                            iconView.setOnClickListener(null);
                            if (this.adapter.isSelecting) {
                                iconView.setLongClickable(true);
                                iconView.setOnLongClickListener(onLongClickListener);
                            }
                        }
                    } else {
                        CategoryApp app = (CategoryApp) entries.get(slot);
                        // A user handle is looked up only when the app carries a userId, so apps
                        // without one load with a null handle.
                        UserHandle userHandle = app.userId != null ? AppUtils.findUserHandle(this.adapter.context, app.userId) : null;
                        // Applies the adaptive shape before the icon loads with the current icon
                        // pack.
                        AppUtils.applyAdaptiveShape(this.adapter.context, iconView);
                        AppUtils.loadAppIcon(this.adapter.context, app.packageName, app.className, AppUtils.getIconPackName(this.adapter.context), iconView, userHandle);
                        // Outside line-icons mode the icon gets a transparent background and no
                        // stroke; in line-icons mode AppUtils clears the shape stroke instead.
                        if (!AppUtils.isLineIconsMode(this.adapter.context)) {
                            iconView.setBackgroundColor(0);
                            iconView.setStrokeWidth(0.0f);
                        } else {
                            AppUtils.clearShapeStroke(iconView);
                        }
                        String iconPackName = AppUtils.getIconPackName(this.adapter.context);
                        // Icons are dimmed to 85% when the icon pack name is empty or
                        // "default_app", otherwise drawn at full opacity.
                        iconView.setAlpha((!iconPackName.equalsIgnoreCase("") && !iconPackName.equalsIgnoreCase("default_app")) ? 1.0f : 0.85f);
                        if (badge != null) {
                            // The badge shows when the notification service currently lists this
                            // package; it is drawn as an oval (shape 1) filled red (-65536) with a
                            // 1 dp white (-1) border.
                            if (MyNotificationService.activePackages.contains(app.packageName)) {
                                badge.setVisibility(0);
                                GradientDrawable badgeBackground = new GradientDrawable();
                                badgeBackground.setShape(1);
                                badgeBackground.setColor(-65536);
                                badgeBackground.setStroke(this.adapter.dpToPx(1), -1);
                                badge.setBackground(badgeBackground);
                            } else {
                                badge.setVisibility(8);
                            }
                        }
                        // In normal mode a tap goes to the app-specific listener and a long press
                        // to CardLongClickListener variant 0; in selecting mode taps are disabled
                        // and the long press starts a drag.
                        if (!this.adapter.isSelecting) {
                            iconView.setOnClickListener(new PopupRevealTask(this, app, 8));
                            iconView.setClickable(true);
                            iconView.setOnLongClickListener(new CardLongClickListener(0, namedEntryList, this));
                        } else {
                            iconView.setOnClickListener(null);
                            iconView.setClickable(false);
                            iconView.setLongClickable(true);
                            iconView.setOnLongClickListener(onLongClickListener);
                        }
                        iconView.setVisibility(0);
                    }
                } else if (slotView instanceof LinearLayout) {
                    LinearLayout overflowSlot = (LinearLayout) slotView;
                    View iconBig = overflowSlot.findViewWithTag("ICON_BIG");
                    GridLayout smallGrid = (GridLayout) overflowSlot.findViewWithTag("SMALL_GRID");
                    if (this.adapter.isSelecting) {
                        overflowSlot.setLongClickable(true);
                        overflowSlot.setOnLongClickListener(onLongClickListener);
                    }
                    // Hides the big icon, its parent and its badge, so that only the small grid
                    // occupies the slot.
                    if (iconBig != null) {
                        iconBig.setVisibility(8);
                        View iconBigParent = (View) iconBig.getParent();
                        if (iconBigParent != null) {
                            iconBigParent.setVisibility(8);
                            View bigBadge = iconBigParent.findViewById(R.id.notification_badge);
                            if (bigBadge != null) {
                                bigBadge.setVisibility(8);
                            }
                        }
                    }
                    if (smallGrid != null) {
                        smallGrid.setVisibility(0);
                        // Small icon n shows entry n + 3, so the grid covers entries 3 to 6; with
                        // 6 apps small icons 0 to 2 show entries 3 to 5 and small icon 3 is
                        // hidden, and entries from index 7 onward never appear on the card.
                        for (int smallIndex = 0; smallIndex < 4; smallIndex++) {
                            ShapeableImageView smallIcon = (ShapeableImageView) smallGrid.findViewWithTag("SMALL_ICON_" + smallIndex);
                            if (smallIcon != null) {
                                View smallIconParent = (View) smallIcon.getParent();
                                View smallBadge = smallIconParent != null ? smallIconParent.findViewById(R.id.notification_badge) : null;
                                int entryIndex = smallIndex + 3;
                                if (entryIndex < size) {
                                    CategoryApp smallApp = (CategoryApp) entries.get(entryIndex);
                                    UserHandle smallUserHandle = smallApp.userId != null ? AppUtils.findUserHandle(this.adapter.context, smallApp.userId) : null;
                                    AppUtils.applyAdaptiveShape(this.adapter.context, smallIcon);
                                    AppUtils.loadAppIcon(this.adapter.context, smallApp.packageName, smallApp.className, AppUtils.getIconPackName(this.adapter.context), smallIcon, smallUserHandle);
                                    if (!AppUtils.isLineIconsMode(this.adapter.context)) {
                                        smallIcon.setBackgroundColor(0);
                                        smallIcon.setStrokeWidth(0.0f);
                                    } else {
                                        AppUtils.clearShapeStroke(smallIcon);
                                    }
                                    String smallIconPackName = AppUtils.getIconPackName(this.adapter.context);
                                    smallIcon.setAlpha(smallIconPackName.equalsIgnoreCase("") || smallIconPackName.equalsIgnoreCase("default_app") ? 0.85f : 1.0f);
                                    smallIcon.setVisibility(0);
                                    if (smallBadge != null) {
                                        if (MyNotificationService.activePackages.contains(smallApp.packageName)) {
                                            smallBadge.setVisibility(0);
                                            GradientDrawable smallBadgeBackground = new GradientDrawable();
                                            smallBadgeBackground.setShape(1);
                                            smallBadgeBackground.setColor(-65536);
                                            smallBadgeBackground.setStroke(this.adapter.dpToPx(1), -1);
                                            smallBadge.setBackground(smallBadgeBackground);
                                        } else {
                                            smallBadge.setVisibility(8);
                                        }
                                    }
                                    if (this.adapter.isSelecting) {
                                        smallIcon.setOnClickListener(null);
                                        smallIcon.setLongClickable(true);
                                        smallIcon.setOnLongClickListener(onLongClickListener);
                                    } else {
                                        // Filled small icons open the dialog for the whole
                                        // category on tap and use CardLongClickListener variant 1
                                        // on long press, rather than launching their app.
                                        smallIcon.setOnClickListener(new PopupRevealTask(this, namedEntryList, 3));
                                        smallIcon.setOnLongClickListener(new CardLongClickListener(1, namedEntryList, this));
                                    }
                                } else {
                                    // Unused small cells are hidden but keep listeners, variant 2
                                    // for long press, so presses on blank parts of the grid behave
                                    // like presses on the grid.
                                    smallIcon.setVisibility(4);
                                    if (smallBadge != null) {
                                        smallBadge.setVisibility(8);
                                    }
                                    if (this.adapter.isSelecting) {
                                        smallIcon.setOnClickListener(null);
                                        smallIcon.setLongClickable(true);
                                        smallIcon.setOnLongClickListener(onLongClickListener);
                                    } else {
                                        smallIcon.setOnClickListener(new PopupRevealTask(this, namedEntryList, 5));
                                        smallIcon.setOnLongClickListener(new CardLongClickListener(2, namedEntryList, this));
                                    }
                                }
                            }
                        }
                        // The grid as a whole gets its own tap and long-press listeners in normal
                        // mode; in selecting mode only the shared drag long press remains.
                        if (!this.adapter.isSelecting) {
                            smallGrid.setOnClickListener(new PopupRevealTask(this, namedEntryList, 6));
                            smallGrid.setClickable(true);
                            smallGrid.setOnLongClickListener(new CardLongClickListener(3, namedEntryList, this));
                        } else {
                            smallGrid.setOnClickListener(null);
                            smallGrid.setClickable(false);
                            smallGrid.setLongClickable(true);
                            smallGrid.setOnLongClickListener(onLongClickListener);
                        }
                    }
                }
            }
        }
        // The container is tappable only for overflow cards outside selecting mode; e.g. 5 apps in
        // normal mode gets a listener, while 3 apps clears the listener set on the container
        // earlier in this method.
        if (size > 4 && !this.adapter.isSelecting) {
            this.cardContainer.setOnClickListener(new PopupRevealTask(this, namedEntryList, 7));
            this.cardContainer.setClickable(true);
            return;
        }
        this.cardContainer.setOnClickListener(null);
        this.cardContainer.setClickable(false);
    }
}
