package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/**
 * What the voice assistant hears: the ring behind the mic follows the voice's loudness, and the
 * words heard are shown and acted on. A command the assistant knows runs at once; anything else
 * goes to the reply service.
 */
public final class VoiceCallback implements RecognitionListener {
    public final JarvisVoiceAssist assistant;

    public VoiceCallback(JarvisVoiceAssist assistant) {
        this.assistant = assistant;
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        // About -2 dB is silence and 10 dB a loud voice: the ring grows from nothing to full size.
        float scale = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
        assistant.rmsBack.setScaleX(scale);
        assistant.rmsBack.setScaleY(scale);
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
        assistant.rmsBack.animate().scaleX(0f).scaleY(0f);
    }

    @Override
    public final void onError(int error) {
        assistant.rmsBack.animate().scaleX(0f).scaleY(0f);
    }

    @Override
    public final void onResults(Bundle results) {
        ArrayList<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (heard == null || heard.isEmpty()) {
            return;
        }
        String text = heard.get(0);
        assistant.voiceAssistantText.setText(text);
        if (!assistant.tryHandleCommand(text)) {
            assistant.geminiRepository.ask(text, new BrainClient(assistant));
        }
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }
}
