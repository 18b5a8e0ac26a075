// Stand-in for the Facebook SDK's ShareDialog: says whether it can show a content type and shows
// content in the share screen, started for a result; the activity hands that result to the
// callback manager the share callback was registered with. The result carries "postId" or "error".
package x1;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.progress.o_2;
import app.progress.q_2;

import u1.b_2;

import w1.f_2;

public class a_2 {

    /** The request code of the share screen. */
    public static final int REQUEST_CODE = 7302;

    /** What n() answers. A test sets it. */
    public static boolean canShow = true;

    /** Every content shown so far, in order. */
    public static final List<f_2> shown = new ArrayList<>();

    public final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** Whether the dialog can show the content type: answers canShow. */
    public static boolean n(Class<?> contentType) {
        return canShow;
    }

    /** Registers the share callback. */
    public void h(o_2 callbackManager, q_2<b_2> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new b_2(data.getStringExtra("postId")));
    }

    /** Shows the content: starts the share screen for a result. */
    public void j(f_2 content) {
        shown.add(content);
        activity.startActivityForResult(new Intent("x1.SHARE"), REQUEST_CODE);
    }
}
