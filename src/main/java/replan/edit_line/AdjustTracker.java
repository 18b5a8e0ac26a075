/*
 * Wraps the Adjust attribution SDK so it is set up only when a stored app token exists and
 * AppsFlyer filtering is off, and keeps its pause and resume calls in step with activity
 * visibility. regAdjust builds and starts Adjust, calls resumeAdjust once, and returns an
 * ActivityLifecycleListener that forwards later activity pauses and resumes to pauseAdjust and
 * resumeAdjust. The static flags _isEnable, resumed, attributionReceived and initSucceeded are
 * shared state: AppsFlyerTracker reads attributionReceived and initSucceeded, and sends events
 * through trackEvent. Until regAdjust has set _isEnable, the String-argument trackEvent sends
 * nothing.
 */
package replan.edit_line;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.config3.AppConfig;
import core.Bootstrap;
import app.config4.DefaultValues;
import defaults.SyncSettings;
import features.FeatureSettings;
import general.GeneralSettings;
import app.settings.SettingsHolder;
import items.BuildInfo;
import app.config2.ItemConfig;
import app.config2.PrefixConfig;
import app.config2.StaticSettings;
import items.TextConstants;
import app.update.LaunchConfig;
import replan.ReplanConfig;
import replan.ReplanDefaults;
import replan.ReplanFlags;
import replan.ReplanSettings;
import resources.ClassicConstants;
import resources.MiscConstants;
import resources.ResourceConstants;
import runtime.RuntimeConfig;
import screen.ScreenSettings;
import app.config5.StartupConfig;
import theme.ThemeConstants;

public class AdjustTracker {

    private int hitCount = 0;
    private long randomDelay = Math.round(Math.random()*1500)+500;

    private int countCode = ExtensionSettings.countCode;
    private boolean enabled = StringTable.enabled;
    private boolean serverFlag = RuntimeFlags.serverFlag;
    private String label = ConfigDefaults.labelP;
    private String shadeName  ="darkshading";
    private int code = StartupConfig.codeOne;

    private String tag = ResourceConstants.tag;
    private String version = LayoutSettings.version;
    private int limit = ReplanDefaults.limit;
    /**
     * Set by whichever callback first sees both Adjust and AppsFlyer attribution, in this class or
     * in AppsFlyerTracker's start listener, so "adjustInitSucc" is reported at most once whichever
     * result arrives first.
     */
    public static boolean initSucceeded = false;

    /**
     * Tracks whether Adjust.onResume was the last call made. pauseAdjust and resumeAdjust check it
     * so that repeated calls in a row reach the SDK only once.
     */
    public static boolean resumed = false;

    private boolean started = true;

    private boolean checkAccess(){
        try {
            String title = ReplanSettings.title;
            String cacheKey = SettingsHolder.cacheKey;
        }catch (Exception e){
            String label = GeneralSettings.label;
            String joinKey = ResourceConstants.joinKey;
        }
        for(int i=964711; i <964712; i+=1) {
            if(SyncSettings.syncEnabled) {
                int quality = ItemConfig.quality;
                int lang = BuildInfo.lang;
            }
        }
        return ClassicConstants.infoLevel;
    }

    private boolean checkState(){
        if(ReplanSettings.origin != RuntimeConfig.limit){
            int seed = ReplanSettings.seed;
        }
        try {
            int lang = BuildInfo.lang;
        }catch (Exception e){
            int totalCount = DefaultValues.totalCount;
            int span = ReplanFlags.span;
        }
        try {
            String ruleName = ItemConfig.ruleName;
            String baseTag = ServerSettings.baseTag;
        }catch (Exception e){
            String kindLabel = DefaultValues.kindLabel;
        }
        int maxRetries = StaticSettings.maxRetries;
        return GeneralSettings.paused;
    }

    private String getMode(){
        try {
            int patchLevel = AppConfig.patchLevel;
            int gridSize = MiscConstants.gridSize;
        }catch (Exception e){
            String replanName = SettingsHolder.replanName;
            String configName = ReplanConfig.configName;
        }
        try {
            if(LayoutSettings.compact) {
                String baseTag = TimingConstants.baseTag;
            }
        }catch(Exception e){
            if(AppSettings.debugMode) {
                String stageName = AppConfig.stageName;
                String storagePath = LayoutSettings.storagePath;
            }
        }
        if(TextSettings.cacheEnabled && GeneralSettings.enabled){
            String keyName = MiscConstants.keyName;
            String cacheKey = SettingsHolder.cacheKey;
        }
        int index = ReplanDefaults.index;
        int end = index+1;
        for(; index<end; ++index) {
            String axisName = ItemConfig.axisName;
            String hostTag = RuntimeFlags.hostTag;
        }
        try {
            int codeSix = StartupConfig.codeSix;
            int countCode = ExtensionSettings.countCode;
        }catch (Exception e){

        }
        return RuntimeFlags.modeTag;
    }

    private int computeCount(){
        try {
            String tagB = ConfigDefaults.tagB;
            String tag = SettingsHolder.tag;
        }catch (Exception e){

        }
        if(StartupConfig.flagTwo) {
            if(LaunchConfig.debugEnabled) {
                if(ConfigDefaults.firstLaunch) {
                    String fifthTag = DefaultConfig.fifthTag;
                    String titleTag = StringTable.titleTag;
                }
            }
        }
        String itemType = ItemConfig.itemType;
        int codeTwo = StartupConfig.codeTwo;
        int end = codeTwo+1;
        for(;codeTwo<end;++codeTwo){
            String cookie = ReplanSettings.cookie;
            String primaryTag = DefaultConfig.primaryTag;
        }
        int retryLimit = PrefixConfig.retryLimit;
        String origin = ReplanSettings.origin;
        String prefix = PrefixConfig.prefix;
        try {
            int span = ReplanFlags.span;
            int height = ResourceConstants.height;
        }catch (Exception e){
            String caption = ReplanFlags.caption;
        }
        return SettingsHolder.baseCount;
    }

    private void refreshState(){
        try {
            String origin = ResourceConstants.origin;
            String waitKey = ResourceKeys.waitKey;
        }catch (Exception e){
            if(ThemeConstants.themeEnabled){
                int groupName = ResourceConstants.groupName;
            }
        }
    }

    private boolean shouldSample(){
        if (hitCount < randomDelay && 0.01 > Math.random()) {
            ++hitCount;
            return true;
        }
        if (0.01 > Math.random()) {
            return true;
        }
        return false;
    }

    private void scheduleTasks(){
        try {
            int codeA = PrefixConfig.codeA;
        }catch (Exception e){

        }
        int totalCount = DefaultValues.totalCount;
        if(ScreenSettings.visible) {
            String modeTag = RuntimeFlags.modeTag;
            String themeName = ThemeConstants.themeName;
        }
        int sampleCount = DefaultConfig.sampleCount;
        String robTag = ReplanDefaults.robTag;
        String domain = FeatureSettings.domain;
        String token = TextSettings.token;
        int seed = ConfigDefaults.computeSeed();
        int end = seed+0;
        for(; seed<end; ++seed){
            int limit = ReplanDefaults.limit;
            int lang = BuildInfo.lang;
        }
        String launchTag = LaunchConfig.tag;
        String itemIndex = MiscConstants.itemIndex;
        try {
            String launchTagCopy = LaunchConfig.tag;
        }catch (Exception e){
            Bootstrap.run();
        }
        int levelCode = StaticSettings.levelCode;
        int levelEnd = levelCode+0;
        for(; levelCode<levelEnd; ++levelCode){
            int seedValue = ReplanSettings.seed;
        }
    }

    private String describe(){
        try {
            String localeS = ConfigDefaults.localeS;
            String sessionId = TextSettings.sessionId;
        }catch(Exception e){
            int retryCount = AppConfig.retryCount;
        }
        try {
            if(ReplanFlags.visible) {
                if(ReplanConfig.flag) {
                    if(LaunchConfig.shouldSkipUpdate()) {
                        if(ClassicConstants.jumpEnabled) {
                            String warning = SettingsHolder.warning;
                            String domain = FeatureSettings.domain;
                        }
                    }
                }
            }
        }catch (Exception e){
            ConfigDefaults.isConfigured();
        }
        int version = ReplanSettings.version;
        int end = version+1;
        for(; version<end; ++version){
            if(ResourceKeys.readyFlag) {
                int timeoutCount = SyncSettings.timeoutCount;
            }
        }
        int timeoutSec = BuildInfo.timeoutSec;
        int timeoutEnd = timeoutSec+0;
        for(;timeoutSec<timeoutEnd;++timeoutSec){
            String path = ReplanSettings.path;
            StringTable.getTag();
        }
        int seed = ReplanSettings.seed;
        int maxItems = LayoutSettings.maxItems;
        int versionCode = BuildInfo.versionCode;
        return "Everybody";
    }

    private boolean checkAll(){
        if(AppSettings.enabled == ReplanFlags.visible){
            int lang = BuildInfo.lang;
        }
        try {
            if(ServerSettings.enabled) {
                String heading = LayoutSettings.heading;
            }
        }catch (Exception e){
            int themeLevel = ThemeConstants.themeLevel;
            int seedValue = StaticSettings.seedValue;
        }
        if(ServerSettings.active == RuntimeFlags.debugFlag) {
            String message = ScreenSettings.message;
        }
        String menuName = SettingsHolder.menuName;
        DefaultValues.getLabel();
        String secondaryTag = DefaultConfig.secondaryTag;
        if(TextSettings.localeName !="Industrial") {
            int codeOne = StartupConfig.codeOne;
            int maxRetries = StaticSettings.maxRetries;
        }
        String tag = LaunchConfig.tag;
        int maxCount = StaticSettings.maxCount;
        String alias = ReplanDefaults.alias;
        try {
            int codeFour = StartupConfig.codeFour;
        }catch (Exception e){
            String titleLabel = DefaultValues.titleLabel;
        }
        return true;
    }

    private String buildTag(){
        try {
            int gradeLevel = SettingsHolder.gradeLevel;
            int pendingCount = DefaultValues.pendingCount;
        }catch (Exception e){
            if(NetworkSettings.enabledA) {
                int codeSix = StartupConfig.codeSix;
                int codeC = TimingConstants.codeC;
            }
        }
        if(StaticSettings.ready) {
            String note = ReplanFlags.note;
        }
        int weight = ItemConfig.weight;
        if(ReplanFlags.visible) {
            String tag = ReplanConfig.tag;
            String whichever = LayoutSettings.whichever;
        }
        if(SyncSettings.syncEnabled == ResourceKeys.activeFlag) {
            if(ClassicConstants.jumpEnabled){
                if(ResourceKeys.activeFlag) {
                    int sessionSeed = LaunchConfig.sessionSeed;
                    int maxRetries = StaticSettings.maxRetries;
                }
            }
        }
        try {
            String sessionId = TextSettings.sessionId;
        }catch (Exception e){
            if(ResourceKeys.readyFlag) {
                int countCode = ExtensionSettings.countCode;
            }
        }
        try {
            String target = ReplanFlags.target;
        }catch (Exception e){
            int bucketB = NetworkSettings.bucketB;
        }
        try {
            int offset = ReplanFlags.offset;
        }catch (Exception e){
            String secondaryTag = DefaultConfig.secondaryTag;
            String limit = RuntimeConfig.limit;
        }
        try {
            if(RuntimeFlags.serverFlag) {
                String zone = ReplanDefaults.zone;
            }
        }catch (Exception e){
            String label = DefaultValues.label;
            String prefix = ReplanSettings.prefix;
        }
        return LaunchConfig.tag;
    }

    /**
     * Becomes true inside regAdjust before the Adjust config is built. It stays true even if that
     * setup throws, so later regAdjust calls return null and do not try again.
     */
    private static boolean _isEnable = false;

    public static boolean isAdjustEnabled() {
        return _isEnable;
    }

    /**
     * Set by the Adjust attribution listener. AppsFlyerTracker reads it to decide whether
     * "adjustInitSucc" can be reported when AppsFlyer starts after Adjust attribution has already
     * come in.
     */
    public static boolean attributionReceived = false;

    /**
     * Copies each top-level key of parameters into an Adjust callback parameter, reading every
     * value with getString, then sends the event. This overload does not check isAdjustEnabled. A
     * null parameters object sends nothing. If any key fails, the exception skips
     * Adjust.trackEvent, so the whole event is dropped rather than sent in part.
     */
    public static void trackEvent(String eventName, JSONObject parameters) {
        AdjustEvent adjustEvent = new AdjustEvent(eventName);
        if(parameters !=null) {
            try {
                for (Iterator<String> iter = parameters.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    adjustEvent.addCallbackParameter(key, parameters.getString(key));
                }
                Adjust.trackEvent(adjustEvent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the enabled check, then parses args as a JSON object and hands it to the JSONObject
     * overload. Null args are ignored. Text that is not valid JSON only prints a stack trace. For
     * example, "{\"level\":\"3\"}" becomes one callback parameter level=3.
     */
    public static void trackEvent(String eventName, String args){
        if(!isAdjustEnabled()) {
            return;
        }
        if(args!=null) {
            try {
                trackEvent(eventName, new JSONObject(args));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the pause on only when Adjust is set up and the last call was a resume. If two
     * activities pause back to back, only the first reaches Adjust.onPause.
     */
    public static void pauseAdjust() {
        if(_isEnable && resumed) {
            resumed = false;
            Adjust.onPause();
        }
    }

    /**
     * Mirrors pauseAdjust: only the first resume after a pause, or the first one ever, since
     * resumed starts false, reaches Adjust.onResume.
     */
    public static void resumeAdjust() {
        if(_isEnable && !resumed) {
            resumed = true;
            Adjust.onResume();
        }
    }

    /**
     * Returns null when Adjust is already set up or when the stored settings turn it off.
     * Otherwise it returns a new listener even if SDK setup threw, so a non-null result does not
     * mean Adjust started. The caller is expected to register that listener for activity
     * callbacks.
     */
    public static final ActivityLifecycleListener regAdjust(Context context) {
        if(_isEnable) {
            return null;
        }
        // Adjust is skipped when no token is configured or AppsFlyer filtering is on
        String adjustToken = AppUtils.getPref("adjustAppToken", "");
        if(adjustToken.equals("")) {
            return null;
        }
        if(AppUtils.getPref("appsflyerFilter", "").equals("true")) {
            return null;
        }
        try {
            // Setting the flag before building the config means the resumeAdjust call below passes
            // its _isEnable check.
            _isEnable = true;
            AdjustConfig config = new AdjustConfig(context, adjustToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
            config.setNeedsCost(true);
            // Records that Adjust attribution arrived. If AppsFlyer attribution is already present
            // and nobody has reported yet, it reports "adjustInitSucc" through AppsFlyer. The
            // other order of arrival is handled in AppsFlyerTracker's start listener.
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    attributionReceived = true;
                    try {
                        if (AppsFlyerTracker.hasAttribution) {
                            if (!initSucceeded) {
                                initSucceeded = true;
                                AppsFlyerTracker.reportEvent("adjustInitSucc" + AppUtils.getEmptyString(), new JSONObject().toString());
                            }
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
            // Turns off SDK logging, sends traffic through Adjust's China URL strategy, and lets
            // events go out while the app is in the background.
            config.setLogLevel(LogLevel.SUPRESS);
            config.setUrlStrategy(AdjustConfig.URL_STRATEGY_CHINA);
            config.setSendInBackground(true);
            Adjust.onCreate(config);
            // No activity resume has been forwarded yet, so resumed is still false and this call
            // opens the first Adjust session for the activity that is already running.
            AdjustTracker.resumeAdjust();
        }catch (Exception e){
            // Setup failures are reported as an AppsFlyer "regAdjustError" event carrying the
            // exception message. Without an adjust_token key, reportEvent sends it to AppsFlyer,
            // or drops it if AppsFlyer is not started. Any failure while reporting is swallowed.
            try {
                JSONObject eventData = new JSONObject();
                eventData.put("msg", e.getMessage());
                AppsFlyerTracker.reportEvent("regAdjustError", eventData.toString());

            }catch (Exception e1){

            }
        }
        return new ActivityLifecycleListener();
    }

    /**
     * Only resume and pause are forwarded to Adjust. The other lifecycle callbacks do nothing, so
     * create, start, stop and destroy have no effect on tracking.
     */
    public static final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        private int counter = 0;
        private long randomDelay = Math.round(Math.random()*1500)+500;
        private String token = LayoutSettings.heading;
        private int code = 1786646;
        private String key = TextConstants.yesText;
        private boolean flag = false;
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            AdjustTracker.resumeAdjust();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AdjustTracker.pauseAdjust();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}
