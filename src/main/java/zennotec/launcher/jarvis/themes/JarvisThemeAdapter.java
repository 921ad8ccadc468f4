/*
 * Shows theme cards in a RecyclerView. Each card gets the theme's name, a thumbnail loaded with
 * Glide, a test badge, a compact download count, and a highlighted background when it is the
 * applied theme. The applied theme's ID is read from AppUtils when the adapter is built and
 * changes only through setCurrentThemeId, which redraws every card. Each card's tap is handed to
 * ClickActionListener. onThemeItemClick is the static entry that animates the card and reports the
 * theme to the OnThemeClickListener.
 */
package zennotec.launcher.jarvis.themes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ClickActionListener;
import androidx.core.graphics.ColorUtils;

public class JarvisThemeAdapter extends RecyclerView.Adapter<JarvisThemeAdapter.ThemeViewHolder> {

    private Context context;
    private List<JarvisTheme> themes;
    private OnThemeClickListener listener;
    private String baseUrl;
    /**
     * ID of the applied theme. Null or "default" means the built-in default theme is applied.
     */
    private String currentThemeId;

    /**
     * Receives the tapped theme after the card's press animation has started.
     */
    public interface OnThemeClickListener {
        void onThemeClick(JarvisTheme theme);
    }

    public JarvisThemeAdapter(Context context, List<JarvisTheme> themes, String baseUrl, OnThemeClickListener listener) {
        this.context = context;
        this.themes = themes;
        this.baseUrl = baseUrl;
        this.listener = listener;
        
        // Load saved theme ID
        this.currentThemeId = AppUtils.getSavedThemeId(context);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(zennotec.launcher.jarvis.R.layout.item_jarvis_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        var theme = (JarvisTheme) themes.get(position);

        // Set name
        holder.themeName.setText(theme.getName());
        holder.themeName.setTypeface(AppUtils.getAppTypeface(context));

        // Load thumbnail with Glide
        String thumbUrl = theme.getFullThumbUrl(baseUrl);
        if (thumbUrl != null) {
            // The same placeholder shows while the image loads and when loading fails.
            Glide.with(context)
                    .load(thumbUrl)
                    .placeholder(zennotec.launcher.jarvis.R.drawable.placeholder_theme)
                    .error(zennotec.launcher.jarvis.R.drawable.placeholder_theme)
                    .into(holder.thumbImage);
        } else {
            // A null thumbnail path gives a null URL. Clearing cancels any Glide load still
            // pending for this recycled view, so an earlier theme's image cannot arrive after the
            // placeholder is set.
            Glide.with(context).clear(holder.thumbImage);
            holder.thumbImage.setImageResource(zennotec.launcher.jarvis.R.drawable.placeholder_theme);
        }

        // Show price indicator if paid
        if (theme.isPaid()) {
            holder.priceIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.priceIndicator.setVisibility(View.GONE);
        }
        holder.priceIndicator.setVisibility(View.GONE);
        // Show test badge if theme is in test mode
        if (theme.isTestMode()) {
            holder.testBadge.setVisibility(View.VISIBLE);
        } else {
            holder.testBadge.setVisibility(View.GONE);
        }

        // Show download count
        holder.downloadCount.setText(formatDownloadCount(theme.getDownloadCount()));
        
        // Hide download info for default theme
        if ("default_theme".equals(theme.getId())) {
            holder.downloadLayout.setVisibility(View.GONE);
        } else {
            holder.downloadLayout.setVisibility(View.VISIBLE);
        }

        // Check if this theme is currently applied
        boolean isActive = false;
        
        // The default entry's own ID (default_theme) differs from the saved values that select it,
        // so it cannot use the plain ID comparison below.
        if ("default_theme".equals(theme.getId())) {
            // Special handling for default theme
            // It is active if:
            // 1. The saved ID is null
            // 2. The saved ID is "default"
            isActive = currentThemeId == null || currentThemeId.equals("default");
        } else {
            // Normal theme check
            isActive = currentThemeId != null && currentThemeId.equals(theme.getId());
        }

        // Create background drawable
        var backgroundDrawable = new GradientDrawable();
        // 12dp corners, converted to pixels for the device density.
        backgroundDrawable.setCornerRadius(AppUtils.dpToPx(context, 12));
        
        if (isActive) {
            // Active state (highlight color fill at low alpha, with stroke)
            final var highlightColor = Color.parseColor("#503f97ab");
            // setAlphaComponent replaces the color's alpha with 51 of 255 and keeps its RGB.
            var fillColor = ColorUtils.setAlphaComponent(highlightColor, 51); // 20% opacity
            backgroundDrawable.setColor(fillColor);
            backgroundDrawable.setStroke(AppUtils.dpToPx(context, 2), highlightColor);
        } else {
            // Regular theme item styling (Dimmed background)
            backgroundDrawable.setColor(AppUtils.getDimmedColor(context, 0.2f));
            backgroundDrawable.setStroke(0, 0); // No border
        }
        // A fresh drawable is set on every bind, so a recycled card drops the previous theme's
        // highlight.
        holder.cardContainer.setBackground(backgroundDrawable);

        // Click listener
        holder.itemView.setOnClickListener(new ClickActionListener(this, 9, theme));
    }

    public static void onThemeItemClick(JarvisThemeAdapter adapter, JarvisTheme theme, View view) {
        adapter.notifyThemeClick(theme, view);
    }

    /**
     * The press animation runs even when no listener is set. Only the callback is skipped.
     */
    private void notifyThemeClick(JarvisTheme theme, View view) {
        AppUtils.animateScaleDown(view);
        if (listener != null) {
            listener.onThemeClick(theme);
        }
    }

    @Override
    public int getItemCount() {
        // The list may be null, since the constructor and updateThemes accept whatever they are
        // given. The count is then zero.
        return themes != null ? themes.size() : 0;
    }

    public void updateThemes(List<JarvisTheme> newThemes) {
        // Keeps the caller's list by reference rather than copying it, and rebinds every card
        // because no finer change is known.
        this.themes = newThemes;
        notifyDataSetChanged();
    }

    /**
     * Update the currently applied theme ID and notify adapter
     */
    public void setCurrentThemeId(String themeId) {
        // Redraws all cards so the old highlight goes and the new one appears. Nothing is saved
        // here.
        this.currentThemeId = themeId;
        notifyDataSetChanged();
    }

    private String formatDownloadCount(int count) {
        // A million or more shows one decimal with M, a thousand or more shows one decimal with K,
        // and smaller counts show as they are: 2,345,678 gives 2.3M, 1,500 gives 1.5K, 999 gives
        // 999. String.format uses the default locale, so some locales show a decimal comma, as in
        // 1,5K.
        if (count >= 1000000) {
            return String.format("%.1fM", count / 1000000.0);
        } else if (count >= 1000) {
            return String.format("%.1fK", count / 1000.0);
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Looks up each card's child views once, when the row is inflated, so binding does not search
     * the view tree again.
     */
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        View cardContainer; // Container card
        RoundedImageView thumbImage;
        TextView themeName;
        ImageView priceIndicator;
        TextView testBadge;
        TextView downloadCount;
        View downloadLayout; // Download info layout

        public ThemeViewHolder(View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(zennotec.launcher.jarvis.R.id.cardContainer);
            thumbImage = itemView.findViewById(zennotec.launcher.jarvis.R.id.themeThumb);
            themeName = itemView.findViewById(zennotec.launcher.jarvis.R.id.themeName);
            priceIndicator = itemView.findViewById(zennotec.launcher.jarvis.R.id.priceIndicator);
            testBadge = itemView.findViewById(zennotec.launcher.jarvis.R.id.testBadge);
            downloadCount = itemView.findViewById(zennotec.launcher.jarvis.R.id.downloadCount);
            downloadLayout = itemView.findViewById(zennotec.launcher.jarvis.R.id.downloadLayout);
        }
    }
}
