package replan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import app.progress.a_2;
import app.progress.k0_2;
import app.progress.q_2;
import app.progress.t0_2;
import replan.edit_line.GameActivity;
import s0.o_2;
import s1.d0_2;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        Flow.set(PatchPolling.class, "log_in_handler", 0);
        Flow.set(PatchPolling.class, "share_handler", 0);
        Cocos2dxLuaJavaBridge.received.clear();
        Cocos2dxLuaJavaBridge.released.clear();
        a_2.current = null;
        t0_2.current = null;
        k0_2.executed.clear();
        k0_2.meResponse = new JSONObject();
        o_2.events.clear();
        d0_2.nextOutcome = q_2.Outcome.SUCCESS;
        d0_2.nextToken = new a_2("test-token", "test-user", Collections.<String>emptyList(), false);
        d0_2.logins.clear();
        d0_2.logoutCount = 0;
        x1.a_2.canShow = true;
        x1.a_2.nextOutcome = q_2.Outcome.SUCCESS;
        x1.a_2.nextPostId = "test-post";
        x1.a_2.shown.clear();
        u1.a_2.nextOutcome = q_2.Outcome.SUCCESS;
        u1.a_2.shared.clear();
        game = Flow.open(GameActivity.class, null);
    }

    /** The one reply Lua handler got, after which the handler was released. */
    private static JsonObject reply(int handler) {
        List<String> got = Cocos2dxLuaJavaBridge.received.get(handler);
        assertEquals(1, got.size());
        assertTrue(Cocos2dxLuaJavaBridge.released.contains(handler));
        return JsonParser.parseString(got.get(0)).getAsJsonObject();
    }

    @Test
    public void loginWithoutTokenLogsInThenAnswersTheProfile() throws Exception {
        k0_2.meResponse = new JSONObject(
                "{first_name:'Ann',gender:'f',picture:{data:{url:'http://pic'}}}");
        PatchPolling.diverseconsult(7);
        assertEquals(1, d0_2.logins.size());
        JsonObject r = reply(7);
        assertEquals(0, r.get("result").getAsInt());
        assertEquals("test-token", r.get("token").getAsString());
        assertEquals("test-user", r.get("userId").getAsString());
        assertEquals(game.getString(R.string.respectively), r.get("fbAppId").getAsString());
        assertEquals("Ann", r.get("nickName").getAsString());
        assertEquals("http://pic", r.get("headUrl").getAsString());
        assertEquals("f", r.get("sex").getAsString());
        assertFalse(r.has("email"));

        // A token is held now: straight to the profile, no second login.
        PatchPolling.diverseconsult(8);
        assertEquals(1, d0_2.logins.size());
        assertEquals(0, reply(8).get("result").getAsInt());
        assertEquals(2, k0_2.executed.size());
    }

    @Test
    public void loginCancelErrorMissingPictureUrlAndEarlierHandlerRelease() throws Exception {
        d0_2.nextOutcome = q_2.Outcome.CANCEL;
        PatchPolling.diverseconsult(10);
        assertEquals("{\"result\":1}", reply(10).toString());

        d0_2.nextOutcome = q_2.Outcome.ERROR;
        PatchPolling.diverseconsult(11);
        assertEquals("{\"result\":2,\"error\":\"login failed\"}", reply(11).toString());

        a_2.current = d0_2.nextToken;
        k0_2.meResponse = new JSONObject("{picture:{data:{}}}");
        PatchPolling.diverseconsult(12);
        assertEquals(3, reply(12).get("result").getAsInt());

        // An expired token from the login gives no reply: the handler stays pending until the next.
        a_2.current = null;
        d0_2.nextOutcome = q_2.Outcome.SUCCESS;
        d0_2.nextToken = new a_2("old", "u", Collections.<String>emptyList(), true);
        PatchPolling.diverseconsult(13);
        assertFalse(Cocos2dxLuaJavaBridge.released.contains(13));
        PatchPolling.diverseconsult(14);
        assertTrue(Cocos2dxLuaJavaBridge.released.contains(13));
        assertNull(Cocos2dxLuaJavaBridge.received.get(13));
    }

    @Test
    public void shareGoesThroughTheDialogWhenItCanShow() {
        PatchPolling.corporationHangup(20, "hello", "http://link");
        assertEquals(1, x1.a_2.shown.size());
        assertEquals("hello", x1.a_2.shown.get(0).quote);
        assertEquals("http://link", x1.a_2.shown.get(0).contentUrl.toString());
        assertEquals("{\"result\":0}", reply(20).toString());
    }

    @Test
    public void shareWithoutPostIdCancelDirectShareAndNoPermission() {
        x1.a_2.nextPostId = null;
        PatchPolling.corporationHangup(21, "", "");
        assertEquals(2, reply(21).get("result").getAsInt());
        x1.a_2.nextOutcome = q_2.Outcome.CANCEL;
        PatchPolling.corporationHangup(22, "q", "");
        assertEquals("{\"result\":1}", reply(22).toString());

        x1.a_2.canShow = false;
        PatchPolling.reasonablythrive().init(game);
        t0_2.current = new t0_2();
        a_2.current = new a_2("t", "u", Arrays.asList("publish_actions"), false);
        PatchPolling.corporationHangup(23, "q", "http://link");
        assertEquals(1, u1.a_2.shared.size());
        assertEquals("{\"result\":0}", reply(23).toString());

        a_2.current = new a_2("t", "u", Arrays.asList("public_profile"), false);
        PatchPolling.corporationHangup(24, "q", "http://link");
        assertEquals(1, u1.a_2.shared.size());
        assertEquals(2, x1.a_2.shown.size());
        assertEquals("{\"result\":2,\"error\":\"noPermission\"}", reply(24).toString());
    }

    @Test
    public void eventsAreLoggedWithTheirValuesAndParameters() {
        a_2.current = d0_2.nextToken;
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

        List<o_2.Event> e = o_2.events;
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
        assertEquals(1, e.get(6).params.getInt("fb_success"));
        assertEquals("email", e.get(7).params.getString("fb_registration_method"));
        assertEquals(o_2.PURCHASE_EVENT, e.get(8).name);
        assertEquals(1.5, e.get(8).value, 0);
        assertEquals("INR", e.get(8).currency.getCurrencyCode());
        assertEquals(1, d0_2.logoutCount);
        assertNull(a_2.current);
    }
}
