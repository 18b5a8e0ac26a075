package com.base.http.security;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.HmacAlgorithms;

/**
 * Operations for the HMAC Digest Algorithm.
 * <p>
 * This class is stateless and thread-safe.
 * */
public class HmacUtil {
    /**
     * <p>
     * Converts the given String to a byte array using the given charset.
     * </p>
     * <ul>
     * <li>If the given String is null, null is returned.</li>
     * <li>If the given String is empty, an empty byte[] is returned.</li>
     * </ul>
     *
     * @param string the String to convert, null-safe.
     * @param charset Charset - The charset to be used to encode the string
     * @return byte[] the byte array of the string based on the given charset
     */
    private static byte[] getBytes(final String string, final Charset charset) {
        return string == null ? null : string.getBytes(charset);
    }

    /**
     * Encodes the given String into a sequence of bytes using the UTF-8
     * charset, storing the result into a new byte array.
     *
     * @param string the String to encode, may be <code>null</code>
     * @return encoded bytes, or <code>null</code> if the input string was
     *         <code>null</code>
     */
    public static byte[] getBytesUtf8(final String string) {
        return getBytes(string, Charset.forName("UTF-8"));
    }

    /**
     * Returns an initialized <code>HMAC</code> SHA256.
     *
     * @param key the SecrectKey, must not be null
     * @return An initialized <code>Mac<code> for SHA256
     */
    public static Mac getHmacSha256(final byte[] key) {
        return getInitializedMac(HmacAlgorithms.HMAC_SHA_256, key);
    }

    /**
     * Returns an initialized <code>Mac</code>.
     *
     * @param algorithm HMAC algorithm
     * @param key the macSpec to use
     * @return An initialized <code>Mac</code>
     */
    public static Mac getInitializedMac(final HmacAlgorithms algorithm, final byte[] key) {
        return getInitializedMac(algorithm.toString(), key);
    }

    /**
     * Returns an initialized <code>Mac</code>.
     *
     * @param algorithm HMAC algorithm name
     * @param key the SecrectKey to use
     * @return An initialized <code>Mac</code>
     */
    public static Mac getInitializedMac(final String algorithm, final byte[] key) {
        if (key == null) {
            throw new IllegalArgumentException("Null key");
        }

        try {
            final SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
            final Mac mac = Mac.getInstance(algorithm);
            mac.init(keySpec);
            return mac;
        } catch (final NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (final InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns the digest using the specified SecrectKey
     *
     * @param key the SecrectKey to use
     * @param result the String to get the digest from
     * @return The digest of result using key
     */
    public static byte[] hmacSha256(final String key, final String result) {
        return hmacSha256(getBytesUtf8(key), getBytesUtf8(result));
    }

    /**
     * Returns the SHA 256 digest of the specified <code>result</code> using the
     * given <code>key</code>.
     *
     * @param key the SecrectKey to use
     * @param result the byte array to get the digest from
     * @return The digest of result using key
     */
    public static byte[] hmacSha256(final byte[] key, final byte[] result) {
        try {
            final Mac mac = getHmacSha256(key);
            return mac.doFinal(result);
        } catch (final IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
