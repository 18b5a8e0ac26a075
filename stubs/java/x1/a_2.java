// Stand-in for the Facebook SDK's ShareDialog: says whether it can show a content type and shows
// content, answering the registered callback at once with the outcome a test chose.
package x1;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.progress.o_2;
import app.progress.q_2;

import u1.b_2;

import w1.f_2;

public class a_2 {

    /** What n() answers. A test sets it. */
    public static boolean canShow = true;

    /** How the next shows end. A test sets it. */
    public static q_2.Outcome nextOutcome = q_2.Outcome.SUCCESS;

    /** The post id a successful show answers; null is allowed. A test sets it. */
    public static String nextPostId = "test-post";

    /** The error message a failed show gives. A test sets it. */
    public static String nextError = "share failed";

    /** Every content shown so far, in order. */
    public static final List<f_2> shown = new ArrayList<>();

    public final Activity activity;

    /** The registered callback manager and share callback. */
    public o_2 callbackManager;
    public q_2<b_2> callback;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** Whether the dialog can show the content type: answers canShow. */
    public static boolean n(Class<?> contentType) {
        return canShow;
    }

    /** Registers the callback that answers shows. */
    public void h(o_2 callbackManager, q_2<b_2> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    /** Shows the content and answers the registered callback. */
    public void j(f_2 content) {
        shown.add(content);
        q_2.answer(callback, nextOutcome, new b_2(nextPostId), nextError);
    }
}
