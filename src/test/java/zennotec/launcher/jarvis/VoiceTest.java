package zennotec.launcher.jarvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zennotec.launcher.jarvis.CommHost.idle;
import static zennotec.launcher.jarvis.CommHost.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;

import unnamed.AppUtils;
import unnamed.JarvisHomeFragment;
import zennotec.launcher.jarvis.voiceassist.JarvisVoiceAssist;

/** the voice assistant, opened from the home page's Jarvis icon. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    @BeforeClass
    public static void server() throws Exception {
        StartApp.startServer();
    }

    /** Starts the app and taps the Jarvis icon; the host's speech engine reports ready at once. */
    static JarvisVoiceAssist openAssistant() throws Exception {
        Activity home = CommHost.start();
        JarvisHomeFragment.jarvisIcon.performClick();
        idle(500);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(JarvisVoiceAssist.class.getName(), intent.getComponent().getClassName());
        JarvisVoiceAssist assistant = Robolectric.buildActivity(JarvisVoiceAssist.class, intent).setup().get();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return assistant;
    }

    /** The phone's speech recognition service. */
    static void installRecognizer() {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("com.google.android.googlequicksearchbox", "com.google.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.speech.RecognitionService"));
    }

    /** The recognizer hears the words. */
    static void say(JarvisVoiceAssist assistant, String words) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
        shadowOf(assistant.speechRecognizer).triggerOnResults(results);
    }

    static String spoken(JarvisVoiceAssist assistant) {
        return shadowOf(assistant.tts).getLastSpokenText();
    }

    @Test
    public void j12VoiceAnswersCommands() throws Exception {
        installRecognizer();
        InstalledApps.install("com.whatsapp", "WhatsApp", 1);
        Context app = RuntimeEnvironment.getApplication();
        JarvisVoiceAssist assistant = openAssistant();
        idle(3000);

        // The greeting is spoken (sound is on by default), then it listens.
        assertTrue(Arrays.asList(assistant.speechReplies).contains(shadowOf(assistant.tts).getSpokenTextList().get(0)));
        assertNotNull(shadowOf(assistant.speechRecognizer).getLastRecognizerIntent());

        // Without the microphone permission the dialog asks for it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.permission_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(assistant).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertEquals(101, request.requestCode);
        shadowOf(assistant).clearNextStartedActivities();

        // "open <app>" launches the first matching app and says so.
        say(assistant, "open WhatsApp");
        assertEquals("com.whatsapp", shadowOf(assistant).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(spoken(assistant).startsWith("Opening"));

        // No app matches: the reply service's answer is spoken and nothing starts.
        say(assistant, "open nothing here");
        waitFor(() -> "Opening nothing here.".equals(spoken(assistant)));
        assertNull(shadowOf(assistant).getNextStartedActivity());

        // A weather question answers with the city's weather, typed out and spoken.
        say(assistant, "what is the weather in Paris");
        waitFor(() -> spoken(assistant).startsWith("It is ") && spoken(assistant).endsWith(" in Paris."));
        idle(3000);
        assertEquals(spoken(assistant), assistant.resultText.getText().toString());

        // Anything else goes to the reply service.
        say(assistant, "tell me a joke");
        waitFor(() -> "You said: tell me a joke.".equals(spoken(assistant)));
        idle(2000);
        assertEquals("You said: tell me a joke.", assistant.resultText.getText().toString());

        // "change wallpaper" fetches the list, downloads one and sets it.
        say(assistant, "change wallpaper");
        waitFor(() -> "Wallpaper applied.".equals(assistant.resultText.getText().toString()));
        assertTrue(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        // "change theme" sets new colours, refreshes the home and closes the assistant.
        int color1 = MyApplication.getPrefs(app).getInt("COLOR_1", 0);
        Object homeSlot = JarvisHomeFragment.bottomOuterLeft;
        say(assistant, "change theme");
        idle(1000);
        assertNotEquals(color1, MyApplication.getPrefs(app).getInt("COLOR_1", 0));
        assertNotEquals(homeSlot, JarvisHomeFragment.bottomOuterLeft);
        assertTrue(assistant.isFinishing());
    }

    /** "play <song>" asks the music player to play it from a search. */
    @Test
    public void playAsksTheMusicPlayerForTheSong() throws Exception {
        installRecognizer();
        JarvisVoiceAssist assistant = openAssistant();
        idle(3000);
        shadowOf(assistant).clearNextStartedActivities();
        say(assistant, "play Yellow Submarine");
        Intent play = shadowOf(assistant).getNextStartedActivity();
        assertEquals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH, play.getAction());
        assertEquals("Yellow Submarine", play.getStringExtra(SearchManager.QUERY));
    }

    /** Says "change wallpaper" and returns the address of the wallpaper that was set. */
    static String changeWallpaper(JarvisVoiceAssist assistant) throws InterruptedException {
        assistant.resultText.setText("");
        say(assistant, "change wallpaper");
        waitFor(() -> "Wallpaper applied.".equals(assistant.resultText.getText().toString()));
        return (String) assistant.asyncJob.payload;
    }

    /** without Prime only the list's free wallpapers are set; once Prime is bought a paid one can be. */
    @Test
    public void changeWallpaperSetsPaidOnesOnlyWithPrime() throws Exception {
        SettingsTest.newProcess();
        installRecognizer();
        JarvisVoiceAssist assistant = openAssistant();
        idle(3000);
        for (int i = 0; i < 8; i++) {
            assertFalse(changeWallpaper(assistant).endsWith("static/ember.png"));
        }
        // Bought in the store (by the test): the home's resume check records Prime.
        BillingClient.recordPurchaseForTest(PremiumTest.PRIME);
        PremiumTest.backHome(MainActivity.instance);
        assertTrue(AppUtils.isAlwaysEnabled(assistant));
        boolean paid = false;
        for (int i = 0; i < 40 && !paid; i++) {
            paid = changeWallpaper(assistant).endsWith("static/ember.png");
        }
        assertTrue(paid);
    }

    @Test
    public void soundOffListensAndAnswersForSavedCity() throws Exception {
        installRecognizer();
        Context app = RuntimeEnvironment.getApplication();
        MyApplication.getPrefs(app).edit().putBoolean("isVoiceAssistantSoundOn", false).commit();
        AppUtils.setWeatherCity(app, "Oslo");
        JarvisVoiceAssist assistant = openAssistant();
        idle(3000);

        // Sound off: no greeting, but it listens all the same.
        assertNotNull(shadowOf(assistant.speechRecognizer).getLastRecognizerIntent());
        // A weather question naming no place answers for the saved city, typed out and not spoken.
        say(assistant, "how is the weather");
        waitFor(() -> assistant.resultText.getText().toString().matches("It is .* in Oslo\\."));
        assertTrue(shadowOf(assistant.tts).getSpokenTextList().isEmpty());
    }

    @Test
    public void withoutRecognitionServiceSaysSo() throws Exception {
        JarvisVoiceAssist assistant = openAssistant();
        assertNull(assistant.speechRecognizer);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.speech_recognition_service_not_available), ShadowToast.getTextOfLatestToast());
    }
}
