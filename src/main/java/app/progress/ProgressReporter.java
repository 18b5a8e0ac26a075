/*
 * Accumulates transferred bytes and an expected total, then reports them to the request's callback
 * when that callback is a ProgressCallback. A report happens at most once per interval bytes, or
 * when the count reaches the total. Reports are posted to the given handler, or delivered directly
 * when the handler is null.
 */
package app.progress;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressReporter {
    private final Handler handler;
    private final Request request;
    /**
     * The value comes from SdkSettings once, at construction.
     */
    private final long interval;
    private long bytesSoFar;
    /**
     * This advances only when a report is actually made.
     */
    private long lastNotified;
    private long pendingTotal;

    public ProgressReporter(Handler handler, Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.handler = handler;
        this.request = request;
        this.interval = SdkSettings.getProgressThreshold();
    }

    public void addBytes(long length) {
        this.bytesSoFar += length;
        // For example, with an interval of 1000 and a pendingTotal of 5000, no report happens at
        // 600, one happens at 1200, and reaching 5000 always flushes. While pendingTotal is 0,
        // every call reaches flush.
        if (this.bytesSoFar >= this.lastNotified + this.interval || this.bytesSoFar >= this.pendingTotal) {
            this.flush();
        }

    }

    public void addPending(long length) {
        this.pendingTotal += length;
    }

    public void flush() {
        if (this.bytesSoFar > this.lastNotified) {
            Request.Callback listener = this.request.getCallback();
            // When no total is known or the callback lacks progress support, lastNotified stays
            // put, so a later flush can still report those bytes.
            if (this.pendingTotal > 0L && listener instanceof Request.ProgressCallback) {
                // The values are copied into locals so the posted lambda reports the counts as of
                // this flush, not later ones.
                long total = this.bytesSoFar;
                long totalToSend = this.pendingTotal;
                //有 handler 时投递到其线程，否则直接回调
                if (this.handler != null) {
                    this.handler.post(() -> dispatch(listener, total, totalToSend));
                } else {
                    ((Request.ProgressCallback) listener).onProgress(total, totalToSend);
                }

                this.lastNotified = this.bytesSoFar;
            }
        }

    }

    private static void dispatch(Request.Callback listener, long total, long totalToSend) {
        ((Request.ProgressCallback) listener).onProgress(total, totalToSend);
    }
}
