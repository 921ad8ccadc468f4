package unnamed;

import android.view.View;

/**
 * One click listener for several screens, chosen by kind; activity and packageName hold the two
 * objects the kind works on. Kind 16 is the app popup's "app info" row: ActionRunnable2 kind 16
 * closes the popup and opens the system page of packageName from activity.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final Object activity;
    public final Object packageName;
    public final int kind;
    public final boolean flag;

    public ContactClickListener(Object activity, Object packageName, int kind, boolean flag) {
        this.activity = activity;
        this.packageName = packageName;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 16:
                PopupHelper.handler.post(new ActionRunnable2(16, this));
                break;
            case 10:
                // WallpaperActivity's back arrow (packageName is the arrow): it presses, the screen closes.
                zennotec.launcher.jarvis.diyfragments.WallpaperActivity.animatePress((View) packageName);
                ((android.app.Activity) activity).finish();
                break;
            case 2: {
                // A dialer contact tile (activity is the dialer, packageName the ContactEntry): its
                // first number goes into the number field and is called.
                String numbers = ((ContactEntry) packageName).phoneNumbers;
                String number = "";
                for (String part : (numbers == null ? "" : numbers).split("//")) {
                    if (!part.trim().isEmpty()) {
                        number = part.trim();
                        break;
                    }
                }
                if (number.isEmpty()) {
                    break;
                }
                if (activity instanceof DialerFragment) {
                    ((DialerFragment) activity).numbersText.setText(number);
                    ((DialerFragment) activity).placeCall();
                } else {
                    ((zennotec.launcher.jarvis.dialer.DialerActivity) activity).numbersText.setText(number);
                    ((zennotec.launcher.jarvis.dialer.DialerActivity) activity).placeCall();
                }
                break;
            }
            case 5: {
                // The voice assistant's mic (packageName is the recognizer intent): listen, with
                // the results going to the activity's VoiceCallback.
                zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist assist = (zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist) activity;
                if (assist.speechRecognizer != null) {
                    assist.speechRecognizer.setRecognitionListener(assist.voiceCallback);
                    assist.speechRecognizer.startListening((android.content.Intent) packageName);
                }
                break;
            }
            default:
                break;
        }
    }
}
