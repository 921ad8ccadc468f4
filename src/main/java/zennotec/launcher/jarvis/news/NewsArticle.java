package zennotec.launcher.jarvis.news;

/**
 * One news item: the title shown and the address its click opens.
 */
public final class NewsArticle {
    public final String title;
    public final String url;

    public NewsArticle(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
