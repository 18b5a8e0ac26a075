// Stand-in for the Facebook SDK's AccessToken: the signed-in user's token, user id, granted
// permissions and whether it has expired.
package com.facebook;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class AccessToken {

    /**
     * The current token, answered by getCurrentAccessToken(). A test sets it; a successful stand-in
     * login sets it too.
     */
    public static AccessToken current;

    public final String token;
    public final String userId;
    public final Set<String> permissions;
    public boolean expired;

    public AccessToken(String token, String userId, Collection<String> permissions,
            boolean expired) {
        this.token = token;
        this.userId = userId;
        this.permissions = new LinkedHashSet<>(permissions);
        this.expired = expired;
    }

    /** The current token, or null when nobody is signed in. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /** True when there is a current token that has not expired. */
    public static boolean isCurrentAccessTokenActive() {
        return current != null && !current.expired;
    }

    /** The granted permissions. */
    public Set<String> getPermissions() {
        return permissions;
    }

    /** True when the token has expired. */
    public boolean isExpired() {
        return expired;
    }

    /** The token string. */
    public String getToken() {
        return token;
    }

    /** The user id. */
    public String getUserId() {
        return userId;
    }
}
