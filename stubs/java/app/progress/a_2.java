// Stand-in for the Facebook SDK's AccessToken: the signed-in user's token, user id, granted
// permissions and whether it has expired.
package app.progress;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class a_2 {

    /** The current token, answered by d(). A test sets it; a successful stand-in login sets it too. */
    public static a_2 current;

    public final String token;
    public final String userId;
    public final Set<String> permissions;
    public boolean expired;

    public a_2(String token, String userId, Collection<String> permissions, boolean expired) {
        this.token = token;
        this.userId = userId;
        this.permissions = new LinkedHashSet<>(permissions);
        this.expired = expired;
    }

    /** The current token, or null when nobody is signed in. */
    public static a_2 d() {
        return current;
    }

    /** True when there is a current token that has not expired. */
    public static boolean o() {
        return current != null && !current.expired;
    }

    /** The granted permissions. */
    public Set<String> k() {
        return permissions;
    }

    /** True when the token has expired. */
    public boolean p() {
        return expired;
    }

    /** The token string. */
    public String m() {
        return token;
    }

    /** The user id. */
    public String n() {
        return userId;
    }
}
