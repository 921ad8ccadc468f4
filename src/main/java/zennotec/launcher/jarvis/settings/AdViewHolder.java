/*
 * Holds one list row reserved for a native ad: it keeps the ItemAdapter passed in and looks up the
 * row's ad container once, when built.
 */
package zennotec.launcher.jarvis.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import unnamed.ItemAdapter;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup adContainer;
    final ItemAdapter adapter;
    public AdViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        adContainer = itemView.findViewById(R.id.native_ad_view);
    }
}
