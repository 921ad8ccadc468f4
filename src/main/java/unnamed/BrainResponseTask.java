/*
 * Delivers BrainClient's result to the voice assistant. Kind 0 reports the text as a connection
 * error, by toast and by speech. Any other kind parses the text as a JSON reply, types and speaks
 * its speech field, and passes action replies to handleAction; text that is not JSON is typed and
 * spoken as it is.
 */
package unnamed;

import android.widget.Toast;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrainResponseTask implements Runnable {
    public final int kind;
    public final BrainClient owner;
    public final String text;

    public BrainResponseTask(BrainClient brainClient, String str, int i) {
        this.kind = i;
        this.owner = brainClient;
        this.text = str;
    }

    @Override
    public final void run() {
        BrainClient brainClient = this.owner;
        String str = this.text;
        switch (this.kind) {
            case 0:
                JarvisVoiceAssist jarvisVoiceAssist = brainClient.assistant;
                Toast.makeText(jarvisVoiceAssist.context, "Brain Offline: " + str, 0).show();
                jarvisVoiceAssist.speak("I am having trouble connecting to my brain.");
                return;
            default:
                brainClient.getClass();
                boolean listening = JarvisVoiceAssist.isForeground;
                JarvisVoiceAssist jarvisVoiceAssist2 = brainClient.assistant;
                jarvisVoiceAssist2.getClass();
                try {
                    // Strip markdown code fences around the JSON reply
                    String replace = str.replace("```json", "").replace("```", "");
                    // The trimmed text is kept in str, so the fallback below shows it without
                    // fences, e.g. "```json hi```" becomes "hi".
                    str = replace.trim();
                    JSONObject jSONObject = new JSONObject(str);
                    // optString yields "" for a missing key, so a reply without speech is typed
                    // and spoken as an empty string.
                    String optString = jSONObject.optString("type");
                    String optString2 = jSONObject.optString("speech");
                    jarvisVoiceAssist2.typeText(optString2);
                    jarvisVoiceAssist2.speak(optString2);
                    if ("action".equals(optString)) {
                        // The action handler gets the whole object plus its command, or "" if the
                        // object has no command.
                        jarvisVoiceAssist2.handleAction(jSONObject, jSONObject.optString("command"));
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    jarvisVoiceAssist2.typeText(str);
                    jarvisVoiceAssist2.speak(str);
                    return;
                }
        }
    }
}
