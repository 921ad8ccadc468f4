/*
 * Runnable that performs one step of the voice assistant's startup, chosen by the step number
 * given at construction. Steps 0 and 1 reveal the commands box and animate other views back into
 * place. Step 2 wires listeners onto the video view, and step 3 blackens the system bars and shows
 * the video. Step 4 posts a further runnable to the main thread, and any other number handles the
 * greeting speech.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

public final class JarvisStartupRunnable implements Runnable {
    public final int step;
    public final JarvisVoiceAssist assistant;

    public JarvisStartupRunnable(JarvisVoiceAssist assistant, int stepNumber) {

        this.step = stepNumber;
        this.assistant = assistant;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0:
                // 0 is View.VISIBLE. Starting the scale at 0 and animating to 1 makes the box grow
                // vertically instead of appearing at once.
                assistant.commandsBox.setVisibility(0);
                assistant.commandsBox.setScaleY(0.0f);
                assistant.commandsBox.animate().scaleY(1.0f);
                break;
            case 1:
                // Each view animates translationY back to 0, its laid-out position, and each faded
                // view animates alpha up to fully opaque.
                assistant.voiceAssistant.animate().translationY(0.0f);
                assistant.listenText.animate().translationY(0.0f);
                assistant.jarvisLineBack.animate().alpha(1.0f);
                assistant.voiceAssistantText.animate().alpha(1.0f);
                assistant.resultBox.animate().alpha(1.0f);
                break;
            case 2:
                // If either the context or videoView is null, no listeners are set.
                if (assistant.context != null) {
                    if (assistant.videoView != null) {
                        assistant.videoView.setOnPreparedListener(new VideoPreparedListener(0));
                        // The completion listener gets this runnable, so it can reach the same
                        // assistant.
                        assistant.videoView.setOnCompletionListener(new VideoCompletionListener(0, this));
                        // A null media controller means no playback controls are attached.
                        assistant.videoView.setMediaController(null);
                        break;
                    }
                }
                break;
            case 3:
                assistant.getWindow().setNavigationBarColor(Color.parseColor("#000000"));
                assistant.getWindow().setStatusBarColor(Color.parseColor("#000000"));
                assistant.videoView.setVisibility(0);
                break;
            case 4:
                // Posting through a Handler on the main looper runs the next runnable on the UI
                // thread, whichever thread calls run().
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable3(13, this));
                break;
            default:
                // Run now if ready, otherwise remember to run once it is
                if (assistant.context != null) {
                    // If voiceSelectionPending is false, only speechPending is set and nothing is
                    // spoken. If it is true, the greeting is spoken now. A null context does
                    // neither.
                    if (!assistant.voiceSelectionPending) {
                        assistant.speechPending = true;
                        break;
                    } else {
                        assistant.speakGreeting();
                        break;
                    }
                }
        }
    }
}
