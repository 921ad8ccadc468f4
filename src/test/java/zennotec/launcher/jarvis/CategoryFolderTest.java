/*
 * Robolectric tests that drive the launcher's category page and home folders with synthetic taps,
 * long presses, drags and drag-and-drop events. Each test then checks both the views on screen and
 * the lists stored through FolderRepository. The category list is stored as flat lines: a
 * "CAT_NAME//" header followed by that category's "APP_PACK//" lines, which categoryApps parses
 * back. Every test starts from newProcess() and seeds apps with installSet() before the launcher
 * is launched, and the same newProcess() call stands in for a restart when checking that stored
 * state persists.
 */
package zennotec.launcher.jarvis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zennotec.launcher.jarvis.InstalledApps.*;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CategoryFragment;
import unnamed.FolderFragment;
import unnamed.FolderRepository;
import unnamed.JarvisHomeFragment;
import zennotec.launcher.jarvis.recievers.MyAccService;

/** the category page (J9) and home folders (J10), from the app's start, on apps installed in the host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryFolderTest {
    /**
     * Runs once for the class, so every test shares one stub server started before any of them.
     */
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    @Before
    public void clean() throws Exception {
        // Runs before each test so each one begins as a fresh start of the app; the persistence
        // tests call it again later as a restart.
        newProcess();
    }

    static List<String> stored(String key) {
        // A new FolderRepository is built on each call, so every read goes back to what was
        // stored, not to a copy held by the fragment.
        return new FolderRepository(context()).getList(key);
    }

    /** The stored category's apps as package names, or null when the category is not stored. */
    static List<String> categoryApps(String name) {
        // out is both the result and the flag: null while scanning other categories, a list once
        // the wanted header is met. With lines [CAT_NAME//Games, CAT_NAME//Communication,
        // APP_PACK//com.whatsapp##x, CAT_NAME//Social] and name Communication, Games leaves out
        // null, Communication makes it empty, WhatsApp is added, and the Social header returns
        // ["com.whatsapp"].
        List<String> out = null;
        for (String line : stored("MAIN_CAT_LIST")) {
            if (line.startsWith("CAT_NAME//")) {
                // The next header ends the wanted category, so the loop returns here instead of
                // reading further.
                if (out != null) {
                    return out;
                }
                out = line.equals("CAT_NAME//" + name) ? new ArrayList<>() : null;
            } else if (out != null) {
                // "APP_PACK//" is ten characters; only the part before the first "##" is kept as
                // the package name.
                out.add(line.substring("APP_PACK//".length()).split("##")[0]);
            }
        }
        // Reached when the wanted category is the last one (returns its list) or is absent
        // (returns null). A stored category with no apps gives an empty list, not null.
        return out;
    }

    /** Starts the launcher and swipes to the category page. */
    static CategoryFragment openCategories() throws Exception {
        Activity home = StartApp.launch(5);
        // Page 2 of the pager is the category page; the same index is used on the adapter below to
        // get its fragment.
        MainActivity.viewPager.setCurrentItem(2);
        idle(500);
        CategoryFragment page = (CategoryFragment) ((MainActivity) home).adapter.getItem(2);
        // The cards are filled in after the page opens, so the test waits for at least one.
        until("cards", () -> page.categoryAdapter.getItemCount() > 0);
        return page;
    }

    /** The card titled name, scrolled into view. */
    static ViewGroup card(CategoryFragment page, String name) {
        // The position comes from the adapter's items, because the RecyclerView only has views for
        // rows on screen; scrolling first makes the card's view exist.
        for (int i = 0; i < page.categoryAdapter.items.size(); i++) {
            if (name.equals(page.categoryAdapter.items.get(i).name)) {
                page.recyclerView.scrollToPosition(i);
                idle(300);
                return (ViewGroup) findText(page.recyclerView, name).getParent();
            }
        }
        // Fails the test with the missing name instead of returning null.
        throw new AssertionError("no card " + name);
    }

    static void click(View root, String text) {
        TextView view = findText(root, text);
        assertNotNull(text, view);
        (view.isClickable() ? view : (View) view.getParent()).performClick();
        idle(400);
    }

    static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta keys; callers use it for
        // single-pointer gestures.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void j9Categories() throws Exception {
        installSet();
        CategoryFragment page = openCategories();
        // The default categories are created once, seeded from the assets, and shown as cards with their apps.
        assertEquals(15, page.categoryAdapter.getItemCount());
        assertEquals(Arrays.asList("com.whatsapp", "org.telegram.messenger"), categoryApps("Communication"));
        assertEquals(Arrays.asList("com.spotify.music", "com.google.android.youtube"), categoryApps("Entertainment"));
        // Games is stored but none of the installed apps fall into it, so it reads as an empty
        // list rather than null.
        assertEquals(Arrays.asList(), categoryApps("Games"));
        assertTrue(prefs().getBoolean("default_categories_created", false));

        // Tapping an app on a card launches it.
        drainStarted();
        // ICON_CONTENT_1 is the card's second icon, which is Telegram given the stored order
        // WhatsApp, Telegram.
        card(page, "Communication").findViewWithTag("ICON_CONTENT_1").performClick();
        idle(300);
        assertEquals("org.telegram.messenger/org.telegram.messenger.Main", nextComponent());

        // The card opens its category dialog; dragging WhatsApp past Telegram reorders, saved when it closes.
        findText(card(page, "Communication"), "Communication").performClick();
        idle(500);
        Dialog dialog = page.categoryAdapter.dialogs.get(0);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        RecyclerView grid = findRecycler(root);
        assertEquals(Arrays.asList("WhatsApp", "Telegram"), texts(grid));
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        float x0 = first.getX() + first.getWidth() / 2f;
        float y0 = first.getY() + first.getHeight() / 2f;
        grid.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x0, y0));
        // Holding the press this long lets the long press begin the drag before any move arrives.
        idle(700);
        // Past Telegram's centre: ItemTouchHelper swaps once the dragged cell's edge passes the target's.
        float x1 = second.getX() + second.getWidth() * 0.75f;
        // Ten equal steps with a pause after each, so the drag helper sees a gradual move rather
        // than one jump.
        for (int step = 1; step <= 10; step++) {
            grid.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0));
            idle(30);
        }
        grid.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x1, y0));
        idle(500);
        ((View) grid.getParent().getParent()).performClick();
        idle(500);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("org.telegram.messenger", "com.whatsapp"), categoryApps("Communication"));

        // Its "select app" picker adds and removes apps, saved with Done.
        findText(card(page, "Communication"), "Communication").performClick();
        idle(500);
        dialog = page.categoryAdapter.dialogs.get(0);
        TextView title = findText(dialog.getWindow().getDecorView(), "Communication");
        ((ViewGroup) title.getParent()).getChildAt(1).performClick();
        idle(200);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = findRecycler(picker.getWindow().getDecorView());
        // Waits until the picker's adapter exists and lists all six installed apps.
        until("picker rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        idle(300);
        // Each click toggles a row: Spotify is added and Telegram removed, leaving WhatsApp and
        // Spotify.
        click(rows, "Spotify");
        click(rows, "Telegram");
        click(picker.getWindow().getDecorView(), context().getString(R.string.done_str));
        assertFalse(picker.isShowing());
        assertEquals(Arrays.asList("com.whatsapp", "com.spotify.music"), categoryApps("Communication"));
        // The open category dialog is refreshed from storage after Done, which the test waits for.
        until("dialog reloaded", () -> texts(findRecycler(page.categoryAdapter.dialogs.get(0).getWindow().getDecorView())).equals(Arrays.asList("WhatsApp", "Spotify")));
        page.categoryAdapter.dialogs.get(0).dismiss();
        idle(300);

        // A new category is created by name; an empty name is refused (the dialog stays open).
        page.addButton.performClick();
        idle(300);
        Dialog create = page.dialog;
        // Pressed with the name still empty: the dialog must stay open and the stored header count
        // must stay 15.
        click(create.getWindow().getDecorView(), context().getString(R.string.add_collection));
        assertTrue(create.isShowing());
        assertEquals(15, stored("MAIN_CAT_LIST").stream().filter(l -> l.startsWith("CAT_NAME//")).count());
        ((EditText) findEdit(create.getWindow().getDecorView())).setText("Work");
        click(create.getWindow().getDecorView(), context().getString(R.string.add_collection));
        assertFalse(create.isShowing());
        until("16 cards", () -> page.categoryAdapter.getItemCount() == 16);
        assertEquals(Arrays.asList(), categoryApps("Work"));

        // Edit mode: a card's remove button removes its category.
        page.editButton.performClick();
        idle(300);
        card(page, "Work").findViewWithTag("REMOVE_BTN").performClick();
        idle(300);
        // The toast is checked first; categoryApps returning null then proves the header itself
        // was removed.
        assertEquals(context().getString(R.string.category_removed), ShadowToast.getTextOfLatestToast());
        assertNull(categoryApps("Work"));
        until("15 cards", () -> page.categoryAdapter.getItemCount() == 15);

        // Empty space: a long press opens the settings, a double tap locks the screen (when that setting is on).
        float ex = 2;
        float ey = page.recyclerView.getHeight() / 2f;
        assertNull(page.recyclerView.findChildViewUnder(ex, ey));
        drainStarted();
        // A press held for 800 ms before release is a long press, which starts the settings
        // screen.
        page.recyclerView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, ex, ey));
        idle(800);
        page.recyclerView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, ex, ey));
        idle(100);
        assertEquals("zennotec.launcher.jarvis.settings.SettingsPage2", nextStarted().getComponent().getClassName());
        prefs().edit().putBoolean("double_tap_lock_enabled", true).apply();
        // The accessibility service is set up and connected so the lock-screen action has
        // somewhere to go.
        MyAccService service = Robolectric.setupService(MyAccService.class);
        service.onServiceConnected();
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart, each held 50 ms, on empty space make the double tap.
        for (long at : new long[] {t, t + 150}) {
            page.recyclerView.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, ex, ey, 0));
            page.recyclerView.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, ex, ey, 0));
        }
        idle(400);
        // Exactly one global action must be recorded, and it must be the lock screen.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).getGlobalActionsPerformed());
    }

    /** In edit mode a card dragged one row on takes that place, the cards between move by one, and the order shown is saved. */
    @Test
    public void cardDraggedOneRowOnSavesTheOrderShown() throws Exception {
        installSet();
        CategoryFragment page = openCategories();
        page.editButton.performClick();
        idle(300);
        RecyclerView list = page.recyclerView;
        List<String> names = new ArrayList<>();
        page.categoryAdapter.items.forEach(item -> names.add(item.name));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        float x0 = first.getX() + first.getWidth() / 2f;
        float y0 = first.getY() + first.getHeight() / 2f;
        // Going 1.02 times the distance from the first card to the third puts the drop just past
        // the third card's top.
        float y1 = y0 + (third.getY() - first.getY()) * 1.02f;
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x0, y0));
        // In edit mode the long click starts the card drag, after the DOWN event has given it a
        // touch to follow.
        first.performLongClick();
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x0, y0 + (y1 - y0) * step / 10));
            idle(30);
        }
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x0, y1));
        idle(500);
        // The expected order moves the first name to index 2: [A, B, C, D] becomes [B, C, A, D].
        names.add(2, names.remove(0));
        List<String> saved = new ArrayList<>();
        // substring(10) strips the ten-character "CAT_NAME//" prefix, leaving the stored names in
        // order.
        stored("MAIN_CAT_LIST").stream().filter(l -> l.startsWith("CAT_NAME//")).forEach(l -> saved.add(l.substring(10)));
        assertEquals(names, saved);
    }

    @Test
    public void defaultCategoriesAreCreatedOnlyOnce() throws Exception {
        installSet();
        CategoryFragment page = openCategories();
        page.editButton.performClick();
        idle(300);
        card(page, "Social").findViewWithTag("REMOVE_BTN").performClick();
        // Waits for the card count to fall from 15 to 14 before restarting.
        until("14 cards", () -> page.categoryAdapter.getItemCount() == 14);
        // After a restart the removed default stays removed, and none is doubled.
        newProcess();
        CategoryFragment again = openCategories();
        idle(500);
        // Still 14 after the restart: the defaults are not seeded again, so the removed one does
        // not return.
        assertEquals(14, again.categoryAdapter.getItemCount());
        assertNull(categoryApps("Social"));
        // The stored header count is checked as well, so a duplicated category cannot hide behind
        // the card count.
        assertEquals(14, stored("MAIN_CAT_LIST").stream().filter(l -> l.startsWith("CAT_NAME//")).count());
    }

    static RecyclerView findRecycler(View root) {
        // Depth-first over the view tree: the root itself if it matches, else the first match in
        // child order, else null.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findEdit(View root) {
        // The same depth-first search as findRecycler, for the first EditText.
        if (root instanceof EditText) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findEdit(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The system's drag events: dragged was picked up (long press) and is dropped on target. */
    static void drop(View target, View dragged) {
        // Sent in the order a real drag reaches the target: started, drop, ended. The dragged view
        // goes in as local state so the target's listener can tell which app was dropped.
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            target.dispatchDragEvent(DragEvent.obtain(action, 0f, 0f, 0f, 0f, 0, dragged, null, null, null, null, false));
        }
        idle(600);
    }

    static FolderFragment openFolder(Activity home) {
        // Pager item 1 is the home fragment, and its first home slot holds the folder seeded by
        // j10Folders.
        JarvisHomeFragment jarvis = (JarvisHomeFragment) ((MainActivity) home).adapter.getItem(1);
        ((View) jarvis.homeLayouts.get(0)).performClick();
        idle(800);
        // The open folder is looked up in its container, so this returns null if the tap did not
        // open one.
        return (FolderFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.folder_container);
    }

    /** The folder's apps, as shown. */
    static List<String> shown(FolderFragment folder) {
        return texts(folder.appGrid);
    }

    @Test
    public void j10Folders() throws Exception {
        installSet();
        // Fourteen home slots: the folder first, then thirteen empty ones, all written before the
        // launcher starts.
        ArrayList<String> homeSlots = new ArrayList<>();
        homeSlots.add("TAG_FOLDER//folder_1");
        for (int i = 1; i < 14; i++) {
            homeSlots.add("TAG_EMPTY//TAG_EMPTY");
        }
        new FolderRepository(context()).saveList("home_array_new", homeSlots);
        // Each folder entry is label, package and activity joined by "//".
        new FolderRepository(context()).saveList("folder_1", new ArrayList<>(Arrays.asList(
                "WhatsApp//com.whatsapp//com.whatsapp.Main", "Spotify//com.spotify.music//com.spotify.music.Main")));
        Activity home = StartApp.launch(5);

        // The home folder opens with its apps; a tap launches one.
        FolderFragment folder = openFolder(home);
        assertEquals(Arrays.asList("WhatsApp", "Spotify"), shown(folder));
        drainStarted();
        // A 50 ms touch is a tap, here on Spotify, the second app.
        touch(folder.appGrid.getChildAt(1), 50);
        assertEquals("com.spotify.music/com.spotify.music.Main", nextComponent());

        // "Add apps": none chosen gives the code's message; the chosen app joins the folder first.
        folder.optionsButton.performClick();
        idle(300);
        click(folder.popupWindow.getContentView(), context().getString(R.string.add_apps));
        Dialog addApps = ShadowDialog.getLatestDialog();
        click(addApps.getWindow().getDecorView(), context().getString(R.string.done_str));
        assertEquals(context().getString(R.string.please_select_apps_to_add), ShadowToast.getTextOfLatestToast());
        // Calculator is chosen and then Done is pressed; the new app is put at the front of the
        // folder.
        click(addApps.getWindow().getDecorView(), "Calculator");
        click(addApps.getWindow().getDecorView(), context().getString(R.string.done_str));
        assertFalse(addApps.isShowing());
        assertEquals(Arrays.asList("Calculator", "WhatsApp", "Spotify"), shown(folder));

        // "Add collection" adds the chosen categories' apps.
        folder.optionsButton.performClick();
        idle(300);
        click(folder.popupWindow.getContentView(), context().getString(R.string.add_collection));
        Dialog collections = ShadowDialog.getLatestDialog();
        click(collections.getWindow().getDecorView(), "Social");
        click(collections.getWindow().getDecorView(), context().getString(R.string.done_str));
        until("collection added", () -> shown(folder).equals(Arrays.asList("Instagram", "Calculator", "WhatsApp", "Spotify")));

        // Dragging an app onto another swaps them; onto X removes it; onto settings opens its options.
        View calculator = folder.appGrid.getChildAt(1);
        // A 700 ms touch is a long press, which shows the settings and remove drop targets.
        touch(calculator, 700);
        assertTrue(folder.settingsDropView.isShown() && folder.removeDropView.isShown());
        // Calculator and Spotify trade places: [Instagram, Calculator, WhatsApp, Spotify] becomes
        // [Instagram, Spotify, WhatsApp, Calculator].
        drop(folder.appGrid.getChildAt(3), calculator);
        assertEquals(Arrays.asList("Instagram", "Spotify", "WhatsApp", "Calculator"), shown(folder));
        View whatsapp = folder.appGrid.getChildAt(2);
        touch(whatsapp, 700);
        drop(folder.removeDropView, whatsapp);
        assertEquals(Arrays.asList("Instagram", "Spotify", "Calculator"), shown(folder));
        View spotify = folder.appGrid.getChildAt(1);
        touch(spotify, 700);
        drop(folder.settingsDropView, spotify);
        // Waits for a dialog newer than the collections one, because the options dialog is what
        // proves the drop on settings worked.
        until("options dialog", () -> ShadowDialog.getLatestDialog() != collections && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Spotify"));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context().getString(R.string.hide_app_str)));
        ShadowDialog.getLatestDialog().dismiss();

        // Saved: after a restart the folder shows the same apps.
        newProcess();
        Activity again = StartApp.launch(5);
        assertEquals(Arrays.asList("Instagram", "Spotify", "Calculator"), shown(openFolder(again)));
    }
}
