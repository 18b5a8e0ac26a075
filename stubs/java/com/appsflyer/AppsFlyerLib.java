// Stand-in for the AppsFlyer SDK's AppsFlyerLib: the calls the launcher makes, kept in public
// static fields for tests. Nothing is sent anywhere. The start's request listener is kept and
// answered only when a test calls answerStart, as the real start answers later.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsFlyerLib {

    /** One logEvent call. */
    public static class LoggedEvent {
        public final Context context;
        public final String name;
        public final Map<String, Object> values;
        public final AppsFlyerRequestListener listener;

        LoggedEvent(Context context, String name, Map<String, Object> values, AppsFlyerRequestListener listener) {
            this.context = context;
            this.name = name;
            this.values = values;
            this.listener = listener;
        }
    }

    private static AppsFlyerLib instance;

    public static volatile boolean debugLog;
    public static volatile String devKey;
    public static volatile AppsFlyerConversionListener conversionListener;
    public static volatile int initCount;
    public static volatile String appId;
    public static volatile boolean started;
    public static volatile String startDevKey;
    public static volatile AppsFlyerRequestListener startListener;
    /** Every logEvent call, oldest first. */
    public static final List<LoggedEvent> loggedEvents = new CopyOnWriteArrayList<LoggedEvent>();

    private static String uid;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        initCount++;
        return this;
    }

    public void start(Context context, String key, AppsFlyerRequestListener listener) {
        startDevKey = key;
        startListener = listener;
        started = true;
    }

    public void setDebugLog(boolean on) {
        debugLog = on;
    }

    public void setAppId(String id) {
        appId = id;
    }

    public void setCollectAndroidID(boolean on) {
    }

    public void setCollectIMEI(boolean on) {
    }

    /** The device id: "<millis>-<19 digits>", made on the first call and kept until reset. */
    public String getAppsFlyerUID(Context context) {
        return uid();
    }

    public void logEvent(Context context, String name, Map<String, Object> values, AppsFlyerRequestListener listener) {
        loggedEvents.add(new LoggedEvent(context, name,
                values == null ? new HashMap<String, Object>() : new HashMap<String, Object>(values), listener));
        if (listener != null) {
            listener.onSuccess();
        }
    }

    // ---- Test hooks ----

    public static synchronized String uid() {
        if (uid == null) {
            Random random = new Random();
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < 19; i++) {
                digits.append(random.nextInt(10));
            }
            uid = System.currentTimeMillis() + "-" + digits;
        }
        return uid;
    }

    /** Answers the kept start listener's onSuccess; false when start has not been called. */
    public static boolean answerStart() {
        AppsFlyerRequestListener listener = startListener;
        if (listener == null) {
            return false;
        }
        listener.onSuccess();
        return true;
    }

    /** Names of the logged events, oldest first. */
    public static List<String> loggedEventNames() {
        List<String> names = new ArrayList<String>();
        for (LoggedEvent event : loggedEvents) {
            names.add(event.name);
        }
        return names;
    }

    /** Forgets everything kept, the uid included. */
    public static synchronized void reset() {
        instance = null;
        debugLog = false;
        devKey = null;
        conversionListener = null;
        initCount = 0;
        appId = null;
        started = false;
        startDevKey = null;
        startListener = null;
        loggedEvents.clear();
        uid = null;
    }
}
