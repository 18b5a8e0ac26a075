// Stand-in for the Facebook SDK's ShareApi: shares content directly, without a dialog, answering
// the callback at once with the outcome a test chose.
package u1;

import java.util.ArrayList;
import java.util.List;

import app.progress.q_2;

import w1.f_2;

public class a_2 {

    /** How the next shares end. A test sets it. */
    public static q_2.Outcome nextOutcome = q_2.Outcome.SUCCESS;

    /** The post id a successful share answers; null is allowed. A test sets it. */
    public static String nextPostId = "test-post";

    /** The error message a failed share gives. A test sets it. */
    public static String nextError = "share failed";

    /** Every content shared so far, in order. */
    public static final List<f_2> shared = new ArrayList<>();

    /** Shares the content and answers the callback. */
    public static void i(f_2 content, q_2<b_2> callback) {
        shared.add(content);
        q_2.answer(callback, nextOutcome, new b_2(nextPostId), nextError);
    }
}
