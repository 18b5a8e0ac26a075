/*
 * Downloads from the local TestServer through FileDownloader.launch and waits on the main looper
 * for the listener. It covers a fresh download, a Range resume of a partial file, completion on
 * 416 for a file already whole, an error status, and a 200 reply that ignores the range.
 */
package app.config2;

import static org.junit.Assert.*;

import app.network.TestServer;

import com.jalmetix.ygame.clun.Flow;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    private TestServer server;
    /**
     * The file's existing length decides which Range the downloader asks for.
     */
    private final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pkg.zip");
    private final List<Integer> progress = new ArrayList<>();
    private String done;
    private Exception error;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    private void download(String path) throws Exception {
        FileDownloader.launch(server.url(path), file.getPath(), new FileDownloader.DownloadListener() {
            public void onProgress(int p) {
                progress.add(p);
            }

            public void onComplete(String path) {
                done = path;
            }

            public void onError(Exception e) {
                error = e;
            }
        });
        // Flow.pump runs main-looper tasks while it waits, so callbacks posted to the main thread
        // can arrive. It stops as soon as done or error is non-null, so a value left from an
        // earlier download must be cleared first.
        assertTrue(Flow.pump(() -> done != null || error != null, 15000));
    }

    @Test
    public void downloadsToThePathWithProgressThenCompletes() throws Exception {
        download("/file");
        assertEquals(file.getPath(), done);
        assertArrayEquals(TestServer.FILE, Files.readAllBytes(file.toPath()));
        // [null] means a single request with no Range header, because there was no partial file.
        assertEquals("[null]", server.ranges.toString());
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void aPartialFileResumesWithARangeThenAWholeOneCompletesOn416AndOtherCodesFail() throws Exception {
        // Keeping 3000 of the 10000 bytes makes the downloader ask for bytes=3000-, and the server
        // answers 206 with the other 7000. The bytes already on disk count toward progress, so the
        // first report is at least 30.
        Files.write(file.toPath(), Arrays.copyOf(TestServer.FILE, 3000));
        download("/file");
        assertArrayEquals(TestServer.FILE, Files.readAllBytes(file.toPath()));
        assertTrue(progress.toString(), progress.get(0) >= 30 && progress.get(progress.size() - 1) == 100);
        done = null;
        // The file is now whole, so the request asks for bytes=10000-. The server answers 416 with
        // no body, and the download still completes.
        download("/file");
        assertEquals("[bytes=3000-, bytes=10000-]", server.ranges.toString());
        assertEquals(file.getPath(), done);
        done = null;
        download("/status/404");
        assertTrue(done == null && error.getMessage().endsWith("404"));
        // A server that ignores the range answers 200 with the whole file: it replaces the part.
        Files.write(file.toPath(), Arrays.copyOf(TestServer.FILE, 3000));
        // done is still null after the 404 case, so clearing error is enough for the next wait.
        error = null;
        download("/whole");
        assertArrayEquals(TestServer.FILE, Files.readAllBytes(file.toPath()));
    }
}
