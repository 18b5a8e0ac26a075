// Stand-in for the cocos2d-x engine's PSNative: the device's open UDID, kept in the app's
// preferences once made.
package org.cocos2dx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import ineffable.transverse.GameApp;

public class PSNative {

    public static String getOpenUDID() {
        return getOpenUDID(GameApp.getContext());
    }

    public static String getOpenUDID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        String id = prefs.getString("openudid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openudid", id).commit();
        }
        return id;
    }
}
