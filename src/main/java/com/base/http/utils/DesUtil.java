/*
 * Encrypts and decrypts with the JCE "DES" cipher and converts between raw bytes, keys and text
 * forms. Keys come from a caller-supplied Key, from a password cut or padded to eight bytes by
 * getKeyBytes() and wrapped by getKey(), or from a Base64 string via toDesKey(). The String
 * overloads pair up: encrypt(String, Key) returns uppercase hex from byte2String(), and
 * decrypt(String, Key) reads that hex back through hex2byte() before decrypting. Every failure,
 * including bad keys or malformed hex, is rethrown as IOException.
 */
package com.base.http.utils;

import org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.Key;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil {

    public static final String DES_ALGORITHM = "DES";

    // byte[] 转大写十六进制字符串
    private static String byte2String(final byte[] bs) {
        final StringBuilder buf = new StringBuilder();
        // A null array yields an empty string because the loop condition checks bs != null.
        for (int i = 0; bs != null && i < bs.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, e.g. -1 becomes 255 and "ff"; a
            // single digit such as "a" for 10 gets a leading zero as "0a", so each byte is exactly
            // two characters.
            final String hex = Integer.toHexString(bs[i] & 0xFF);
            if (hex.length() == 1) {
                buf.append('0');
            }
            buf.append(hex);
        }
        return buf.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * 十六进制字符转byte
     */
    private static byte[] hex2byte(final byte[] bs) {
        // Each byte needs two hex characters, so an odd length such as "ABC" is rejected.
        if (bs.length % 2 != 0) {
            throw new IllegalArgumentException();
        }
        final byte[] tmp = new byte[bs.length / 2];
        for (int i = 0; i < bs.length; i += 2) {
            final String item = new String(bs, i, 2);
            // Parsing "0A" gives 10 and "FF" gives 255, which the cast stores as -1.
            tmp[i / 2] = (byte) Integer.parseInt(item, 16);
        }
        return tmp;
    }

    public static String decrypt(String data, final Key key) throws IOException {
        try {
            final Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            final byte[] bytes = cipher.doFinal(hex2byte(data.getBytes()));
            return new String(bytes, "UTF-8");
        } catch (final Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * 使用密码的前8个字节作为密钥解密数据
     *
     * @throws IOException
     */
    public static byte[] decrypt(final byte[] data, final String password) throws IOException {
        try {
            // The key is the password's first eight bytes in the platform default charset;
            // decryption itself is delegated to decrypt(byte[], Key).
            return decrypt(data, getKey(getKeyBytes(password.getBytes(Charset.defaultCharset()))));
        } catch (final Exception e) {
            throw new IOException(e);
        }
    }

    public static byte[] decrypt(final byte[] data, final Key key) throws IOException {
        try {
            final Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);

            return cipher.doFinal(data);
        } catch (final Exception e) {
            throw new IOException(e);
        }
    }

    public static String encrypt(String data, Key key) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(data.getBytes());
            return byte2String(encrypted);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public static byte[] encrypt(final String data, final String password) throws IOException {
        try {
            final Key key = getKey(getKeyBytes(password.getBytes(Charset.defaultCharset())));
            final Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data.getBytes());
        } catch (final Exception e) {
            throw new IOException(e);
        }
    }

    public static byte[] encrypt(final byte[] data, final Key key) throws IOException {
        try {
            final Cipher cipher = Cipher.getInstance(DES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (final Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Output uses the URL-safe Base64 alphabet without padding, so it can sit in a URL or query
     * value.
     */
    public static String encryptToBaseSafeUrlString(final String data, final String password) throws IOException {
        return Base64.encodeBase64URLSafeString(encrypt(data, password));
    }

    private static Key getKey(final byte[] keyBytes) {
        // 生成密钥
        return new SecretKeySpec(keyBytes, DES_ALGORITHM);
    }

    public static byte[] getKeyBytes(byte[] key) {
     // Always returns exactly eight bytes, the DES key length: a 12-byte input keeps its first 8,
     // a 5-byte input is extended with three zero bytes.
     return Arrays.copyOf(key, 8);
    }

    /**
     * Des 密钥生成
     *
     * @param keyStr
     *            密钥
     * @throws IOException
     */
    public static Key toDesKey(String keyStr) throws IOException {
        DESKeySpec dks;
        try {
            // DESKeySpec uses the first eight decoded bytes and throws when fewer are present,
            // which surfaces here as IOException.
            dks = new DESKeySpec(Base64.decodeBase64(keyStr));
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM);
            return keyFactory.generateSecret(dks);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
