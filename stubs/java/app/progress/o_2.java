// Stand-in for the Facebook SDK's CallbackManager: the login manager and the share dialog register
// their callbacks with it under the request code of the screen they start, and the activity hands
// it each result, which answers the callback kept for that request code.
package app.progress;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class o_2 {

    /** Stand-in for the CallbackManager factory. */
    public static class a_2 {
        /** A new callback manager. */
        public static o_2 a() {
            return new o_2();
        }
    }

    private final Map<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<>();

    /** Keeps the callback for the screen started with requestCode; success reads its result intent. */
    public <T> void register(int requestCode, q_2<T> callback, Function<Intent, T> success) {
        callbacks.put(requestCode, (resultCode, data) -> {
            if (data != null && data.getStringExtra("error") != null) {
                callback.b(new t_2(data.getStringExtra("error")));
            } else if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(success.apply(data));
            } else {
                callback.a();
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
