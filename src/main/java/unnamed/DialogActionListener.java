package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;

/**
 * A button that closes its dialog or popup, sometimes after one action: 4 only closes, 8 opens
 * the clock app, 10 asks for the microphone permission (the voice assistant's request code 101).
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object dialog;

    public DialogActionListener(Object dialog, int kind) {
        this(null, kind, dialog);
    }

    public DialogActionListener(Object target, int kind, Object dialog) {
        this.target = target;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                try {
                    Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((Context) target).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No clock app: only the popup closes.
                }
                break;
            case 10:
                ActivityCompat.requestPermissions((Activity) target, new String[]{Manifest.permission.RECORD_AUDIO}, 101);
                break;
            default:
                break;
        }
        if (dialog instanceof Dialog) {
            ((Dialog) dialog).dismiss();
        } else if (dialog instanceof PopupWindow) {
            ((PopupWindow) dialog).dismiss();
        }
    }
}
