// Stand-in for the Facebook SDK's LoginManager: logs in with read permissions and logs out. A login
// starts the sign-in screen for a result; the activity hands that result to the callback manager
// the login callback was registered with. The result carries "token" and "userId", or "error".
package s1;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.progress.a_2;
import app.progress.o_2;
import app.progress.q_2;

public class d0_2 {

    /** The request code of the sign-in screen. */
    public static final int REQUEST_CODE = 7301;

    /** The permissions asked for by each login, in order. */
    public static final List<Collection<String>> logins = new ArrayList<>();

    /** How many times logout was called. */
    public static int logoutCount;

    private static d0_2 instance;

    /** The shared login manager. */
    public static d0_2 i() {
        if (instance == null) {
            instance = new d0_2();
        }
        return instance;
    }

    /** Logs in asking for the read permissions: starts the sign-in screen for a result. */
    public void l(Activity activity, Collection<String> permissions) {
        logins.add(permissions);
        activity.startActivityForResult(new Intent("s1.LOGIN"), REQUEST_CODE);
    }

    /** Logs out: the current token is cleared. */
    public void m() {
        logoutCount++;
        a_2.current = null;
    }

    /** Registers the login callback; a successful login's token becomes the current token. */
    public void q(o_2 callbackManager, q_2<f0_2> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> {
            a_2.current = new a_2(data.getStringExtra("token"), data.getStringExtra("userId"),
                    logins.get(logins.size() - 1), false);
            return new f0_2(a_2.current);
        });
    }
}
