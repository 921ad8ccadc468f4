/*
 * Contract for an analytics measurement backend. It covers logging events and setting default
 * event parameters and the user id. It also covers reading, setting and clearing user and
 * conditional user properties, and the per-name limit on user properties. Finally it reads the app
 * instance id, GMP app id and current screen name and class, and generates event ids.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void setDefaultEventParameters(Bundle bundle);

    int getMaxUserProperties(String name);

    List getConditionalUserProperties(String name, String filter);

    Map getUserProperties(String name, String filter, boolean includeAll);

    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserProperty(String origin, String name, Bundle params);

    void clearConditionalUserProperty(String name);

    void setUserId(String id);

    String getGmpAppId();

    long generateEventId();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

}
