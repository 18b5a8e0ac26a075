// Stand-in for the Facebook SDK's LoginManager: logs in with read permissions and logs out. A login
// answers at once through the callback registered with q(), with the outcome a test chose.
package s1;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.progress.a_2;
import app.progress.o_2;
import app.progress.q_2;

public class d0_2 {

    /** How the next logins end. A test sets it. */
    public static q_2.Outcome nextOutcome = q_2.Outcome.SUCCESS;

    /** The token a successful login gives; it also becomes the current token. A test sets it. */
    public static a_2 nextToken = new a_2("test-token", "test-user", new ArrayList<String>(), false);

    /** The error message a failed login gives. A test sets it. */
    public static String nextError = "login failed";

    /** The permissions asked for by each login, in order. */
    public static final List<Collection<String>> logins = new ArrayList<>();

    /** How many times logout was called. */
    public static int logoutCount;

    private static d0_2 instance;

    /** The registered callback manager and login callback. */
    public o_2 callbackManager;
    public q_2<f0_2> callback;

    /** The shared login manager. */
    public static d0_2 i() {
        if (instance == null) {
            instance = new d0_2();
        }
        return instance;
    }

    /** Logs in asking for the read permissions, answering the registered callback. */
    public void l(Activity activity, Collection<String> permissions) {
        logins.add(permissions);
        if (callback != null && nextOutcome == q_2.Outcome.SUCCESS) {
            a_2.current = nextToken;
        }
        q_2.answer(callback, nextOutcome, new f0_2(nextToken), nextError);
    }

    /** Logs out: the current token is cleared. */
    public void m() {
        logoutCount++;
        a_2.current = null;
    }

    /** Registers the callback that answers logins. */
    public void q(o_2 callbackManager, q_2<f0_2> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }
}
