/*
 * Holds one static key, made once by gB.forName from the HttpPlainText plugin's class name.
 */
package unnamed;

public abstract class HttpPlainTextKeys {
    public static final gB PLUGIN_KEY = gB.forName("io.ktor.client.plugins.HttpPlainText");
}
