/*
 * Round-trips text through DesUtil's DES encryption, once with a password and once with a key from
 * toDesKey. It also checks the URL-safe Base64 and upper-case hex forms.
 */
package com.base.http.utils;

import static org.junit.Assert.*;

import java.security.Key;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesUtilTest {
    @Test
    public void roundTripsWithAPasswordAndItsUrlSafeBase64() throws Exception {
        byte[] sealed = DesUtil.encrypt("hello, world", "pass");
        // A short password acts as if padded with zero bytes to eight, which the next assertion
        // relies on.
        assertEquals("hello, world", new String(DesUtil.decrypt(sealed, "pass")));
        // Only the first 8 bytes of the password make the key.
        assertEquals("hello, world", new String(DesUtil.decrypt(sealed, "pass\0\0\0\0ignored")));
        String safe = DesUtil.encryptToBaseSafeUrlString("hello, world", "pass");
        // The URL-safe form uses - and _ and has no = padding, yet it decodes to the same bytes.
        assertTrue(safe.matches("[A-Za-z0-9_-]+"));
        assertArrayEquals(sealed, Base64.decodeBase64(safe));
    }

    @Test
    public void roundTripsWithAKeyFromToDesKey() throws Exception {
        // toDesKey takes the key as Base64 text, and "8bytekey" is exactly the eight bytes DES
        // needs.
        Key key = DesUtil.toDesKey(Base64.encodeBase64String("8bytekey".getBytes()));
        assertArrayEquals("data".getBytes(), DesUtil.decrypt(DesUtil.encrypt("data".getBytes(), key), key));
        String hex = DesUtil.encrypt("hello, world", key);
        // 12 bytes of text encrypt to two 8-byte blocks, which show as 32 upper-case hex digits.
        assertTrue(hex, hex.matches("[0-9A-F]{32}"));
        assertEquals("hello, world", DesUtil.decrypt(hex, key));
    }
}
