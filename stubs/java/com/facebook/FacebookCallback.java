// Stand-in for the Facebook SDK's FacebookCallback: answered with a result, a cancel or an error.
package com.facebook;

public interface FacebookCallback<T> {

    void onSuccess(T result);

    /** Cancelled. */
    void onCancel();

    /** Failed. */
    void onError(FacebookException error);

    /** What a stand-in answers next. */
    enum Outcome { SUCCESS, CANCEL, ERROR }

    /** Answers the callback, if there is one, as outcome says. */
    static <T> void answer(FacebookCallback<T> callback, Outcome outcome, T result, String error) {
        if (callback == null) {
            return;
        }
        switch (outcome) {
            case SUCCESS:
                callback.onSuccess(result);
                break;
            case CANCEL:
                callback.onCancel();
                break;
            default:
                callback.onError(new FacebookException(error));
                break;
        }
    }
}
