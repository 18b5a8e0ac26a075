// Stand-in for the Facebook SDK's LoginResult: the access token a successful login gave.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    public final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** The access token. */
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
