package unnamed;

import android.os.Handler;
import android.os.Looper;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/**
 * Receives the reply service's answer for the voice assistant: the body (kind 1) or the reason it
 * failed (kind 0) goes to BrainResponseTask on the main thread.
 */
public final class BrainClient {
    public final JarvisVoiceAssist assistant;

    public BrainClient(JarvisVoiceAssist assistant) {
        this.assistant = assistant;
    }

    public final void onReply(String body) {
        new Handler(Looper.getMainLooper()).post(new BrainResponseTask(this, body, 1));
    }

    public final void onError(String message) {
        new Handler(Looper.getMainLooper()).post(new BrainResponseTask(this, message, 0));
    }
}
