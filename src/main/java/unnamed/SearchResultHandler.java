package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/**
 * The search page's buttons (SearchFragment): 0 the mic opens the voice assistant, 1 a tap on the
 * empty page closes the search panel, 2 Maps, 3 Play Store and 4 Google search the typed text
 * (Maps and Google through TaskRunner 8 and 9 once the pressed button has shrunk). Built without
 * a fragment it is the app drawer's search pill, which closes the drawer and opens the search
 * panel.
 */
public final class SearchResultHandler implements View.OnClickListener {
    public final SearchFragment fragment;
    public final int kind;

    public SearchResultHandler(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public SearchResultHandler(int kind) {
        this(null, kind);
    }

    @Override
    public final void onClick(final View view) {
        if (fragment == null) {
            if (JarvisHomeFragment.slidingPanel != null) {
                JarvisHomeFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            if (JarvisHomeFragment.dragTopLayout != null) {
                JarvisHomeFragment.dragTopLayout.openTopView(true);
            }
            return;
        }
        switch (kind) {
            case 0:
                if (fragment.context != null) {
                    fragment.startSafe(new Intent(fragment.context, JarvisVoiceAssist.class));
                }
                return;
            case 1: {
                Activity activity = fragment.getActivity();
                if (activity != null && SearchFragment.searchEdit != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchFragment.searchEdit.getWindowToken(), 0);
                }
                if (JarvisHomeFragment.dragTopLayout != null) {
                    JarvisHomeFragment.dragTopLayout.closeTopView(true);
                }
                return;
            }
            case 2:
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).withEndAction(new TaskRunner(view, 8, this));
                return;
            case 3:
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).withEndAction(new StoreSearch(this, view));
                return;
            default:
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).withEndAction(new TaskRunner(view, 9, this));
        }
    }

    /** Searches the typed text in the Play Store app, or on its web site when the app is missing. */
    static final class StoreSearch implements Runnable {
        final SearchResultHandler handler;
        final View view;

        StoreSearch(SearchResultHandler handler, View view) {
            this.handler = handler;
            this.view = view;
        }

        @Override
        public void run() {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            String query = Uri.encode(SearchFragment.searchEdit.getText().toString());
            try {
                handler.fragment.startSafe(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + query)));
            } catch (ActivityNotFoundException e) {
                handler.fragment.startSafe(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + query)));
            }
        }
    }
}
