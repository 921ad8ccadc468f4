/*
 * Shows the language choices built by LanguageButtonListener as rows in the picker dialog's
 * RecyclerView, building each row in code rather than from a layout. Each bound row gets a
 * LanguageItemClickListener that holds this adapter and the row's LanguageModel. That listener
 * uses the shared dialog field to close the picker once a language is chosen. Row sizes are
 * fractions of the screen width, which the constructor reads once.
 */
package zennotec.launcher.jarvis.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;

public final class LanguageAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final List languages;
  public final Dialog dialog;
  /**
   * Screen width in pixels, read once at construction. Row padding and the check-mark size are
   * percentages of it.
   */
  public final int screenWidth;

  public LanguageAdapter(SettingsPage2 context, ArrayList languages, Dialog dialog) {
    this.context = context;
    this.languages = languages;
    this.dialog = dialog;
    this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
  }

  @Override
  public final int getItemCount() {
    return languages.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The casts assume the holder came from onCreateViewHolder and that the list holds only
    // LanguageModel entries.
    SettingsPage2$LanguageAdapter$ViewHolder vh = (SettingsPage2$LanguageAdapter$ViewHolder) holder;
    SettingsPage2.LanguageModel lang = (SettingsPage2.LanguageModel) languages.get(position);

    vh.name.setText(lang.name);
    vh.name.setTypeface(AppUtils.getAppTypeface(this.context));

    // A selected row shows the check mark and tints the name with the check's own color. Other
    // rows hide the check and go back to white, which matters because recycled rows keep their
    // last state.
    if (lang.isSelected) {
      vh.check.setVisibility(0);
      vh.name.setTextColor(Color.parseColor("#503f97ab"));
    } else {
      vh.check.setVisibility(8);
      vh.name.setTextColor(Color.WHITE);
    }
    // A new listener is made on every bind so a tap acts on the model now shown at this position.
    vh.itemView.setOnClickListener(new LanguageItemClickListener(this, lang));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RelativeLayout row = new RelativeLayout(this.context);
    row.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    // 4% of the width in whole pixels: a 1080-pixel screen gives 4320 / 100 = 43 pixels on every
    // side.
    int iv = (screenWidth * 4) / 100;
    row.setPadding(iv, iv, iv, iv);

    TextView name = new TextView(this.context);
    name.setId(View.generateViewId());
    RelativeLayout.LayoutParams nP = new RelativeLayout.LayoutParams(-2, -2);
    // Rule 15 is CENTER_VERTICAL. The check below also uses 21 (ALIGN_PARENT_END) to sit at the
    // trailing edge.
    nP.addRule(15);
    name.setLayoutParams(nP);
    name.setTextSize(18f);
    name.setTextColor(Color.WHITE);
    row.addView(name);

    ImageView check = new ImageView(this.context);
    check.setId(View.generateViewId());
    // The check is a square 6% of the width on each side, so 1080 pixels gives 6480 / 100 = 64.
    RelativeLayout.LayoutParams cP = new RelativeLayout.LayoutParams(screenWidth * 6 / 100, screenWidth * 6 / 100);
    cP.addRule(21);
    cP.addRule(15);
    check.setLayoutParams(cP);
    check.setImageResource(R.drawable.baseline_check_24);
    check.setColorFilter(Color.parseColor("#503f97ab"));
    check.setVisibility(8);
    row.addView(check);

    View divider = new View(this.context);
    // A full-width, 1-pixel line pinned to the row bottom by rule 12 (ALIGN_PARENT_BOTTOM).
    RelativeLayout.LayoutParams dP = new RelativeLayout.LayoutParams(-1, 1);
    dP.addRule(12);
    divider.setLayoutParams(dP);
    divider.setBackgroundColor(Color.parseColor("#22ffffff"));
    row.addView(divider);

    return new SettingsPage2$LanguageAdapter$ViewHolder(this, row, name, check);
  }
}
