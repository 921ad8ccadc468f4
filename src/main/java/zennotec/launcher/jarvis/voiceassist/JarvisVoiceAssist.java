/*
 * Runs the full-screen voice assistant screen. onCreate sizes the views as percentages of the
 * screen width, plays a bundled video and fades the layout in. It then looks for a suitable speech
 * recognition service, and if it finds one it wires the microphone tap, back handling and the
 * command help list. Recognized phrases go through tryHandleCommand, which handles
 * open/launch/start, play, change theme and change wallpaper. handleAction maps JSON action names
 * onto the same paths or onto a weather lookup. Replies go out through speak, which uses TTS and
 * is gated by a preference, and through typeText, which drives a typing effect on the shared
 * main-thread handler.
 */
package zennotec.launcher.jarvis.voiceassist;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.data.repository.GeminiRepository;
import zennotec.launcher.jarvis.data.repository.WeatherRepository;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import unnamed.AbstractMapBase;
import unnamed.AllAppsFragment;
import unnamed.AnalyticsLogger;
import unnamed.AppEntry2;
import unnamed.AppLauncher;
import unnamed.AppUtils;
import unnamed.AsyncJob2;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ContactClickListener;
import unnamed.ListenStarter;
import unnamed.ErrorListener;
import unnamed.InsetsListener;
import unnamed.JarvisStartupRunnable;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import unnamed.ResponseListener;
import unnamed.SettingsRefresher;
import unnamed.TaskRunner;
import unnamed.TtsInitListener;
import unnamed.UiTask;
import androidx.core.view.ViewCompat;
import unnamed.VoiceAssistHolder;
import unnamed.VoiceCallback;
import unnamed.VoiceClickListener;
import unnamed.VolleyHolder;
import unnamed.WallpaperItem;

/**
 * Fields are public because the helper listeners and runnables, which receive this activity, read
 * and change its views and flags directly.
 */
public class JarvisVoiceAssist extends BaseActivity {

    /**
     * Set in onCreate from the display metrics, in pixels; nearly every size on this screen is a
     * percentage of these two values.
     */
    public int screenWidth;
    public int screenHeight;
    public TextView voiceAssistantText;
    public VideoView videoView;
    public LottieAnimationView lottieMic;
    public ImageView settingsButton;
    public ImageView backButton;
    public TextView resultText;
    public ImageView jarvisLineBack;
    public ImageView resultBoxBack;
    public RelativeLayout resultBox;
    public LinearLayout commandsBox;
    public LinearLayout commandsTextBox;
    public TextView commandsText;
    public ShimmerFrameLayout shimmerListen;
    public TextView listenText;
    public ShimmerFrameLayout shimmerView;
    public final int requestCode = 101;
    public ConstraintLayout mainLay;
    public RelativeLayout voiceAssistant;
    public ImageView rmsBack;
    /**
     * When true, every onResume reruns selectVoice.
     */
    public boolean voiceSelectionPending = false;
    public boolean speechPending = false;

    public static boolean isForeground = false;

    @Override
    public final void onResume() {
        super.onResume();
        
        // Re-applied on each resume to dim the system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        if (shimmerView != null) {
            shimmerView.startShimmer();
        }

        // The video is also started in onCreate; this restarts it after the activity returns to
        // the foreground.
        if (videoView != null) videoView.start();

        if (voiceSelectionPending) {
            selectVoice();
        }

        AnalyticsLogger.logScreenView(activity, "VoiceAssistant");
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (shimmerView != null) shimmerView.stopShimmer();
        // Cancelling the recognizer here ends any recognition session in progress while the screen
        // is hidden.
        if (speechRecognizer != null) speechRecognizer.cancel();
    }

    public TextToSpeech tts;
    public SpeechRecognizer speechRecognizer;
    public Typeface typeface;
    /**
     * Holds this instance; it serves as the Context for preferences, toasts and the utility calls
     * below.
     */
    public JarvisVoiceAssist activity;
    public GeminiRepository geminiRepository;
    public WeatherRepository weatherRepository;

    public AsyncJob2 asyncJob;

    public final Random random = new Random();
    /**
     * Bound to the main looper and used for the typing effect; typeText clears every callback on
     * it, so any unrelated work posted here would be lost too.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * speakGreeting picks one of these at random.
     */
    public final String[] speechReplies = {
            "Systems online. Ready.",
            "Jarvis is listening.",
            "Awaiting your command.",
            "How can I help you?",
            "I am here.",
            "At your service."
    };
    /**
     * Built when the object is constructed, before onCreate has assigned any view or engine
     * fields.
     */
    public final VoiceCallback voiceCallback = new VoiceCallback(this);
    /**
     * Endpoint that changeWallpaper posts its request to.
     */
    public final String apiUrl = unnamed.ServerHosts.url("https://wallpapers.example/api/get");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        activity = this;
        geminiRepository = new GeminiRepository();
        weatherRepository = new WeatherRepository();

        // TTS engine initialization is asynchronous, and its listener receives this activity;
        // voices are not available until that listener has run.
        tts = new TextToSpeech(this, new TtsInitListener(this));
        typeface = AppUtils.getAppTypeface(activity);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        setContentView(R.layout.jarvis_voice_assist);
        ConstraintLayout mainLayout = findViewById(R.id.main_container);
        // The main container's window insets are handled by a listener built with selector 13.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new InsetsListener(13));

        voiceAssistantText = findViewById(R.id.voice_assistant_text);
        voiceAssistantText.setTypeface(typeface);
        videoView = findViewById(R.id.video_view);
        lottieMic = findViewById(R.id.lottieMic);
        settingsButton = findViewById(R.id.voice_assist_settings);
        backButton = findViewById(R.id.backBtn);
        resultText = findViewById(R.id.result_text);
        jarvisLineBack = findViewById(R.id.jarvis_line_back);
        resultBoxBack = findViewById(R.id.voice_assist_result_box_back);
        resultBox = findViewById(R.id.result_box);
        commandsBox = findViewById(R.id.commands_box);
        commandsTextBox = findViewById(R.id.commands_text_box);
        commandsBox.setVisibility(View.GONE);
        resultBoxBack.setAlpha(0.6f);
        jarvisLineBack.setAlpha(0.6f);

        LinearLayout topBox = findViewById(R.id.top_box);

        resultText.setTypeface(typeface);

        android.widget.MediaController mediaController = new android.widget.MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // The video is addressed as an android.resource URI made of the package name plus a
        // numeric resource id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131820561");
        videoView.setVideoURI(uri);
        videoView.setVisibility(View.VISIBLE);
        commandsText = findViewById(R.id.commands_text);

        shimmerListen = (ShimmerFrameLayout) findViewById(R.id.shimmer_listen);
        listenText = findViewById(R.id.listen_text);
        listenText.setTypeface(typeface);
        commandsText.setTypeface(typeface);
        // MULTIPLY mode tints the commands box background with the app's second theme color.
        commandsBox.getBackground().setColorFilter(AppUtils.getColor2(activity), PorterDuff.Mode.MULTIPLY);

        commandsText.setOnClickListener(new VoiceClickListener(this, 0));

        shimmerView = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        // A Handler built with no arguments uses the current thread's looper, which is the main
        // thread here; startup runnable 2 fires after 500 ms.
        new Handler().postDelayed(new JarvisStartupRunnable(this, 2), 500L);

        mainLay = findViewById(R.id.main_lay);
        voiceAssistant = findViewById(R.id.voice_assistant);

        rmsBack = findViewById(R.id.rms_back);
        // The RMS circle starts at zero scale, so it stays invisible until something scales it up.
        rmsBack.setScaleY(0f);
        rmsBack.setScaleX(0f);
        // A centered square a quarter of the screen width wide: on a 1080 px screen it is 270 px.
        android.widget.RelativeLayout.LayoutParams params1 = new android.widget.RelativeLayout.LayoutParams(screenWidth * 25 / 100, screenWidth * 25 / 100);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        rmsBack.setLayoutParams(params1);

        // The tappable assistant area is 45% of the width, so 486 px on a 1080 px screen.
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(screenWidth * 45 / 100, screenWidth * 45 / 100);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        voiceAssistant.setLayoutParams(params);

        videoView.start();

        mainLay.setAlpha(0f);
        // The layout fades from 0 to 1 over 600 ms and then runs startup runnable 3; runnable 4
        // follows at 2500 ms.
        mainLay.animate().alpha(1f).withEndAction(new JarvisStartupRunnable(this, 3)).setDuration(600L);
        new Handler().postDelayed(new JarvisStartupRunnable(this, 4), 2500L);

        // Setup continues only if some recognition service exists. The first service whose package
        // equals one of the two names, or contains "google", triggers the full setup and then
        // returns, so later matches are ignored. If no service matches, the loop ends and the
        // not-available toast is shown.
        if (SpeechRecognizer.isRecognitionAvailable(activity)) {
            PackageManager pm = activity.getPackageManager();
            Intent intent = new Intent("android.speech.RecognitionService");
            List<ResolveInfo> list = pm.queryIntentServices(intent, 0);

            for (ResolveInfo resolveInfo : list) {
                String pkgName = resolveInfo.serviceInfo.packageName;
                if (pkgName.equals("com.google.android.googlequicksearchbox") || pkgName.equals("com.android.speech.recognition") || pkgName.contains("google")) {
                    // createSpeechRecognizer(Context) binds to the system default recognition
                    // service; the package match only decides whether setup happens.
                    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

                    // A free-form language model in the device's default locale; the intent is
                    // handed to the tap listener on the assistant area, selector 5.
                    Intent recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    recognizerIntent.putExtra("android.speech.extra.LANGUAGE", java.util.Locale.getDefault());

                    new Handler().postDelayed(new JarvisStartupRunnable(this, 5), 1000L);

                    // The back callback is registered only on this path, tied to this activity's
                    // lifecycle.
                    getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));

                    voiceAssistant.setOnClickListener(new ContactClickListener(this, recognizerIntent, 5, false));

                    // An oval filled with the theme color dimmed by 0.1 becomes the backdrop
                    // behind the microphone.
                    android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
                    shape.setColor(AppUtils.getDimmedColor(activity, 0.1f));
                    shape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
                    rmsBack.setImageDrawable(shape);

                    rmsBack.setAlpha(0.8f);
                    backButton.setOnClickListener(new VoiceClickListener(this, 1));
                    settingsButton.setOnClickListener(new VoiceClickListener(this, 2));

                    // Each entry becomes a TextView followed by a thin divider line inside
                    // commandsTextBox.
                    ArrayList commands = new ArrayList();
                    commands.add("Open Chrome , Launch Youtube .. etc - Just say Open or Launch and a app name");
                    commands.add("Change Theme - It will randomly change the colors of the whole launcher");
                    commands.add("Change Wallpaper - It will randomly pick a wallpaper from server and apply it");

                    commands.add("Launch Apps - Say 'Open' or 'Launch' followed by the app name (e.g., 'Open Youtube').");
                    commands.add("Change Wallpaper - Say 'Change Wallpaper' to apply a random wallpaper.");
                    commands.add("Change Theme - Say 'Change Theme' to shuffle the launcher colors.");
                    commands.add("Ask Anything - I am powered by Gemini AI. Ask me general questions, math problems, or for creative ideas!");
                    commands.add("Weather - Ask 'What is the weather in New York?'");

                    for (int i = 0; i < commands.size(); i++) {
                        String commandText = (String) commands.get(i);
                        TextView textView = new TextView(activity);
                        textView.setText(commandText);
                        // The padding is 3% of the width, so 32 px on a 1080 px screen because of
                        // integer division.
                        int padding = screenWidth * 3 / 100;
                        textView.setPadding(padding, padding, padding, padding);
                        // -1 is 0xFFFFFFFF, which is opaque white.
                        textView.setTextColor(-1);
                        textView.setTypeface(typeface);
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 15sp and follows
                        // the user's font scale.
                        textView.setTextSize(2, 15f);

                        View verticalLine = new View(activity);

                        // The divider fills the width and is width/300 tall, so 3 px on a 1080 px
                        // screen; it has 5% side margins and 1% vertical margins.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, screenWidth / 300);
                        layoutParams.setMargins(screenWidth * 5 / 100, screenWidth / 100, screenWidth * 5 / 100, screenWidth / 100);
                        verticalLine.setLayoutParams(layoutParams);
                        // The 0x90 alpha makes the divider a translucent near-white.
                        verticalLine.setBackgroundColor(Color.parseColor("#90fbfbfb"));

                        commandsTextBox.addView(textView);
                        commandsTextBox.addView(verticalLine);
                        commandsBox.setPadding(screenWidth * 6 / 100, screenHeight * 10 / 100, screenWidth * 5 / 100, screenHeight * 10 / 100);
                    }

                    AbstractMapBase.attach(this);
                    return;
                }
            }
        }

        // Duration 0 is Toast.LENGTH_SHORT; this toast is reached only when no matching
        // recognition service was found.
        Toast.makeText(activity, getString(R.string.speech_recognition_service_not_available), 0).show();
    }

    @Override
    public final void onDestroy() {
        // The recognizer is destroyed and set to null, and the TTS engine is shut down, so both
        // release their service bindings before the activity goes away.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }

        if (tts != null) {
            tts.shutdown();
        }

        super.onDestroy();
    }

    /**
     * Posts TaskRunner (selector 11) for the given wallpaper item after 300 ms. The no-argument
     * Handler needs a looper on the calling thread.
     */
    public static void queueTask(JarvisVoiceAssist voiceAssist, WallpaperItem wallpaperItem) {
        char[] cArray = "ABCDEF012GHIJKL345MNOPQR678STUVWXYZ9".toCharArray();
        StringBuilder builder = new StringBuilder();
        Random randomGenerator = new Random();

        for (int i = 0; i < 6; i++) {
            int randomIndex = randomGenerator.nextInt(cArray.length);
            builder.append(cArray[randomIndex]);
        }

        String cacheFileName = builder.toString();
        cacheFileName.toLowerCase();

        android.os.Handler handler = new Handler();
        handler.postDelayed(new TaskRunner(voiceAssist, wallpaperItem, 11, false), 300L);
    }

    /**
     * When true, it slides the microphone and its label down by a full screen height and fades out
     * the line, the label and the result box, with runnable 0 at the end. When false, it hides the
     * commands box at once (8 is GONE), resets its vertical scale to 1 and animates it to 0, with
     * runnable 1 at the end.
     */
    public static void animateLayout(JarvisVoiceAssist voiceAssistActivity, boolean isVisible) {
        if (isVisible) {
            voiceAssistActivity.voiceAssistant.animate().translationY(voiceAssistActivity.screenHeight);
            voiceAssistActivity.listenText.animate().translationY(voiceAssistActivity.screenHeight);
            voiceAssistActivity.jarvisLineBack.animate().alpha(0.0f);
            voiceAssistActivity.voiceAssistantText.animate().alpha(0.0f);
            voiceAssistActivity.resultBox.animate().withEndAction(new JarvisStartupRunnable(voiceAssistActivity, 0)).alpha(0.0f);
        } else {
            voiceAssistActivity.commandsBox.setVisibility(8);
            voiceAssistActivity.commandsBox.setScaleY(1.0f);
            voiceAssistActivity.commandsBox.animate().withEndAction(new JarvisStartupRunnable(voiceAssistActivity, 1)).scaleY(0.0f);
        }
    }

    /**
     * Matches plain substrings in the lowercased voice name against gender words, a few voice
     * names and name-code fragments.
     */
    public static boolean matchesGender(Voice voice, boolean isMale) {
        String name = voice.getName().toLowerCase();
        if (isMale) {
            return name.contains("male") || name.contains("man") || name.contains("david") || name.contains("-iom") || name.contains("-iob") || name.contains("-rjs");
        }
        return name.contains("female") || name.contains("woman") || name.contains("zira") || name.contains("-iof") || name.contains("-iog");
    }

    /**
     * Clearing the handler first cancels any typing effect still in progress. One UiTask is posted
     * per character, each with the prefix up to that character and a delay of i*30 ms. For
     * example, "Hi!" shows "H" at 0 ms, "Hi" at 30 ms and "Hi!" at 60 ms. An empty string posts
     * nothing and leaves the text blank.
     */
    public final void typeText(String fullText) {
        handler.removeCallbacksAndMessages(null);
        resultText.setText("");
        
        // Typing effect: reveal the text one character at a time
        for (int i = 0; i < fullText.length(); i++) {
            String currentSubstring = fullText.substring(0, i + 1);
            handler.postDelayed(new UiTask(this, 16, currentSubstring), i * 30L);
        }
    }

    /**
     * Reads the gender preference, with male as the default, and then makes up to three passes.
     * Pass one takes a voice with exactly Locale.US and a matching name. Pass two takes any
     * English voice with a matching name. Pass three takes the first English voice whose name
     * lacks the opposite gender's markers. The first hit returns. If nothing matches, the current
     * voice stays as it is. Any exception is caught and logged, including getVoices returning null
     * before the engine is ready.
     */
    public final void selectVoice() {
        if (tts == null) return;
        boolean isMale = MyApplication.getPrefs(activity).getBoolean("isVoiceAssistantMale", true);

        try {
            android.util.Log.d("JarvisVoice", "Scanning for " + (isMale ? "MALE" : "FEMALE") + " voice...");

            for (Voice voice : tts.getVoices()) {
                if (voice.getLocale().equals(java.util.Locale.US) && matchesGender(voice, isMale)) {
                    tts.setVoice(voice);
                    android.util.Log.d("JarvisVoice", "Pass 1: Selected US Voice: " + voice.getName());
                    return;
                }
            }

            for (Voice voice : tts.getVoices()) {
                if (voice.getLocale().getLanguage().equals("en") && matchesGender(voice, isMale)) {
                    tts.setVoice(voice);
                    android.util.Log.d("JarvisVoice", "Pass 2: Selected English Voice: " + voice.getName());
                    return;
                }
            }

            android.util.Log.d("JarvisVoice", "Pass 3: Trying fallback...");

            for (Voice voice : tts.getVoices()) {
                if (voice.getLocale().getLanguage().equals("en")) {
                    String name = voice.getName().toLowerCase();
                    if (isMale) {
                        if (!name.contains("female") && !name.contains("woman") && !name.contains("girl") && !name.contains("-iof") && !name.contains("-iog")) {
                            tts.setVoice(voice);
                            android.util.Log.d("JarvisVoice", "Pass 3: Selected Fallback: " + voice.getName());
                            return;
                        }
                    } else {
                        if (!name.contains("male") && !name.contains("man") && !name.contains("boy") && !name.contains("-iom") && !name.contains("-iob")) {
                            tts.setVoice(voice);
                            android.util.Log.d("JarvisVoice", "Pass 3: Selected Fallback: " + voice.getName());
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            android.util.Log.e("JarvisVoice", "Voice setting error", e);
        }
    }

    /**
     * Does nothing when the sound preference is off, which is on by default. QUEUE_FLUSH drops any
     * utterance still playing or queued.
     */
    public final void speak(String text) {
        boolean isVoiceAssistantSoundOn = MyApplication.getPrefs(activity).getBoolean("isVoiceAssistantSoundOn", true);
        if (!isVoiceAssistantSoundOn) return;

        if (tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "JarvisSpeech");
        }
    }

    /**
     * With sound off, listening starts after 500 ms through ListenStarter 0. Otherwise a random
     * greeting is spoken, and listening starts after 1500 ms through ListenStarter 1, which leaves
     * time for the greeting.
     */
    public final void speakGreeting() {
        boolean isVoiceAssistantSoundOn = MyApplication.getPrefs(activity).getBoolean("isVoiceAssistantSoundOn", true);

        if (!isVoiceAssistantSoundOn) {
            new Handler().postDelayed(new ListenStarter(this, 0), 500L);
            return;
        }

        String greeting = speechReplies[random.nextInt(speechReplies.length)];
        speak(greeting);

        new Handler().postDelayed(new ListenStarter(this, 1), 1500L);
    }

    /**
     * The first space-separated word picks the branch. Returns true only when a command ran; an
     * open with no matching app, an unavailable player, or an unrecognized phrase returns false.
     */
    public final boolean tryHandleCommand(String command) {
        String processedCommand;
        String[] parts = command.split(" ");
        processedCommand = command.toLowerCase();

        if (parts.length > 0) {
            String firstWord = parts[0].toLowerCase();

            if (firstWord.equals("open") || firstWord.equals("launch") || firstWord.equals("start")) {
                // For example, "Open You Tube" is lowercased to "open you tube". The first "open"
                // is removed, the rest is trimmed, and the spaces are dropped, giving "youtube".
                // The first app whose space-free lowercase label contains this wins.
                String appName = processedCommand.replaceFirst(firstWord, "").trim().replace(" ", "");

                if (AllAppsFragment.allAppsList != null) {
                    for (int i = 0; i < AllAppsFragment.allAppsList.size(); i++) {
                        String title = ((AppEntry2) AllAppsFragment.allAppsList.get(i)).label.toLowerCase().replace(" ", "");
                        if (title.equals(appName) || title.contains(appName)) {
                            AppLauncher.launch(activity, ((AppEntry2) AllAppsFragment.allAppsList.get(i)).packageName, ((AppEntry2) AllAppsFragment.allAppsList.get(i)).className, null, null);
                            speak("Opening " + ((AppEntry2) AllAppsFragment.allAppsList.get(i)).label);
                            AnalyticsLogger.logVoiceCommand(activity, "open_app", ((AppEntry2) AllAppsFragment.allAppsList.get(i)).packageName);
                            return true;
                        }
                    }
                }
            } else if (firstWord.equals("play")) {
                // The rest of the phrase goes to the music player that plays from a search.
                String query = command.substring(firstWord.length()).trim();
                try {
                    startActivity(new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, query));
                } catch (ActivityNotFoundException e) {
                    return false;
                }
                speak("Playing " + query);
                AnalyticsLogger.logVoiceCommand(activity, "play_music", query);
                return true;
            } else {
                // The theme and wallpaper phrases can appear anywhere in the command, not only at
                // its start.
                if (processedCommand.contains("change theme")) {
                    Toast.makeText(activity, getString(R.string.changing_theme), 0).show();

                    Random random = new Random();
                    // Each channel is 0 to 255 with full alpha, so both colors are opaque; the
                    // second color also becomes the assistant's color.
                    int randomColor1 = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                    Random random2 = new Random();
                    int randomColor2 = Color.argb(255, random2.nextInt(256), random2.nextInt(256), random2.nextInt(256));

                    AppUtils.setColor1(activity, randomColor1);
                    AppUtils.setColor2(activity, randomColor2);
                    AppUtils.setJarvisColor(activity, randomColor2);

                    speak("Applying new theme");
                    AnalyticsLogger.logVoiceCommand(activity, "change_theme", null);

                    SettingsRefresher.refreshHome(activity);
                    SettingsRefresher.refreshDock(activity);
                    SettingsRefresher.refreshDrawer(activity);
                    SettingsRefresher.refreshIcons(activity);
                    SettingsRefresher.refreshWidgets(activity);

                    // After the launcher views are refreshed, the assistant closes itself.
                    finish();
                    return true;
                }

                if (processedCommand.contains("change wallpaper")) {
                    Toast.makeText(activity, getString(R.string.changing_wallpaper), 0).show();
                    changeWallpaper();
                    AnalyticsLogger.logVoiceCommand(activity, "change_wallpaper", null);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Method 1 is Volley's POST, with the parameters sent as a JSON body. The policy allows a 3000
     * ms timeout, one retry and a backoff multiplier of 1. ResponseListener 19 receives the empty
     * list to fill in from the response.
     */
    public final void changeWallpaper() {
        ArrayList wallpapers = new ArrayList();
        HashMap params = new HashMap();
        params.put("myval", "YOUR_API_KEY");

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(3000, 1, 1f);
        Request request = new JsonObjectRequest(1, apiUrl, new JSONObject(params), new ResponseListener(this, 19, wallpapers), new ErrorListener(9));
        request.setRetryPolicy(retryPolicy);

        VolleyHolder.getInstance(activity).add(request);
    }

    /**
     * An action string with no matching case does nothing. OPEN_APP and PLAY_MUSIC rebuild a
     * spoken-style phrase and reuse tryHandleCommand, so the "package" value is matched against
     * app labels.
     */
    public final void handleAction(JSONObject json, String action) {
        switch (action) {
            case "OPEN_APP":
                String packageName = json.optString("package");
                tryHandleCommand("open " + packageName);
                break;
            case "PLAY_MUSIC":
                String musicQuery = json.optString("query");
                tryHandleCommand("play " + musicQuery);
                break;
            case "FLASHLIGHT":
                Toast.makeText(activity, "Flashlight toggled", 0).show();
                break;
            case "SETTINGS":
                AppUtils.showVoiceAssistSettings(activity);
                break;
            case "WALLPAPER":
                Toast.makeText(activity, "Changing Wallpaper...", 0).show();
                changeWallpaper();
                break;
            case "GET_WEATHER":
                String city = json.optString("location");
                // optString returns an empty string when the key is missing, so a missing, empty
                // or "current" location falls back to the saved weather city. For example,
                // {"location":"Paris"} queries Paris, while {} queries the stored city.
                String cityToQuery2 = (city == null || city.isEmpty() || city.equalsIgnoreCase("current")) ? AppUtils.getWeatherCity(this) : city;
                boolean isCelsius = AppUtils.isCelsius(this);
                weatherRepository.getCurrentWeather(cityToQuery2, isCelsius, new VoiceAssistHolder(this));
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
