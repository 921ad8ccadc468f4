/*
 * Handles the sort and filter popup menu for four wallpaper screens. The variant set at
 * construction selects the screen, and target is cast to that screen's type. Menu item ids 1 to 4
 * select a mode. Any other id changes no list or setting, yet the click is still reported as
 * handled by returning true. Variant 0 rebuilds the live wallpaper list in place and resets its
 * adapter. Variants 1 and 2 only set sort and filter fields and then re-run the screen's category
 * filter. Variant 3 and the default rebuild a static list and refresh its display.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;
import zennotec.launcher.jarvis.settings.LiveWallpaperActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class MenuClickHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * Selects the branch in onMenuItemClick: 0 is LiveWallpaperActivity, 1 is
     * ParallaxWallpaperActivity, 2 is ParallaxWallpaperFragment, 3 is StaticWallpaperFragment, and
     * any other value is WallpaperActivity.
     */
    public final int variant;
    /**
     * The target's runtime type must match variant, or the cast in onMenuItemClick throws
     * ClassCastException.
     */
    public final Object target;

    public MenuClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                int liveDefault = LiveWallpaperActivity.DEFAULT_INT;
                LiveWallpaperActivity liveWallpaperActivity = (LiveWallpaperActivity) obj;
                // getClass here acts as a null check on the target.
                liveWallpaperActivity.getClass();
                int liveItemId = menuItem.getItemId();
                ArrayList liveWallpapers = liveWallpaperActivity.allWallpapers;
                // Id 1 sorts the current list in place with SortComparator(4) and keeps whatever
                // items it already holds. Ids 2 to 4 instead rebuild the list from
                // filteredWallpapers.
                if (liveItemId != 1) {
                    if (liveItemId != 2) {
                        if (liveItemId != 3) {
                            // Id 4 keeps only unlocked items, in filteredWallpapers order. If none
                            // are unlocked, the list ends up empty and the adapter still
                            // refreshes.
                            if (liveItemId == 4) {
                                liveWallpapers.clear();
                                for (WallpaperItem item : (ArrayList<WallpaperItem>) liveWallpaperActivity.filteredWallpapers) {
                                    if (liveWallpaperActivity.isUnlocked(item)) {
                                        liveWallpapers.add(item);
                                    }
                                }
                                ItemAdapter liveAdapter = liveWallpaperActivity.adapter;
                                if (liveAdapter != null) {
                                    // Every branch resets the adapter and then notifies it, so the
                                    // view redraws from the rebuilt list.
                                    liveAdapter.reset();
                                }
                                androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = liveWallpaperActivity.adapter;
                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Id 3 copies filteredWallpapers and reverses it, giving the opposite
                            // of the id 2 order.
                            liveWallpapers.clear();
                            liveWallpapers.addAll(liveWallpaperActivity.filteredWallpapers);
                            Collections.reverse(liveWallpapers);
                            ItemAdapter liveAdapter = liveWallpaperActivity.adapter;
                            if (liveAdapter != null) {
                                liveAdapter.reset();
                            }
                            androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = liveWallpaperActivity.adapter;
                            if (listAdapter != null) {
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Id 2 restores filteredWallpapers in its own order.
                        liveWallpapers.clear();
                        liveWallpapers.addAll(liveWallpaperActivity.filteredWallpapers);
                        ItemAdapter liveAdapter = liveWallpaperActivity.adapter;
                        if (liveAdapter != null) {
                            liveAdapter.reset();
                        }
                        androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = liveWallpaperActivity.adapter;
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // The size check skips the sort on an empty list, but the adapter is still
                    // reset and notified.
                    if (liveWallpapers.size() > 0) {
                        Collections.sort(liveWallpapers, new SortComparator(4));
                    }
                    ItemAdapter liveAdapter = liveWallpaperActivity.adapter;
                    if (liveAdapter != null) {
                        liveAdapter.reset();
                    }
                    androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = liveWallpaperActivity.adapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            case 1:
                String activityListUrl = ParallaxWallpaperActivity.PARALLAX_LIST_URL;
                ParallaxWallpaperActivity parallaxWallpaperActivity = (ParallaxWallpaperActivity) obj;
                parallaxWallpaperActivity.getClass();
                int itemId = menuItem.getItemId();
                // Mapping from id to sortOrder and unlocked filter: 1 gives 2, 2 gives 0, 3 gives
                // 1, and 4 gives 0 with only unlocked items shown. Other ids leave both fields
                // unchanged.
                if (itemId != 1) {
                    if (itemId != 2) {
                        if (itemId != 3) {
                            if (itemId == 4) {
                                parallaxWallpaperActivity.sortOrder = 0;
                                parallaxWallpaperActivity.showOnlyUnlocked = true;
                            }
                        } else {
                            parallaxWallpaperActivity.sortOrder = 1;
                            parallaxWallpaperActivity.showOnlyUnlocked = false;
                        }
                    } else {
                        parallaxWallpaperActivity.sortOrder = 0;
                        parallaxWallpaperActivity.showOnlyUnlocked = false;
                    }
                } else {
                    parallaxWallpaperActivity.sortOrder = 2;
                    parallaxWallpaperActivity.showOnlyUnlocked = false;
                }
                // Re-applies the current category so the new sort and filter take effect. This
                // runs for every id, including ids that changed nothing.
                parallaxWallpaperActivity.filterByCategory(parallaxWallpaperActivity.selectedCategory);
                return true;
            case 2:
                String fragmentListUrl = ParallaxWallpaperFragment.LIST_URL;
                ParallaxWallpaperFragment parallaxWallpaperFragment = (ParallaxWallpaperFragment) obj;
                parallaxWallpaperFragment.getClass();
                int itemId2 = menuItem.getItemId();
                // Same mapping as the parallax activity, stored in sortMode and hidePaid: 1 gives
                // 2, 2 gives 0, 3 gives 1, and 4 gives 0 with hidePaid true.
                if (itemId2 != 1) {
                    if (itemId2 != 2) {
                        if (itemId2 != 3) {
                            if (itemId2 == 4) {
                                parallaxWallpaperFragment.sortMode = 0;
                                parallaxWallpaperFragment.hidePaid = true;
                            }
                        } else {
                            parallaxWallpaperFragment.sortMode = 1;
                            parallaxWallpaperFragment.hidePaid = false;
                        }
                    } else {
                        parallaxWallpaperFragment.sortMode = 0;
                        parallaxWallpaperFragment.hidePaid = false;
                    }
                } else {
                    parallaxWallpaperFragment.sortMode = 2;
                    parallaxWallpaperFragment.hidePaid = false;
                }
                // Re-filtering by the selected category applies the new mode, as in the activity
                // branch.
                parallaxWallpaperFragment.filterByCategory(parallaxWallpaperFragment.selectedCategory);
                return true;
            case 3:
                StaticWallpaperFragment staticWallpaperFragment = (StaticWallpaperFragment) obj;
                staticWallpaperFragment.getClass();
                int itemId3 = menuItem.getItemId();
                ArrayList fragmentWallpapers = staticWallpaperFragment.wallpapers;
                // Id 1 sorts in place with SortComparator(11), id 2 refills from
                // pendingWallpapers, and id 3 refills and reverses. Id 4 has no branch here and
                // only triggers the refresh below.
                if (itemId3 != 1) {
                    if (itemId3 != 2) {
                        if (itemId3 == 3) {
                            fragmentWallpapers.clear();
                            fragmentWallpapers.addAll(staticWallpaperFragment.pendingWallpapers);
                            Collections.reverse(fragmentWallpapers);
                        }
                    } else {
                        fragmentWallpapers.clear();
                        fragmentWallpapers.addAll(staticWallpaperFragment.pendingWallpapers);
                    }
                } else if (fragmentWallpapers.size() > 0) {
                    Collections.sort(fragmentWallpapers, new SortComparator(11));
                }
                // showAllWallpapers runs for every id, but only once an adapter exists.
                if (staticWallpaperFragment.adapter != null) {
                    staticWallpaperFragment.showAllWallpapers();
                }
                return true;
            default:
                int wallpaperDefault = WallpaperActivity.FLAG_NONE;
                WallpaperActivity wallpaperActivity = (WallpaperActivity) obj;
                wallpaperActivity.getClass();
                int itemId4 = menuItem.getItemId();
                ArrayList activityWallpapers = wallpaperActivity.wallpapers;
                // Same three modes as the static fragment, using filteredWallpapers as the source
                // and SortComparator(12) for sorting.
                if (itemId4 != 1) {
                    if (itemId4 != 2) {
                        if (itemId4 == 3) {
                            activityWallpapers.clear();
                            activityWallpapers.addAll(wallpaperActivity.filteredWallpapers);
                            Collections.reverse(activityWallpapers);
                        }
                    } else {
                        activityWallpapers.clear();
                        activityWallpapers.addAll(wallpaperActivity.filteredWallpapers);
                    }
                } else if (activityWallpapers.size() > 0) {
                    Collections.sort(activityWallpapers, new SortComparator(12));
                }
                // This adapter is notified without a reset, unlike the live wallpaper branch.
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = wallpaperActivity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return true;
        }
    }
}
