/*
 * Parses one JSON object from a JsonReader and exposes the ad HTML, its base URL and the nested ad
 * JSON object.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse {
    public final String adBaseUrl;
    public final String adHtml;
    public final JSONObject adJson;
    public final JSONObject root;
    public AdResponse(JsonReader reader) throws IOException, JSONException {
        this.root = JsonParser.parse(reader);
        // Passing null as the default leaves a field null when its key is absent; optJSONObject
        // likewise gives null when ad_json is missing or not an object.
        this.adHtml = root.optString("ad_html", null);
        this.adBaseUrl = root.optString("ad_base_url", null);
        this.adJson = root.optJSONObject("ad_json");
    }
}
