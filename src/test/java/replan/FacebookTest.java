/*
 * Exercises PatchPolling's Lua-facing calls for login, share, event logging and logout inside an
 * opened GameActivity. The Facebook SDK classes used here keep static state: current token and
 * profile, executed Graph requests, logins, shown dialogs, shared content and logged events. setUp
 * resets all of it before each test. The Lua bridge records each reply per handler in received and
 * each released handler in released. Login and dialog share answer only after the started screen's
 * result is fed back through the activity, so tests call screenAnswers between the call and the
 * reply check.
 */
package replan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmetix.ygame.clun.Flow;
import com.jalmetix.ygame.clun.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.ShareApi;
import com.facebook.share.widget.ShareDialog;

import replan.edit_line.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        // The handler fields are set to 0 on the class itself, so they are static and would
        // otherwise keep values from an earlier test.
        Flow.set(PatchPolling.class, "log_in_handler", 0);
        Flow.set(PatchPolling.class, "share_handler", 0);
        Cocos2dxLuaJavaBridge.received.clear();
        Cocos2dxLuaJavaBridge.released.clear();
        AccessToken.current = null;
        Profile.current = null;
        GraphRequest.executed.clear();
        GraphRequest.meResponse = new JSONObject();
        AppEventsLogger.events.clear();
        LoginManager.logins.clear();
        LoginManager.logoutCount = 0;
        ShareDialog.canShow = true;
        ShareDialog.shown.clear();
        ShareApi.nextOutcome = FacebookCallback.Outcome.SUCCESS;
        ShareApi.shared.clear();
        game = Flow.open(GameActivity.class, null);
    }

    /** The one reply Lua handler got, after which the handler was released. */
    private static JsonObject reply(int handler) {
        // Requires exactly one reply for the handler and its release, then parses that reply as a
        // JSON object.
        List<String> got = Cocos2dxLuaJavaBridge.received.get(handler);
        assertEquals(1, got.size());
        assertTrue(Cocos2dxLuaJavaBridge.released.contains(handler));
        return JsonParser.parseString(got.get(0)).getAsJsonObject();
    }

    /** Gives the screen PatchPolling started for a result its result back through GameActivity. */
    private void screenAnswers(int resultCode, Intent result) {
        // Takes the next activity the game started for a result and delivers the given code and
        // data back through the game screen, whose result handling completes the pending call.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        shadowOf(game).receiveResult(started.intent, resultCode, result);
    }

    @Test
    public void loginWithoutTokenAnswersTheProfileOnceTheSignInScreenGivesItsResult() throws Exception {
        // Unquoted keys and single quotes are accepted by org.json's parser.
        GraphRequest.meResponse = new JSONObject(
                "{first_name:'Ann',gender:'f',picture:{data:{url:'http://pic'}}}");
        PatchPolling.diverseconsult(7);
        // With no current token the call starts a login asking for public_profile and email, and
        // answers nothing yet.
        assertEquals(Arrays.asList("public_profile", "email"), LoginManager.logins.get(0));
        assertNull(Cocos2dxLuaJavaBridge.received.get(7));
        screenAnswers(Activity.RESULT_OK, new Intent().putExtra("token", "my-token").putExtra("userId", "my-user"));
        JsonObject r = reply(7);
        assertEquals(0, r.get("result").getAsInt());
        assertEquals("my-token", r.get("token").getAsString());
        assertEquals("my-user", r.get("userId").getAsString());
        // fbAppId is the app's R.string.respectively value.
        assertEquals(game.getString(R.string.respectively), r.get("fbAppId").getAsString());
        assertEquals("Ann", r.get("nickName").getAsString());
        assertEquals("http://pic", r.get("headUrl").getAsString());
        assertEquals("f", r.get("sex").getAsString());
        // The profile response has no email, so the reply carries no email key.
        assertFalse(r.has("email"));

        // A token is held now: straight to the profile, no second login.
        PatchPolling.diverseconsult(8);
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertEquals("my-token", reply(8).get("token").getAsString());
        // One Graph request per login call: the first after sign-in, the second straight from the
        // held token.
        assertEquals(2, GraphRequest.executed.size());
    }

    @Test
    public void loginCancelErrorMissingPictureUrlAndEarlierHandlerRelease() throws Exception {
        PatchPolling.diverseconsult(10);
        // A cancelled sign-in with no data gives result 1, and one with an "error" extra gives
        // result 2 with that text.
        screenAnswers(Activity.RESULT_CANCELED, null);
        assertEquals("{\"result\":1}", reply(10).toString());

        PatchPolling.diverseconsult(11);
        screenAnswers(Activity.RESULT_CANCELED, new Intent().putExtra("error", "login failed"));
        assertEquals("{\"result\":2,\"error\":\"login failed\"}", reply(11).toString());

        // With a valid token the profile is requested at once; a picture without a url gives
        // result 3.
        AccessToken.current = new AccessToken("t", "u", Collections.<String>emptyList(), false);
        GraphRequest.meResponse = new JSONObject("{picture:{data:{}}}");
        PatchPolling.diverseconsult(12);
        assertEquals(3, reply(12).get("result").getAsInt());
        // A failed profile request has no JSON body.
        GraphRequest.meResponse = null;
        PatchPolling.diverseconsult(15);
        assertEquals(3, reply(15).get("result").getAsInt());

        // An expired token means a fresh login; a new call before its result releases the handler.
        AccessToken.current.expired = true;
        PatchPolling.diverseconsult(13);
        // The expired token makes call 13 start the sign-in screen with LoginManager.REQUEST_CODE.
        assertEquals(LoginManager.REQUEST_CODE, shadowOf(game).getNextStartedActivityForResult().requestCode);
        // Call 14 arrives before call 13's result, so handler 13 is released without ever getting
        // a reply.
        PatchPolling.diverseconsult(14);
        assertTrue(Cocos2dxLuaJavaBridge.released.contains(13));
        assertNull(Cocos2dxLuaJavaBridge.received.get(13));
    }

    @Test
    public void shareThroughTheDialogAnswersOnceTheShareScreenGivesItsResult() {
        // The quote and link go into the shown ShareDialog, and the reply waits for the share
        // screen's result.
        PatchPolling.corporationHangup(20, "hello", "http://link");
        assertEquals("hello", ShareDialog.shown.get(0).quote);
        assertEquals("http://link", ShareDialog.shown.get(0).contentUrl.toString());
        assertNull(Cocos2dxLuaJavaBridge.received.get(20));
        screenAnswers(Activity.RESULT_OK, new Intent().putExtra("postId", "my-post"));
        assertEquals("{\"result\":0}", reply(20).toString());
    }

    @Test
    public void shareWithoutPostIdCancelDirectShareAndNoPermission() {
        PatchPolling.corporationHangup(21, "", "");
        // RESULT_OK without a postId extra gives result 2, and a cancel gives result 1.
        screenAnswers(Activity.RESULT_OK, new Intent());
        assertEquals(2, reply(21).get("result").getAsInt());
        PatchPolling.corporationHangup(22, "q", "");
        screenAnswers(Activity.RESULT_CANCELED, null);
        assertEquals("{\"result\":1}", reply(22).toString());

        // With the dialog unable to show, PatchPolling is initialised again on the game so the
        // next share takes the direct ShareApi path.
        ShareDialog.canShow = false;
        PatchPolling.reasonablythrive().init(game);
        Profile.current = new Profile();
        AccessToken.current = new AccessToken("t", "u", Arrays.asList("publish_actions"), false);
        // A token holding publish_actions shares directly and answers 0 at once, with no screen to
        // wait for.
        PatchPolling.corporationHangup(23, "q", "http://link");
        assertEquals(1, ShareApi.shared.size());
        assertEquals("{\"result\":0}", reply(23).toString());

        AccessToken.current = new AccessToken("t", "u", Arrays.asList("public_profile"), false);
        // Without publish_actions nothing is shared and the dialog is shown again, which is why it
        // has been shown twice in total; the reply is result 2 with error noPermission.
        PatchPolling.corporationHangup(24, "q", "http://link");
        assertEquals(1, ShareApi.shared.size());
        assertEquals(2, ShareDialog.shown.size());
        assertEquals("{\"result\":2,\"error\":\"noPermission\"}", reply(24).toString());
    }

    @Test
    public void eventsAreLoggedWithTheirValuesAndParameters() {
        AccessToken.current = new AccessToken("t", "u", Collections.<String>emptyList(), false);
        // The overloads take a name alone, a value, a value with JSON parameters, or JSON
        // parameters alone; an empty parameter string leaves params null.
        PatchPolling.gramJasminejasmine_tea("plain");
        PatchPolling.gramJasminejasmine_tea("valued", 2.5);
        PatchPolling.gramJasminejasmine_tea("full", 3.0, "{\"k\":1}");
        PatchPolling.gramJasminejasmine_tea("params", "{\"k\":\"v\"}");
        PatchPolling.gramJasminejasmine_tea("empty", "");
        PatchPolling.perfectlyhandset("5");
        PatchPolling.rearstereo("rate", "id1", true);
        PatchPolling.shyLaunchAuthor_level("email");
        PatchPolling.Sandyget_hurt(1.5f);
        PatchPolling.pausePasser_by();

        List<AppEventsLogger.Event> e = AppEventsLogger.events;
        // Ten calls give nine events, because pausePasser_by logs out instead: logoutCount becomes
        // 1 and the current token null.
        assertEquals(9, e.size());
        assertTrue(e.get(0).name.equals("plain") && e.get(0).value == null && e.get(0).params == null);
        assertEquals(2.5, e.get(1).value, 0);
        assertEquals("1", e.get(2).params.getString("k"));
        assertEquals(3.0, e.get(2).value, 0);
        assertEquals("v", e.get(3).params.getString("k"));
        assertTrue(e.get(4).name.equals("empty") && e.get(4).params == null);
        assertEquals("fb_mobile_level_achieved", e.get(5).name);
        assertEquals("5", e.get(5).params.getString("fb_level"));
        assertEquals("fb_mobile_tutorial_completion", e.get(6).name);
        assertEquals("id1", e.get(6).params.getString("fb_content_id"));
        // The boolean true is sent as fb_success 1.
        assertEquals(1, e.get(6).params.getInt("fb_success"));
        assertEquals("email", e.get(7).params.getString("fb_registration_method"));
        assertEquals(AppEventsLogger.PURCHASE_EVENT, e.get(8).name);
        assertEquals(1.5, e.get(8).value, 0);
        // The purchase is logged with currency INR.
        assertEquals("INR", e.get(8).currency.getCurrencyCode());
        assertEquals(1, LoginManager.logoutCount);
        assertNull(AccessToken.current);
    }
}
