/*
 * Checks how AppsFlyerTracker and AdjustTracker respond to saved user data and reported events,
 * against the AppsFlyerLib and Adjust stubs, which record each call in static fields. Saving
 * "appsflyerDevKey" or "adjustAppToken" through AppUtils.saveUserData is what starts each SDK
 * here, and the "appsflyerFilter" flag holds both back. The trackers and the stubs both keep
 * static state, so setUp clears it before each test. The AppsFlyer start is awaited by polling,
 * and the Adjust start by idling the main looper.
 */
package replan.edit_line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.jalmetix.ygame.clun.Flow;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ineffable.transverse.GameApp;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerAdjustTest {
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        // The stubs' records and the trackers' statics outlive a test; clearing them first lets
        // each test count inits, lifecycle calls and events from zero.
        AppsFlyerLib.reset();
        Adjust.reset();
        Flow.set(AppsFlyerTracker.class, "_libIns", null);
        Flow.set(AppsFlyerTracker.class, "host", null);
        Flow.set(AdjustTracker.class, "_isEnable", false);
        resetInitFlags();
        AdjustTracker.resumed = false;
        game = Flow.open(GameActivity.class, null);
    }

    private static void resetInitFlags() {
        AppsFlyerTracker.hasAttribution = false;
        AdjustTracker.attributionReceived = false;
        AdjustTracker.initSucceeded = false;
    }

    private static void startAppsFlyer(String key) throws Exception {
        AppUtils.saveUserData("appsflyerDevKey", key);
        // A non-empty uid from the tracker shows that the start has happened; polling for up to
        // 5000 ms covers work that finishes after the save returns.
        assertTrue(Flow.pump(() -> !AppsFlyerTracker.getAppsFlyerUid().isEmpty(), 5000));
    }

    private static void startAdjust(String token) {
        AppUtils.saveUserData("adjustAppToken", token);
        // Idling the paused Robolectric main looper runs whatever the save posted there, so the
        // Adjust start is done by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean appsFlyerInitWithin(long millis) throws Exception {
        // True once the stub's init has run; within a short window, false is how tests show that a
        // save was skipped.
        return Flow.pump(() -> AppsFlyerLib.initCount > 0, millis);
    }

    @Test
    public void appsFlyerStartsWhenItsDevKeyIsSaved() throws Exception {
        startAppsFlyer("KEY");
        assertEquals("KEY", AppsFlyerLib.devKey);
        assertEquals("KEY", AppsFlyerLib.startDevKey);
        assertTrue(AppsFlyerLib.started);
        assertEquals(game.getPackageName(), AppsFlyerLib.appId);
        assertEquals(AppsFlyerLib.uid(), AppsFlyerTracker.getAppsFlyerUid());
    }

    @Test
    public void appsFlyerSkipsEmptyFalseAndFilteredKeysAndALaterSaveTriesAgain() throws Exception {
        AppUtils.saveUserData("appsflyerDevKey", "");
        assertFalse(appsFlyerInitWithin(300));
        AppUtils.saveUserData("appsflyerDevKey", "false");
        assertFalse(appsFlyerInitWithin(300));
        // With the filter on, even a valid key is refused and the tracker reports no uid.
        AppUtils.saveUserData("appsflyerFilter", "true");
        AppUtils.saveUserData("appsflyerDevKey", "KEY");
        assertFalse(appsFlyerInitWithin(300));
        assertEquals("", AppsFlyerTracker.getAppsFlyerUid());

        AppUtils.saveUserData("appsflyerFilter", "false");
        // The count of 1 after this save shows that none of the earlier saves had begun an init.
        startAppsFlyer("KEY");
        assertEquals(1, AppsFlyerLib.initCount);
    }

    @Test
    public void reportEventSendsTheJsonValuesAndLogCityItsCity() throws Exception {
        startAppsFlyer("KEY");
        // Numbers in the JSON keep their type: n arrives as the Integer 2, not as a string.
        AppsFlyerTracker.reportEvent("buy", "{\"n\":2,\"item\":\"gem\"}");
        // logCity logs an event named "test" whose af_city value is the Float passed in.
        AppsFlyerTracker.logCity(3f);
        assertEquals(Arrays.asList("buy", "test"), AppsFlyerLib.loggedEventNames());
        Map<String, Object> values = AppsFlyerLib.loggedEvents.get(0).values;
        assertEquals(2, values.get("n"));
        assertEquals("gem", values.get("item"));
        assertEquals(3f, AppsFlyerLib.loggedEvents.get(1).values.get("af_city"));
    }

    @Test
    public void eventsBeforeInitAreDroppedAndAnAdjustTokenSendsTheEventToAdjust() throws Exception {
        AppsFlyerTracker.reportEvent("early", "{}");
        startAppsFlyer("KEY");
        // An adjust_token value sends the event to Adjust instead of AppsFlyer, even though Adjust
        // was never started in this test. The token itself is removed, and the remaining values
        // become string callback parameters, so 5 becomes "5".
        AppsFlyerTracker.reportEvent("buy", "{\"adjust_token\":\"tok1\",\"n\":5}");
        assertTrue(AppsFlyerLib.loggedEvents.isEmpty());
        assertEquals(1, Adjust.trackedEvents.size());
        AdjustEvent event = Adjust.trackedEvents.get(0);
        assertEquals("tok1", event.eventToken);
        assertEquals(Collections.singletonMap("n", "5"), event.callbackParameters);
    }

    @Test
    public void adjustStartsWhenItsTokenIsSavedAndFollowsResumeAndPause() {
        startAdjust("TOKEN");
        assertEquals("TOKEN", Adjust.config.appToken);
        assertEquals(Arrays.asList("onCreate", "onResume"), Adjust.lifecycleCalls);
        // Pause and resume of a second GameActivity are forwarded to Adjust too.
        ActivityController<GameActivity> other = Robolectric.buildActivity(GameActivity.class).setup();
        other.pause();
        other.resume();
        other.pause();
        assertEquals(Arrays.asList("onCreate", "onResume", "onPause", "onResume", "onPause"),
                Adjust.lifecycleCalls);
        // Adjust is already paused, so this adds no second onPause and the count stays 5.
        AdjustTracker.pauseAdjust();
        assertEquals(5, Adjust.lifecycleCalls.size());
    }

    @Test
    public void adjustSkipsNoTokenAndTheFilterAndStartsOnlyOnce() {
        startAdjust("");
        AppUtils.saveUserData("appsflyerFilter", "true");
        startAdjust("TOKEN");
        assertEquals(0, Adjust.createCount);
        AppUtils.saveUserData("appsflyerFilter", "false");
        startAdjust("TOKEN");
        // Saving the same token again creates nothing more, and regAdjust then gives null.
        startAdjust("TOKEN");
        assertEquals(1, Adjust.createCount);
        assertNull(AdjustTracker.regAdjust(GameApp.getContext()));
    }

    @Test
    public void trackEventSendsCallbackParametersOnlyOnceAdjustIsOn() {
        AdjustTracker.trackEvent("level", "{\"n\":1}");
        assertTrue(Adjust.trackedEvents.isEmpty());
        startAdjust("TOKEN");
        AdjustTracker.trackEvent("level", "{\"n\":1,\"s\":\"x\"}");
        AdjustEvent event = Adjust.trackedEvents.get(0);
        // The event name is used as the token. The stub keeps parameters in insertion order, so
        // the string checks both the JSON order and that the values became strings.
        assertEquals("level", event.eventToken);
        assertEquals("{n=1, s=x}", event.callbackParameters.toString());
    }

    @Test
    public void adjustInitSuccIsReportedOnceWhicheverInitCallbackComesFirst() throws Exception {
        startAppsFlyer("KEY");
        startAdjust("TOKEN");
        // Answering the AppsFlyer start logs adjustTryInit; the two attribution changes after it
        // log adjustInitSucc only once.
        AppsFlyerLib.answerStart();
        assertEquals(Arrays.asList("adjustTryInit"), AppsFlyerLib.loggedEventNames());
        Adjust.changeAttribution();
        Adjust.changeAttribution();
        assertEquals(Arrays.asList("adjustTryInit", "adjustInitSucc"), AppsFlyerLib.loggedEventNames());

        // With the flags cleared the order is reversed: an attribution change before the AppsFlyer
        // answer logs nothing yet, the first answer then logs adjustTryInit and adjustInitSucc
        // together, and a second answer logs only another adjustTryInit.
        resetInitFlags();
        AppsFlyerLib.loggedEvents.clear();
        Adjust.changeAttribution();
        assertTrue(AppsFlyerLib.loggedEvents.isEmpty());
        AppsFlyerLib.answerStart();
        AppsFlyerLib.answerStart();
        assertEquals(Arrays.asList("adjustTryInit", "adjustInitSucc", "adjustTryInit"),
                AppsFlyerLib.loggedEventNames());
    }
}
