/*
 * Checks when ProgressReporter passes "count/total" progress to a Request's ProgressCallback.
 * Reports come when enough new bytes pass the threshold, on flush through the given Handler, and
 * not when no pending total is set. It also checks that flushing for a plain callback does not
 * fail.
 */
package app.progress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressReporterTest {
    private final List<String> reports = new ArrayList<>();
    /**
     * The cast gives the lambda the ProgressCallback type, because Request also accepts a plain
     * Callback, as the second test shows.
     */
    private final Request request = new Request((Request.ProgressCallback) (c, m) -> reports.add(c + "/" + m));

    @Before
    public void setUp() {
        // The threshold is a static setting, so it is set before each test to keep the tests
        // independent.
        SdkSettings.progressThreshold = 100;
    }

    @Test
    public void reportsOnceTheThresholdIsPassedOrTheTotalReached() {
        // With a null handler, reports are synchronous and appear in the list before the next line
        // runs.
        ProgressReporter reporter = new ProgressReporter(null, request);
        reporter.addPending(250);
        reporter.addBytes(60);
        // 60 bytes is below the threshold of 100, so nothing is reported yet.
        assertEquals(0, reports.size());
        reporter.addBytes(50);
        reporter.addBytes(60);
        reporter.addBytes(80);
        // 60 + 50 = 110 passes 100 and gives 110/250. The next 60 brings the count to 170 with no
        // report, and the last 80 gives 250/250.
        assertEquals("[110/250, 250/250]", reports.toString());
    }

    @Test
    public void flushReportsWhatIsLeftThroughTheHandlerAndOnlyToProgressCallbacks() {
        ProgressReporter reporter = new ProgressReporter(new Handler(Looper.getMainLooper()), request);
        reporter.addPending(1000);
        reporter.addBytes(30);
        // flush posts its report to the handler, so nothing is added until the main looper runs.
        reporter.flush();
        assertEquals(0, reports.size());
        shadowOf(Looper.getMainLooper()).idle();
        // flush reports the 30 bytes even though they are below the threshold.
        assertEquals("[30/1000]", reports.toString());
        // A second flush with no new bytes reports nothing.
        reporter.flush();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reports.size());

        ProgressReporter plain = new ProgressReporter(null, new Request(new Request.Callback() {}));
        plain.addPending(10);
        plain.addBytes(10);
        // Flushing for a callback without progress support must not throw.
        plain.flush();
        ProgressReporter noTotal = new ProgressReporter(null, request);
        // 500 bytes pass the threshold, but with no pending total set nothing is reported.
        noTotal.addBytes(500);
        assertEquals(1, reports.size());
    }
}
