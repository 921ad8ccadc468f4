package unnamed;

import android.view.View;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/**
 * The voice assistant's buttons: 0 shows or hides the command list, 1 (back arrow) is the back
 * key, 2 opens the voice settings (the voice is chosen again on return).
 */
public final class VoiceClickListener implements View.OnClickListener {
    public final JarvisVoiceAssist assistant;
    public final int kind;

    public VoiceClickListener(JarvisVoiceAssist assistant, int kind) {
        this.assistant = assistant;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                JarvisVoiceAssist.animateLayout(assistant, assistant.commandsBox.getVisibility() != View.VISIBLE);
                return;
            case 1:
                assistant.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                AppUtils.showVoiceAssistSettings(assistant);
        }
    }
}
