// Stand-in for the Adjust SDK's Adjust: the static calls the launcher makes, kept in public
// static fields for tests. Nothing is sent anywhere; a test calls changeAttribution to run the
// attribution-changed listener of the config given to onCreate.
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    /** The config given to the last onCreate, or null. */
    public static volatile AdjustConfig config;
    public static volatile int createCount;
    /** "onCreate", "onResume" and "onPause", in the order they were called. */
    public static final List<String> lifecycleCalls = new CopyOnWriteArrayList<String>();
    /** Every tracked event, oldest first. */
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<AdjustEvent>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        createCount++;
        lifecycleCalls.add("onCreate");
    }

    public static void onResume() {
        lifecycleCalls.add("onResume");
    }

    public static void onPause() {
        lifecycleCalls.add("onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    // ---- Test hooks ----

    /**
     * Runs the attribution-changed listener of the config given to onCreate with attribution.
     * False when there is no such listener.
     */
    public static boolean changeAttribution(AdjustAttribution attribution) {
        AdjustConfig current = config;
        if (current == null || current.onAttributionChangedListener == null) {
            return false;
        }
        current.onAttributionChangedListener.onAttributionChanged(attribution);
        return true;
    }

    /** Same as changeAttribution with a new, empty attribution. */
    public static boolean changeAttribution() {
        return changeAttribution(new AdjustAttribution());
    }

    /** Forgets everything kept. */
    public static void reset() {
        config = null;
        createCount = 0;
        lifecycleCalls.clear();
        trackedEvents.clear();
    }
}
