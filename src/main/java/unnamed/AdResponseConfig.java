package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * One ad response: the adapters that may render it, their server parameters, the bid, and the
 * custom rendering spec when the app renders it itself.
 */
public final class AdResponseConfig {
    public List adapterClassNames;
    public JSONObject serverParameters;
    public String bidResponse;
    public boolean requestFlag;
    public boolean testLabelEnabled;
    public CustomRenderSpec customRender;
    public int responseIndex;
}
