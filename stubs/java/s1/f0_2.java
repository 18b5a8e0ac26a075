// Stand-in for the Facebook SDK's LoginResult: the access token a successful login gave.
package s1;

import app.progress.a_2;

public class f0_2 {

    public final a_2 accessToken;

    public f0_2(a_2 accessToken) {
        this.accessToken = accessToken;
    }

    /** The access token. */
    public a_2 a() {
        return accessToken;
    }
}
