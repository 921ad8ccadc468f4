/*
 * Plays a bundled video from the raw battery resource and shows weather text in the app typeface,
 * with black system bars and low-profile system UI. onCreate wires the views, back handling and
 * video listeners. It then asks AppUtils for the weather city and starts an English weather fetch
 * whose result goes to a TypedDelegate holding this activity. The lifecycle methods pause, restart
 * and stop the video.
 */
package zennotec.launcher.jarvis.jarviswidgets;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zennotec.launcher.jarvis.R;

import unnamed.ArrowClickListener;
import unnamed.AppUtils;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.TypedDelegate;
import unnamed.VideoCompletionListener;
import unnamed.VideoPreparedListener;
import unnamed.WeatherUtils;

public class WeatherBatteryBig extends BaseActivity {

    public VideoView videoView;
    public WeatherBatteryBig activity;
    public Typeface typeface;

    public TextView weatherText;
    public ImageView settingsIcon;
    /**
     * Set in onCreate and cleared in onDestroy. Because it is static, it can be read without an
     * instance.
     */
    public static boolean isActive = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;

        setContentView(R.layout.weather_battery_big);
        // Kept as a field so that the listeners and callbacks built below receive this activity.
        activity = this;
        typeface = AppUtils.getAppTypeface(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        getWindow().setStatusBarColor(Color.parseColor("#000000"));

        // Set navigation bar color
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide(); // Hide the ActionBar

        }

        ConstraintLayout constraintLayout = findViewById(R.id.main_lay);

        weatherText = findViewById(R.id.weather_main_text);

        weatherText.setTypeface(typeface);

        videoView = findViewById(R.id.video_view);
        settingsIcon = findViewById(R.id.settings_icon);

        // Registered with this activity as its lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(activity, 6));

        MediaController mediaController = new MediaController(activity);
        mediaController.setAnchorView(videoView);

        videoView.setMediaController(mediaController);

        // Builds an android.resource URI from the package name and the raw resource id, so
        // VideoView can play the bundled file.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.battery;
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new VideoPreparedListener(2));
        settingsIcon.setOnClickListener(new ArrowClickListener(11, activity));
        videoView.setOnCompletionListener(new VideoCompletionListener(1, activity));

        // Removes the controller before playback starts, so no playback controls are attached
        // while the video plays.
        videoView.setMediaController(null);
        videoView.start();

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

        AppUtils.getWeatherCity(activity);

        WeatherUtils.fetchWeather(activity, "en", false, new TypedDelegate(17, activity));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        isActive = false;
        if (videoView != null) {
            // Releases the player when the screen is destroyed.
            videoView.stopPlayback();

        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (videoView != null) {
            // Pauses only while playing; onResume calls start to continue.
            if (videoView.isPlaying())
                videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (videoView != null) {
            videoView.start();
        }
        // Applies low-profile mode again on every resume, so the dimmed system UI comes back when
        // the activity returns to the front.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
        );

    }
}
