/*
 * Calls HttpClient.request against TestServer's echo and status routes, turning each callback into
 * one line, and checks that openInBrowser starts an ACTION_VIEW intent and then runs its callback.
 */
package app.network;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /** What reached the callback: "ok <body>" or "error <message>". */
    private static String call(String url, String json, String method) throws Exception {
        // A blocking queue lets the test wait for a callback from any thread. After 15 seconds
        // poll returns null and the assertion fails.
        LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();
        // When json is null, a null JsonObject is passed rather than an empty one.
        HttpClient.request(url, json == null ? null : JsonParser.parseString(json).getAsJsonObject(), method, new HttpClient.ResponseCallback() {
            public void onResponse(String response) {
                got.add("ok " + response);
            }

            public void onError(Exception e) {
                got.add("error " + e.getMessage());
            }
        });
        return got.poll(15, TimeUnit.SECONDS);
    }

    @Test
    public void getPutsTheFieldsInTheQueryPostSendsTheBodyAndOnly200Succeeds() throws Exception {
        TestServer server = new TestServer();
        // The echo shows method, raw query, Content-Type and body. GET form-encodes the fields
        // into the query (space as +, & as %26, with a trailing &), and sends no Content-Type and
        // an empty body.
        assertEquals("ok GET a=x+%26y&n=2& null ", call(server.url("/echo"), "{\"a\":\"x &y\",\"n\":2}", "GET"));
        // With no fields, GET sends no query, so the raw query echoes as null.
        assertEquals("ok GET null null ", call(server.url("/echo"), null, "GET"));
        // POST sends the object as an application/json body and adds no query.
        assertEquals("ok POST null application/json {\"a\":\"x\",\"n\":2}",
                call(server.url("/echo"), "{\"a\":\"x\",\"n\":2}", "POST"));
        // Any code but 200, even the successful 201, goes to onError, and the message ends with
        // the code.
        assertTrue(call(server.url("/status/201"), "{}", "POST").endsWith("response code: 201"));
        assertTrue(call(server.url("/status/500"), "{}", "GET").endsWith("response code: 500"));
        server.server.stop(0);
        // Once the server is stopped, the connection fails and onError receives the exception's
        // message.
        assertTrue(call(server.url("/echo"), "{}", "GET").startsWith("error "));
    }

    @Test
    public void openInBrowserStartsActionViewThenCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] called = {false};
        // Robolectric records the started intent instead of opening a browser, so the test can
        // read it back.
        HttpClient.openInBrowser(activity, "https://example.com/p?q=1", () -> called[0] = true);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The URL reaches the intent's data unchanged, query included.
        assertEquals("https://example.com/p?q=1", started.getDataString());
        assertTrue(called[0]);
    }
}
