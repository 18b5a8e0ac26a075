// Stand-in for the Adjust SDK's AdjustEvent: an event token with its callback parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {
    public final String eventToken;
    /** Callback parameters in the order they were added. */
    public final Map<String, String> callbackParameters = new LinkedHashMap<String, String>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }
}
