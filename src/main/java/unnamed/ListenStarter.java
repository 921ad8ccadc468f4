package unnamed;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/**
 * Starts listening once the voice assistant's greeting is over (kind 1, after it was spoken; kind
 * 0, sound off): the same as a tap on the mic.
 */
public final class ListenStarter implements Runnable {
    public final JarvisVoiceAssist assistant;
    public final int kind;

    public ListenStarter(JarvisVoiceAssist assistant, int kind) {
        this.assistant = assistant;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!assistant.isFinishing() && !assistant.isDestroyed()) {
            assistant.voiceAssistant.performClick();
        }
    }
}
