package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Points the app's server hosts (the *.example hosts, weatherapi.com and the assistant's reply service) at one
 * base URL, read once from the system property "jarvis.server" (e.g. http://127.0.0.1:40123, the local stub
 * server that the start runner and the tests set). With it unset every URL stays as written.
 */
public final class ServerHosts {
    public static final String BASE = System.getProperty("jarvis.server");
    private static final Pattern HOST = Pattern.compile("https?://([a-z0-9-]+\\.example|api\\.weatherapi\\.com|cdn\\.weatherapi\\.com)(?=/|$)");

    private ServerHosts() {
    }

    /** "https://wallpapers.example/api/get" becomes BASE + "/api/get"; any other URL is returned unchanged. */
    public static String url(String url) {
        if (BASE == null || BASE.isEmpty() || url == null) return url;
        Matcher matcher = HOST.matcher(url);
        return matcher.lookingAt() ? BASE.replaceAll("/+$", "") + url.substring(matcher.end()) : url;
    }
}
