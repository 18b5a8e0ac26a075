/*
 * Checks HmacUtil.hmacSha256 against a known digest for key "key" and the quick-brown-fox message,
 * and that a null String key throws IllegalArgumentException.
 */
package com.base.http.security;

import static org.junit.Assert.*;

import org.apache.commons.codec.binary.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HmacUtilTest {
    @Test
    public void hmacSha256MatchesTheKnownDigestAndRefusesANullKey() {
        assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
                Hex.encodeHexString(HmacUtil.hmacSha256("key", "The quick brown fox jumps over the lazy dog")));
        try {
            // The cast selects the String-key overload of hmacSha256.
            HmacUtil.hmacSha256((String) null, "x");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
