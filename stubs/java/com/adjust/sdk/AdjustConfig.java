// Stand-in for the Adjust SDK's AdjustConfig: keeps what the launcher sets so tests can read it.
package com.adjust.sdk;

import android.content.Context;

/**
 * Keeps each value the launcher sets in public fields for tests; the constructor and the setters
 * only store their arguments and check nothing.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String URL_STRATEGY_CHINA = "url_strategy_china";

    public final Context context;
    public final String appToken;
    public final String environment;
    public boolean needsCost;
    public OnAttributionChangedListener onAttributionChangedListener;
    public LogLevel logLevel;
    public String urlStrategy;
    public boolean sendInBackground;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setNeedsCost(boolean needsCost) {
        this.needsCost = needsCost;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setUrlStrategy(String urlStrategy) {
        this.urlStrategy = urlStrategy;
    }

    public void setSendInBackground(boolean sendInBackground) {
        this.sendInBackground = sendInBackground;
    }
}
