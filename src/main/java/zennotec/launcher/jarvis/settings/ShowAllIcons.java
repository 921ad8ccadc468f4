package zennotec.launcher.jarvis.settings;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AsyncJob2;
import unnamed.BaseActivity;
import unnamed.IconGridAdapter;

/**
 * Every icon of the pack in the "pack" extra, read from its appfilter by AsyncJob2 mode 5. Tapping
 * one makes it the icon of the app being edited (EditIconActivity.compareString).
 */
public class ShowAllIcons extends BaseActivity {
    public static String packName;

    /** Cleared by the first tap, so a second tap cannot save another icon. */
    public boolean isLoading = true;
    public ProgressBar progressBar;
    public TextView headerText;
    public RecyclerView recyclerView;
    public final ArrayList icons = new ArrayList();
    public IconGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_show_all_icons);
        packName = getIntent().getStringExtra("pack");
        progressBar = findViewById(R.id.all_icons_progress);
        headerText = findViewById(R.id.all_icons_header);
        headerText.setTypeface(AppUtils.getAppTypeface(this));
        recyclerView = findViewById(R.id.all_icons_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new IconGridAdapter(this, icons);
        recyclerView.setAdapter(adapter);
        new AsyncJob2(this).execute(new String[0]);
    }
}
