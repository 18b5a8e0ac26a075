/*
 * Checks ZipExtractor.unzip. It writes files and folders, including nested and empty ones, into a
 * target directory. It replaces existing files whole. It throws SecurityException for each tested
 * entry whose path resolves outside the target. Archives are built on the fly in the cache
 * directory and unpacked into its out folder.
 */
package replan;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZipExtractorTest {
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();
    private final File out = new File(dir, "out");

    /** Zips name/text pairs (a name ending in "/" is a folder) and unzips them into out. */
    private void unzip(String... entries) throws Exception {
        File zip = new File(dir, "pkg.zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            // Entries come as name/text pairs; an odd count would fail at entries[i + 1].
            for (int i = 0; i < entries.length; i += 2) {
                z.putNextEntry(new ZipEntry(entries[i]));
                // Folder entries are given "" so they carry zero bytes.
                z.write(entries[i + 1].getBytes());
            }
        }
        // The same out folder is reused across calls, so earlier content stays in place unless
        // overwritten.
        ZipExtractor.unzip(zip.getPath(), out.getPath());
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(out, name).toPath()));
    }

    @Test
    public void unzipsFilesAndNestedFoldersOverwritingWhatIsThere() throws Exception {
        assertTrue(new File(out, "a").mkdirs());
        // The old content is longer than "new", so the later assertion also shows the file is
        // truncated rather than partly overwritten.
        Files.write(new File(out, "a/b.txt").toPath(), "old and longer".getBytes());
        unzip("v.json", "{}", "empty/", "", "a/b.txt", "new", "x/y/z.txt", "deep");
        assertEquals("{}", read("v.json"));
        assertTrue(new File(out, "empty").isDirectory());
        assertEquals("new", read("a/b.txt"));
        assertEquals("deep", read("x/y/z.txt"));
    }

    @Test
    public void anEntryResolvingOutsideTheTargetThrows() throws Exception {
        // Covers the direct parent, a sibling whose name only starts with "out", and a climb out
        // after entering a folder; each must throw.
        for (String name : new String[] {"../evil.txt", "../out2/evil.txt", "a/../../evil.txt"}) {
            try {
                unzip(name, "x");
                fail(name);
            } catch (SecurityException expected) {
            }
        }
        // No file may appear outside the target for any of the three names.
        assertFalse(new File(dir, "evil.txt").exists() || new File(dir, "out2/evil.txt").exists());
    }
}
