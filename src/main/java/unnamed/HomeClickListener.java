package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import zennotec.launcher.jarvis.R;

/**
 * Taps on the home page and on the info widget. On the home page: 0 the settings icon and 3 the
 * title open the settings, 1 the Jarvis icon opens the voice assistant, 2 the search text pulls
 * the search panel down. On the info widget: 0 the day strip opens the zoomed-in calendar, 1 the
 * ringer tile offers the ringer modes, 2 the weather tile opens the weather settings.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final JarvisHomeFragment fragment;
    public final HomeWidgetFragment widget;
    public final int kind;

    public HomeClickListener(JarvisHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.widget = null;
        this.kind = kind;
    }

    public HomeClickListener(HomeWidgetFragment widget, int kind) {
        this.fragment = null;
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (widget != null) {
            onWidgetClick(view);
            return;
        }
        switch (kind) {
            case 1:
                AppUtils.applySound(fragment.context);
                // The home flies apart first; the assistant opens once that has run. The flag
                // makes the home come back together when it resumes.
                JarvisHomeFragment.animateHome(false, true);
                zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist.isForeground = true;
                new Handler().postDelayed(new UiRunnable(27, this), 300L);
                return;
            case 2:
                if (JarvisHomeFragment.dragTopLayout != null) {
                    JarvisHomeFragment.dragTopLayout.openTopView(true);
                }
                return;
            default:
                AppUtils.applySound(fragment.context);
                JarvisHomeFragment.settingsIcon2.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100);
                new Handler().postDelayed(new UiRunnable(28, this), 100L);
        }
    }

    private void onWidgetClick(View view) {
        switch (kind) {
            case 0:
                BroadcastHub.getInstance(widget.context).sendBroadcast(new Intent("load_zoom_in_calendar"));
                return;
            case 1: {
                View popupView = LayoutInflater.from(widget.context).inflate(R.layout.popup_ringer_mode, null);
                PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                RadioGroup group = popupView.findViewById(R.id.ringer_group);
                switch (widget.audioManager.getRingerMode()) {
                    case android.media.AudioManager.RINGER_MODE_SILENT:
                        group.check(R.id.radio_silent);
                        break;
                    case android.media.AudioManager.RINGER_MODE_VIBRATE:
                        group.check(R.id.radio_vibrate);
                        break;
                    default:
                        group.check(R.id.radio_ringer);
                }
                // Set after the current mode is checked, so only a choice changes the mode.
                group.setOnCheckedChangeListener(new RadioCheckedListener(widget, 2, popup));
                popup.setBackgroundDrawable(ResourceIcons.getDrawable(widget.context, R.drawable.bg_popup));
                popup.setOutsideTouchable(true);
                popup.showAsDropDown(view, 0, -8);
                return;
            }
            default:
                AppUtils.showWeatherSettingsDialog(widget.context);
        }
    }
}
