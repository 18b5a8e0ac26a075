// Stand-in for the Facebook SDK's LoginManager: logs in with read permissions and logs out. A login
// starts the sign-in screen for a result; the activity hands that result to the callback manager
// the login callback was registered with. The result carries "token" and "userId", or "error".
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class LoginManager {

    /** The request code of the sign-in screen. */
    public static final int REQUEST_CODE = 7301;

    /** The permissions asked for by each login, in order. */
    public static final List<Collection<String>> logins = new ArrayList<>();

    /** How many times logout was called. */
    public static int logoutCount;

    private static LoginManager instance;

    /** The shared login manager. */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Logs in asking for the read permissions: starts the sign-in screen for a result. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logins.add(permissions);
        activity.startActivityForResult(new Intent("com.facebook.login.LOGIN"), REQUEST_CODE);
    }

    /** Logs out: the current token is cleared. */
    public void logOut() {
        logoutCount++;
        AccessToken.current = null;
    }

    /** Registers the login callback; a successful login's token becomes the current token. */
    public void registerCallback(CallbackManager callbackManager,
            FacebookCallback<LoginResult> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> {
            AccessToken.current = new AccessToken(data.getStringExtra("token"),
                    data.getStringExtra("userId"),
                    logins.get(logins.size() - 1), false);
            return new LoginResult(AccessToken.current);
        });
    }
}
