package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The "uninstall" row of the app popup: the row lights up briefly, then ActionRunnable2 kind 12
 * clears it, closes the popup and opens UninstallActivity for the package.
 */
public final class PopupRowAction implements View.OnClickListener {
    public final LinearLayout row;
    public final Activity activity;
    public final String packageName;

    public PopupRowAction(LinearLayout row, Activity activity, String packageName) {
        this.row = row;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        row.setBackgroundColor(Color.parseColor("#20efefef"));
        PopupHelper.handler.postDelayed(new ActionRunnable2(12, this), 100L);
    }
}
