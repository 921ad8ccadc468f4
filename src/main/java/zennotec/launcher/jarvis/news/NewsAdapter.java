package zennotec.launcher.jarvis.news;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The news list's click handling: ClickActionListener kind 14 hands a tapped article here.
 */
public final class NewsAdapter {
    private NewsAdapter() {
    }

    /** Opens the article in the browser; an article without an address, or no browser, opens nothing. */
    public static void onArticleClick(NewsAdapter adapter, NewsArticle article, View view) {
        if (article == null || article.url == null || article.url.isEmpty()) {
            return;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(article.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Nothing can show the article.
        }
    }
}
