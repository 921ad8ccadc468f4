package unnamed;

import android.os.Handler;
import android.os.Looper;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/** Receives the weather answer for the voice assistant and has it shown and spoken (UiTask 17). */
public final class VoiceAssistHolder {
    public final JarvisVoiceAssist voiceAssist;

    public VoiceAssistHolder(JarvisVoiceAssist voiceAssist) {
        this.voiceAssist = voiceAssist;
    }

    /** Called from any thread; the answer is shown on the main thread. */
    public final void onWeather(String answer) {
        new Handler(Looper.getMainLooper()).post(new UiTask(this, 17, answer));
    }
}
