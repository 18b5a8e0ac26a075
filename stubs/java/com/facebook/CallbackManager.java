// Stand-in for the Facebook SDK's CallbackManager: the login manager and the share dialog register
// their callbacks with it under the request code of the screen they start, and the activity hands
// it each result, which answers the callback kept for that request code.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManager {

    /** Stand-in for the CallbackManager factory. */
    public static class Factory {
        /** A new callback manager. */
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private final Map<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<>();

    /** Keeps the callback for the screen started with requestCode; success reads its result. */
    public <T> void register(int requestCode, FacebookCallback<T> callback,
            Function<Intent, T> success) {
        callbacks.put(requestCode, (resultCode, data) -> {
            if (data != null && data.getStringExtra("error") != null) {
                callback.onError(new FacebookException(data.getStringExtra("error")));
            } else if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(success.apply(data));
            } else {
                callback.onCancel();
            }
        });
    }

    /**
     * Answers the callback kept for requestCode: an "error" extra fails it, RESULT_OK succeeds and
     * anything else cancels it. False when no callback is kept for requestCode.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.accept(resultCode, data);
        return true;
    }
}
