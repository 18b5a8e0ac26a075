/*
 * Calls AppUtils, PhoneInfo and the trackers from a GameActivity opened in setUp. It checks device
 * and app facts, the hashed preference store, clipboard, vibration and alerts, and error reports
 * posted to a local GameServer. It also checks event forwarding to AppsFlyer and Adjust, and the
 * score report that waits for phone permission. setUp clears the tracker libraries' recorded
 * state, the AppsFlyerTracker instance, the report URL and the pending result code, all static and
 * otherwise carried between tests.
 */
package replan.edit_line;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmetix.ygame.clun.Flow;

import gameserver.GameServer;
import ineffable.transverse.GameApp;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Lua calls into AppUtils, EventTracker and PhoneInfo, made from a started game screen. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private static final String PKG = "com.jalmetix.ygame.clun";
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        AppsFlyerLib.reset();
        Adjust.reset();
        // A null _libIns means AppsFlyer has not started; startAppsFlyer waits for it to become
        // non-null.
        Flow.set(AppsFlyerTracker.class, "_libIns", null);
        AppUtils.setReportUrl("");
        AppUtils.resultCode = 0;
        game = Flow.open(GameActivity.class, null);
    }

    @Test
    public void deviceAndAppFacts() {
        assertEquals("15&35", AppUtils.getOsVersion());
        assertEquals(Build.BRAND + ":" + Build.MODEL + ":15&35", AppUtils.getDeviceInfo());
        assertEquals(Build.SUPPORTED_ABIS[0], AppUtils.getAbi());
        assertEquals("Clun", AppUtils.getAppName());
        assertEquals(1, AppUtils.getAppVersionCode());
        assertEquals("1.0", AppUtils.getAppVersionName());
        assertEquals(PKG, AppUtils.getAppPackage());
        assertEquals("en", AppUtils.getLanguage());
        assertEquals("7", AppUtils.getPlatformId());
        assertEquals("1", AppUtils.getInflame());
        assertEquals("http://127.0.0.1:18480", AppUtils.getMessageText());
        assertTrue(AppUtils.getTimeZoneName().length() > 0);
        assertTrue(AppUtils.isNetworkConnected());
        ConnectivityManager net = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network, isNetworkConnected turns false.
        shadowOf(net).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkConnected());
    }

    @Test
    public void userDataIsKeptInTheHashedStore() {
        assertEquals("none", AppUtils.getPref("gameUid", "none"));
        // The referrer flag is "" until the "hasInitGoogleReferrer" entry is saved, after which it
        // reads that entry's value.
        assertEquals("", AppUtils.getReferrerInitFlag());
        AppUtils.saveGameUid("u42");
        AppUtils.saveUserData("hasInitGoogleReferrer", "1");
        assertEquals("u42", AppUtils.getPref("gameUid"));
        assertEquals("1", AppUtils.getReferrerInitFlag());
        // The store's file name is md5Code of the package plus "userTempDataCache", and each key
        // is Cocos2dxHelper.getMd5 of the package plus the key name; the value itself is kept as
        // given.
        String file = GameBootstrap.md5Code(PKG + "userTempDataCache");
        assertEquals("u42", GameApp.getContext().getSharedPreferences(file, Context.MODE_PRIVATE)
                .getString(Cocos2dxHelper.getMd5(PKG + "gameUid"), null));
    }

    @Test
    public void clipboardVibrationAndAlert() {
        assertEquals("", AppUtils.getClipboardText());
        assertTrue(AppUtils.copyText("invite-777"));
        assertEquals("invite-777", AppUtils.getClipboardText());
        AppUtils.vibrate();
        // One vibrate call lasts 200 ms.
        assertEquals(200, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        AppUtils.showAlert("Saved!");
        assertEquals("Saved!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void errorReportsArePostedToTheReportUrlOnlyWhenSetAndDebugAsked() throws Exception {
        GameServer server = new GameServer(18491);
        server.start();
        try {
            // With the URL empty, reportError sends nothing. Without debug mode, reportIfDebug
            // sends nothing. So only reportException reaches the server, making one request.
            AppUtils.reportError("no url yet");
            AppUtils.setReportUrl("http://127.0.0.1:18491/report");
            AppUtils.reportIfDebug("not in debug");
            AppUtils.reportException(new IllegalStateException("broken"));
            assertTrue(Flow.pump(() -> server.requests.size() == 1, 10000));
            // Saving appsflyerDebugMode as "true" turns reportIfDebug on.
            AppUtils.saveUserData("appsflyerDebugMode", "true");
            AppUtils.reportIfDebug("debug line");
            assertTrue(Flow.pump(() -> server.requests.size() == 2, 10000));
            // The short wait confirms that no late request from the earlier calls arrives.
            Thread.sleep(300);
            assertEquals(2, server.requests.size());

            String[] texts = new String[2];
            for (int i = 0; i < 2; i++) {
                assertTrue(server.requests.get(i).startsWith("POST /report api="));
                // Each request body carries a JSON report whose str field holds the Base64 of the
                // reported text.
                JsonObject report = JsonParser.parseString(GameServer.reportJson(server.requests.get(i))).getAsJsonObject();
                assertEquals("apkError", report.get("type").getAsString());
                assertEquals(PKG, report.get("apkId").getAsString());
                assertEquals(1, report.get("apkVer").getAsInt());
                assertFalse(report.get("device").getAsString().isEmpty());
                texts[i] = new String(Base64.decode(report.get("str").getAsString(), Base64.DEFAULT));
            }
            // An exception is reported as its message, then "\r\n//", then its stack frames, the
            // first of which is in this test class.
            assertTrue(texts[0], texts[0].startsWith("broken\r\n//replan.edit_line.AppUtilsTest."));
            assertEquals("debug line", texts[1]);
        } finally {
            server.stop();
        }
    }

    private void startAppsFlyer() throws Exception {
        Field lib = AppsFlyerTracker.class.getDeclaredField("_libIns");
        lib.setAccessible(true);
        // Saving the dev key starts AppsFlyer off the calling thread. The pump reads _libIns by
        // reflection and treats any read failure as not started yet.
        AppUtils.saveUserData("appsflyerDevKey", "devkey");
        assertTrue(Flow.pump(() -> { try { return lib.get(null) != null; } catch (Exception e) { return false; } }, 10000));
    }

    @Test
    public void eventsReachAppsFlyerOnceStartedOrAdjustByToken() throws Exception {
        // An event sent before AppsFlyer has started is dropped: it never appears among the logged
        // names.
        AppUtils.sendEvent("too_early");
        startAppsFlyer();
        AppUtils.sendEvent("level_up");
        AppUtils.sendEventWithValue("buy", "{\"price\":3}");
        // An adjust_token routes the event to Adjust with that token and leaves only the other
        // values as callback parameters; the event does not reach AppsFlyer.
        AppUtils.sendEventWithValue("pay", "{\"adjust_token\":\"tk9\",\"sum\":\"5\"}");
        AppUtils.openUrlAndTrack("https://example.com/offer", 2, false);
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/offer", view.getDataString());
        // A URL that no app opens starts nothing and sends no event.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, a URL no app handles starts nothing and logs no open_url
        // event.
        AppUtils.openUrlAndTrack("nothing://opens", 3, false);

        assertEquals(Arrays.asList("level_up", "buy", "open_url"), AppsFlyerLib.loggedEventNames());
        // The JSON value 3 arrives as the int 3.
        assertEquals(3, AppsFlyerLib.loggedEvents.get(1).values.get("price"));
        Map<String, Object> opened = AppsFlyerLib.loggedEvents.get(2).values;
        assertEquals(2, opened.get("type"));
        assertEquals("https://example.com/offer", opened.get("url"));
        assertEquals(1, Adjust.trackedEvents.size());
        assertEquals("tk9", Adjust.trackedEvents.get(0).eventToken);
        assertEquals("{sum=5}", Adjust.trackedEvents.get(0).callbackParameters.toString());
    }

    @Test
    public void reportResultKeepsScoreUntilThePhonePermissionIsGrantedThenSendsItWithSimFacts() throws Exception {
        startAppsFlyer();
        // reportResult keeps 8800 in resultCode and asks for both permissions with request code 5.
        // Both denied means nothing is logged and the score is kept.
        AppUtils.reportResult(8800);
        assertEquals(8800, AppUtils.resultCode);
        PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(5, asked.requestCode);
        assertEquals(Arrays.asList(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        game.onRequestPermissionsResult(5, asked.requestedPermissions, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        assertTrue(AppsFlyerLib.loggedEvents.isEmpty());
        assertEquals(8800, AppUtils.resultCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimOperator("40410");
        shadowOf(phone).setSimCountryIso("in");
        // Only READ_PHONE_STATE needs granting: a "result" event with the score and SIM operator
        // and country is logged, and resultCode returns to 0.
        game.onRequestPermissionsResult(5, asked.requestedPermissions, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals(0, AppUtils.resultCode);
        assertEquals(Arrays.asList("result"), AppsFlyerLib.loggedEventNames());
        Map<String, Object> values = AppsFlyerLib.loggedEvents.get(0).values;
        assertEquals(8800, values.get("score"));
        assertEquals("40410", values.get("simOperator"));
        assertEquals("in", values.get("simCountry"));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void countryCodeComesFromTheSimListElseTheLocale() {
        TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        // One code is upper-cased. Of a list, the first code is taken. A blank first code is
        // skipped for the next. An empty value falls back to the locale's country, FR under the
        // fr-rFR qualifiers.
        String[][] cases = {{"in", "IN"}, {"us,gb", "US"}, {" ,gb", "GB"}, {"", "FR"}};
        for (String[] c : cases) {
            shadowOf(phone).setSimCountryIso(c[0]);
            assertEquals(c[0], c[1], PhoneInfo.getCountryCode(game));
        }
    }
}
