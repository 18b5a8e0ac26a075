// Stand-in for the Facebook SDK's GraphRequest as the upload progress reporter sees it: a request
// holding a callback, which may take progress reports.
package app.progress;

public class Request {

    /** Stand-in for a graph request's callback. */
    public interface Callback {
    }

    /** Stand-in for a graph request's callback that also takes progress reports. */
    public interface ProgressCallback extends Callback {
        void onProgress(long current, long max);
    }

    private final Callback callback;

    public Request(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
