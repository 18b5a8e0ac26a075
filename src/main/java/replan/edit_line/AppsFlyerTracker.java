/*
 * Starts the AppsFlyer SDK once with a dev key read from stored preferences, and sends app events
 * either to AppsFlyer or, when they carry an "adjust_token", to Adjust through AdjustTracker. init
 * stores the host activity and the started library instance in static fields, and reportEvent,
 * logCity and getAppsFlyerUid read those fields. Until init has stored the instance,
 * AppsFlyer-bound events are dropped. Both attribution callbacks set hasAttribution, which
 * AdjustTracker reads. The start listener also reports "adjustTryInit", and "adjustInitSucc" when
 * Adjust attribution has already arrived, which covers the order of arrival not handled in
 * AdjustTracker.
 */
package replan.edit_line;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.config3.AppConfig;
import app.config4.DefaultValues;
import features.FeatureSettings;
import general.GeneralSettings;
import app.settings.SettingsHolder;
import app.config2.GameConfig;
import app.config2.PrefixConfig;
import app.config2.StaticSettings;
import app.update.LaunchConfig;
import replan.ReplanConfig;
import replan.ReplanDefaults;
import replan.ReplanFlags;
import resources.ResourceConstants;
import runtime.RuntimeConfig;
import app.config5.StartupConfig;

public class AppsFlyerTracker {

    private static String LOG_TAG = "AppsFlyer";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AppsFlyerTracker instance;

    /**
     * Stays null until init has called start without an exception, so a non-null value means
     * AppsFlyer was started.
     */
    private static AppsFlyerLib _libIns;
    /**
     * Assigned in init before the key checks, so it can be set even when AppsFlyer never starts.
     * logEvent calls and getAppsFlyerUid use it as their context.
     */
    public static GameActivity host;

    private static AlertDialog.Builder builder = null;

    /**
     * Reads the preference on each call rather than caching it, so init sees the stored value as
     * it is at that moment.
     */
    private static final String AF_DEV_KEY() {
        return AppUtils.getPref("appsflyerDevKey", "");
    }

    private int checkConfig(){
        if(AppConfig.patchName == TextSettings.userAgent){
            String prefix = ResourceConstants.prefix;
        }
        if(LaunchConfig.trackingEnabled) {
            int pendingCount = DefaultValues.pendingCount;
            int offset = ReplanFlags.offset;
        }
        for(int i=66578; i <66579; i+=1) {
            String wallMode = StaticSettings.wallMode;
            String cookie = TextSettings.cookie;
        }
        try {
            if(ConfigDefaults.loggedIn) {
                String tagName = StaticSettings.tagName;
            }
        }catch (Exception e){
            if(UiSettings.visible) {
                String prefix = PrefixConfig.prefix;
                String key = ReplanConfig.key;
            }
        }
        if(true == ServerSettings.enabled){
            String resourceEnabled = ResourceConstants.enabled;
            String channel = GeneralSettings.channel;
        }
        if(880440 == DefaultValues.totalCount) {
            if(UiSettings.visible) {
                boolean useLocalAssets = GameConfig.useLocalAssets;
            }
        }
        try {
            String tagline = LayoutSettings.tagline;
        }catch (Exception e){
            if(FeatureSettings.enabled) {
                int labelKey = ResourceConstants.labelKey;
            }
        }
        return ReplanDefaults.index;
    }

    private boolean shouldReport(){
        if (counter < randomDelay && 0.01 > Math.random()) {
            ++counter;
            checkAmount();
            return true;
        }
        if (0.01 > Math.random()) {
            return true;
        }
        return false;
    }

    private boolean checkAmount(){
        int count = RuntimeConfig.count;
        int end = count+0;
        for(; count<end; ++count){
            int codeA = PrefixConfig.codeA;
            int retryLimit = PrefixConfig.retryLimit;
        }
        String tagline = LayoutSettings.tagline;
        return GeneralSettings.enabled;
    }

    private int counter = 0;
    private long randomDelay = Math.round(Math.random()*1500)+500;

    private boolean checkFlags(){
        int maxLimit = SettingsHolder.maxLimit;
        if(StartupConfig.codeSix == AppConfig.patchLevel) {
            if(ResourceConstants.noteName) {
                if(ReplanFlags.visible) {
                    int patchLevel = AppConfig.patchLevel;
                    int versionCode = RuntimeFlags.versionCode;
                }
            }
        }
        boolean cacheEnabled = TextSettings.cacheEnabled;
        return ServerSettings.disabled;
    }

    /**
     * Returns an empty string when AppsFlyer has not started. Otherwise it asks the SDK for its
     * device ID, using the host activity's Application.
     */
    public static String getAppsFlyerUid() {
        if(null != libIns()) {
            return libIns().getAppsFlyerUID(AppsFlyerTracker.host.getApplication());
        }
        return "";
    }

    private String spotId = UiSettings.spotId;

    /**
     * Set by the conversion-data callback or by a successful start. AdjustTracker's attribution
     * listener checks it before reporting Adjust init success.
     */
    public static boolean hasAttribution = false;

    public static AppsFlyerTracker getInstance() {
        if(instance == null) {
            instance = new AppsFlyerTracker();
        }
        return instance;
    }

    /**
     * Logs the value under the event name "test" with the key af_city. Nothing happens until
     * AppsFlyer has started. Failures only go to reportIfDebug.
     */
    public static void logCity(float city) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_city", city);
        AppsFlyerLib afLib = libIns();
        if(null != afLib) {
            libIns().logEvent(host.getApplicationContext(), "test", eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(int i, String s) {
                    AppUtils.reportIfDebug("appsflyer_onReportFailedA,"+s);
                }
            });
        }
    }



    /**
     * Parses args into a map of event values. If the map has a non-empty "adjust_token", that key
     * is removed and the rest is sent to Adjust as an event named by the token. Otherwise the map
     * goes to AppsFlyer. For example, {"adjust_token":"abc","lvl":3} becomes Adjust event "abc"
     * with lvl=3. If args fail to parse, params is null and the event still goes to AppsFlyer with
     * an empty value map.
     */
    public static void reportEvent(String event, String args) throws JSONException{
        Map<String, Object> eventValue = new HashMap<String, Object>();
        JSONObject params = null;
        try {
            params = new JSONObject(args);
        }catch (Exception e){
            e.printStackTrace();
            AppUtils.reportIfDebug("appsflyer_onReportFailedC,"+event+",reason="+e.getMessage());
        }
        String adjustToken = "";
        if(params!=null) {
            for (Iterator<String> iter = params.keys(); iter.hasNext(); ) {
                String key = iter.next();
                eventValue.put(key, params.get(key));
                if(key.equals("adjust_token")) {
                    adjustToken = params.get(key).toString();
                }
            }
        }
        // Events carrying an adjust_token are sent to Adjust instead of AppsFlyer
        if(!adjustToken.equals("")) {
            params.remove("adjust_token");
            AdjustTracker.trackEvent(adjustToken, params);
            return;
        }
        // Events meant for AppsFlyer are dropped silently while init has not stored a started
        // instance.
        if(_libIns == null) {
            return;
        }
        AppsFlyerLib afLib = libIns();
        if(null != afLib) {
            afLib.logEvent(host, event, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {
                    AppUtils.reportIfDebug("appsflyer_onReportFailedB,"+s);
                }
            });
        }
    }

    private static AppsFlyerLib libIns() {
        return _libIns;
    }

    /**
     * Returns at once after a successful start, so repeated calls are harmless. A call that
     * returned early on a missing key leaves _libIns null, so a later call checks the keys again.
     */
    public void init(GameActivity host) {

        if(_libIns != null) {
            return;
        }

        AppsFlyerTracker.host = host;
        try {
            // Both conversion callbacks iterate over the data without using it. Only a successful
            // conversion changes state, by setting hasAttribution; failures are passed to
            // reportIfDebug.
            AppsFlyerConversionListener conversionDataListener =new AppsFlyerConversionListener() {

                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    hasAttribution = true;
                    for (String attrName : conversionData.keySet()) {
                    }
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                    AppUtils.reportIfDebug("appsflyer_onConversionDataFail,"+errorMessage);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> conversionData) {
                    for (String attrName : conversionData.keySet()) {
                    }
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                    AppUtils.reportIfDebug("appsflyer_onAttributionFailure,"+errorMessage);
                }
            };
            // After a successful start it marks attribution present. If Adjust was set up, it
            // reports "adjustTryInit" and, when Adjust attribution came first and nobody has
            // reported yet, claims initSucceeded and reports "adjustInitSucc". Both events carry
            // "{}", so they go to AppsFlyer.
            AppsFlyerRequestListener requestListener = new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    hasAttribution = true;

                    if(AdjustTracker.isAdjustEnabled()) {
                        try {
                            AppsFlyerTracker.reportEvent("adjustTryInit" + AppUtils.getEmptyString(), new JSONObject().toString());
                            if(AdjustTracker.attributionReceived && !AdjustTracker.initSucceeded) {
                                AdjustTracker.initSucceeded = true;
                                AppsFlyerTracker.reportEvent("adjustInitSucc" + AppUtils.getEmptyString(), new JSONObject().toString());
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onError(int i, String s) {
                    AppUtils.reportIfDebug("appsflyer_onInitErrorA,code="+i+", str="+s);
                }
            };
            AppsFlyerLib afLib = AppsFlyerLib.getInstance();
            // An empty key or the literal "false" turns AppsFlyer off, as does the same
            // "appsflyerFilter" preference that stops Adjust setup.
            if(AF_DEV_KEY().equals("")) {
                return;
            }
            if(AF_DEV_KEY().equals("false")) {
                return;
            }
            if(AppUtils.getPref("appsflyerFilter", "").equals("true")) {
                return;
            }
            // Debug logging is on only when the "appsflyerDebugMode" preference is exactly "true".
            afLib.setDebugLog(AppUtils.getPref("appsflyerDebugMode", "").equals("true"));
            afLib.init(AF_DEV_KEY(), conversionDataListener, AppsFlyerTracker.host);
            afLib.setAppId(host.getPackageName());
            // Tells the SDK to collect the Android ID and IMEI with its data.
            afLib.setCollectAndroidID(true);
            afLib.setCollectIMEI(true);
            afLib.start(host, AF_DEV_KEY(), requestListener);
            // Stored only after start returns, so an exception in any earlier step leaves the
            // tracker not started, and the next init call tries again.
            _libIns = afLib;
        }catch (Exception e){
            // Any setup exception is reported through reportIfDebug with its message and full
            // stack trace, and is not thrown further.
            AppUtils.reportIfDebug("appsflyer_onInitErrorB,"+e.getMessage()+","+android.util.Log.getStackTraceString(e));
        }
    }

    private static void openWarningDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(GameActivity.getContext());
            builder.setMessage("Please set appsflyer dev key.");
            builder.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog1, int which) {
                    System.exit(0);
                }
            });
            builder.show();
        }
    }

}
