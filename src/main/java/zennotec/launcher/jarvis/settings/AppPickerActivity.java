/*
 * Screen for choosing an app, built from the shortcut picker layout with a title, a search box, a
 * vertical list and a letter index strip. The app list is loaded on a background thread by
 * AppLoaderTask, and text typed in the search box goes to a SearchTextWatcher given this activity.
 * Each index letter becomes a small TextView with its own click listener. The whole strip also
 * gets a FastScrollTouchListener that receives the same letter array.
 */
package zennotec.launcher.jarvis.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import java.util.List;

import unnamed.AppLoaderTask;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.FastScrollTouchListener;
import unnamed.SearchTextWatcher;

public class AppPickerActivity extends BaseActivity {

    public AppPickerActivity activity;
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView recyclerView;
    public List appsList;
    /**
     * Stays -1 when the launching intent carries no "extra_home_position".
     */
    public int position = -1;
    public AppPickerAdapter adapter;
    public EditText searchBox;
    public LinearLayout fastScroller;

    @Override
    public final void  onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_shortcut_picker);
        activity = AppPickerActivity.this;

        // The home slot the caller asked to fill, read before any views are wired so the listeners
        // created below can see it.
        position = getIntent().getIntExtra("extra_home_position", -1);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.select_app));
        title.setTypeface(AppUtils.getAppTypeface(AppPickerActivity.this));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_shortcuts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchBox = (EditText) findViewById(R.id.picker_search);
        fastScroller = (LinearLayout) findViewById(R.id.fast_scroller);

        // The loader runs on a plain new Thread, so onCreate returns without waiting for the list
        // to be ready.
        new Thread(new AppLoaderTask(this, 0)).start();

        searchBox.addTextChangedListener(new SearchTextWatcher(1, this.activity));

        // "#" followed by the 26 letters A to Z. Views are added in array order, so entry i of
        // this array is child i of the strip, which the touch listener also receives.
        String[] indexLetters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        for (String letter : indexLetters) {
            TextView tv = new TextView(AppPickerActivity.this);
            tv.setText(letter);
            tv.setTextColor(Color.LTGRAY);
            tv.setTextSize(10f);
            tv.setPadding(10, 5, 10, 5);
            tv.setTypeface(AppUtils.getAppTypeface(AppPickerActivity.this));

            tv.setOnClickListener(new ClickActionListener(this, 1,letter));
            fastScroller.addView(tv);
        }

        // The strip's touch listener covers drags across the letters, in addition to the
        // per-letter click listeners set above.
        fastScroller.setOnTouchListener(new FastScrollTouchListener(this, indexLetters));
    }
}
