// Stand-in for the cocos2d-x engine's Cocos2dxHelper: the members the launcher calls.
package org.cocos2dx.lib;

import android.content.Context;
import android.content.res.AssetManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

public class Cocos2dxHelper {
    private static Context context;
    private static AssetManager assetManager;
    private static boolean debug;

    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    public static String getMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setContextForLauncher(Context ctx, AssetManager assets, boolean isDebug) {
        context = ctx;
        assetManager = assets;
        debug = isDebug;
    }

    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
