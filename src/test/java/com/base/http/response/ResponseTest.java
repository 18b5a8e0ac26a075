/*
 * Checks that newResponse takes the checked fields from the response passed in, and that
 * isSuccessful is true at 200 and 204 but false at 199 and 300. It also checks that build writes a
 * framed log under the tag base_http only once the ServicesLog tag is loggable at debug level.
 */
package com.base.http.response;

import static org.junit.Assert.*;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResponseTest {
    @Test
    public void builtResponseIsCopiedByNewResponseAndSuccessfulOnlyFor2xx() {
        // Every value of the first, 299 response is replaced, so each asserted value comes from
        // the second, 204, response.
        Response r = new Response.Builder().code(299).message("M").method("GET").contentType("T").contentLength(3)
                .body("abc").build().newResponse(new Response.Builder().code(204).message("No Content").method("PUT")
                .contentType("text/plain").contentLength(9).body("b").build());
        assertEquals(Arrays.asList(204, "No Content", "PUT", "text/plain", 9, "b"), Arrays.asList(r.getCode(),
                r.getMessage(), r.getMethod(), r.getContentType(), r.getContentLength(), r.getBody()));
        // r has code 204 after newResponse.
        assertTrue(r.isSuccessful() && new Response.Builder().code(200).build().isSuccessful());
        assertFalse(new Response.Builder().code(199).build().isSuccessful() || new Response.Builder().code(300).build().isSuccessful());
    }

    @Test
    public void logsThroughServicesLogOnlyWhenItIsOn() {
        Response.Builder b = new Response.Builder().code(404).server("s1").body("none").header(Map.of("A", List.of("1")));
        // This build runs while ServicesLog is not loggable, so it writes nothing; the same
        // builder logs when built again.
        b.build();
        assertTrue(ShadowLog.getLogsForTag("base_http").isEmpty());
        // Only the ServicesLog tag's level is raised, yet the entries go to base_http.
        ShadowLog.setLoggable("ServicesLog", Log.DEBUG);
        b.build();
        // Type 6 is Log.ERROR for the frame lines and 3 is Log.DEBUG for the fields.
        // isVerifyServer is false because the builder never set it.
        assertEquals(Arrays.asList("6 ========response'log===================", "3 statusCode : 404", "3 server : s1",
                "3 isVerifyServer : false", "3 body : none", "3 head : {A=[1]}", "6 ========response'log=================end"),
                ShadowLog.getLogsForTag("base_http").stream().map(l -> l.type + " " + l.msg).collect(Collectors.toList()));
    }
}
