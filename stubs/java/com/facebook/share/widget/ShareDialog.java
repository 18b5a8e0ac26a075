// Stand-in for the Facebook SDK's ShareDialog: says whether it can show a content type and shows
// content in the share screen, started for a result; the activity hands that result to the
// callback manager the share callback was registered with. The result carries "postId" or "error".
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    /** The request code of the share screen. */
    public static final int REQUEST_CODE = 7302;

    /** What canShow(Class) answers. A test sets it. */
    public static boolean canShow = true;

    /** Every content shown so far, in order. */
    public static final List<ShareLinkContent> shown = new ArrayList<>();

    public final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Whether the dialog can show the content type: answers canShow. */
    public static boolean canShow(Class<?> contentType) {
        return canShow;
    }

    /** Registers the share callback. */
    public void registerCallback(CallbackManager callbackManager,
            FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(REQUEST_CODE, callback,
                data -> new Sharer.Result(data.getStringExtra("postId")));
    }

    /** Shows the content: starts the share screen for a result. */
    public void show(ShareLinkContent content) {
        shown.add(content);
        activity.startActivityForResult(new Intent("com.facebook.share.SHARE"), REQUEST_CODE);
    }
}
