// Stand-in for the Facebook SDK's ShareApi: shares content directly, without a dialog, answering
// the callback at once with the outcome a test chose.
package com.facebook.share;

import java.util.ArrayList;
import java.util.List;

import com.facebook.FacebookCallback;

import com.facebook.share.model.ShareLinkContent;

public class ShareApi {

    /** How the next shares end. A test sets it. */
    public static FacebookCallback.Outcome nextOutcome = FacebookCallback.Outcome.SUCCESS;

    /** The post id a successful share answers; null is allowed. A test sets it. */
    public static String nextPostId = "test-post";

    /** The error message a failed share gives. A test sets it. */
    public static String nextError = "share failed";

    /** Every content shared so far, in order. */
    public static final List<ShareLinkContent> shared = new ArrayList<>();

    /** Shares the content and answers the callback. */
    public static void share(ShareLinkContent content, FacebookCallback<Sharer.Result> callback) {
        shared.add(content);
        FacebookCallback.answer(callback, nextOutcome, new Sharer.Result(nextPostId), nextError);
    }
}
