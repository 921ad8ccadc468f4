package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/**
 * The voice assistant's speech engine is ready: English, the voice of the chosen gender, and the
 * greeting if the start was waiting for the engine. voiceSelectionPending marks the engine ready
 * (the voice is chosen again on resume; JarvisStartupRunnable greets at once when it is set).
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final JarvisVoiceAssist assistant;

    public TtsInitListener(JarvisVoiceAssist assistant) {
        this.assistant = assistant;
    }

    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || assistant.tts == null) {
            return;
        }
        assistant.tts.setLanguage(Locale.US);
        assistant.voiceSelectionPending = true;
        assistant.selectVoice();
        if (assistant.speechPending) {
            assistant.speechPending = false;
            assistant.speakGreeting();
        }
    }
}
