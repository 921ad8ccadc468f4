/*
 * Holds one row's views for the language list: the owning adapter plus the name text and check
 * image, all handed in by the constructor rather than looked up from itemView.
 */
package zennotec.launcher.jarvis.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class SettingsPage2$LanguageAdapter$ViewHolder extends RecyclerView.ViewHolder {
	final LanguageAdapter adapter;

	public SettingsPage2$LanguageAdapter$ViewHolder(LanguageAdapter languageAdapter, View itemView, TextView tvName, ImageView ivCheck) {
		super(itemView);
		this.adapter = languageAdapter;
		this.name = tvName;
		this.check = ivCheck;
	}

	TextView name;
	ImageView check;

}
