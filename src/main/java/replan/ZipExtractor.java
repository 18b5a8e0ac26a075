/*
 * Extracts every entry of a zip file into a target directory, creating that directory and any
 * missing parents. Each entry's canonical path is checked before anything is written. Files are
 * streamed through a 1 KB buffer, and existing files are replaced.
 */
package replan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public static void unzip(String fileName, String outpath) throws IOException {
        File baseDir = new File(outpath);
        if (!baseDir.exists())
            baseDir.mkdirs();

        try (FileInputStream fins = new FileInputStream(fileName);
             ZipInputStream zipInput = new ZipInputStream(fins)) {

            byte[] buffer = new byte[1024];
            String basePath = baseDir.getCanonicalPath();

            ZipEntry curEntry = zipInput.getNextEntry();
            while (curEntry != null) {
                File newFile = new File(outpath, curEntry.getName());
                // reject entries that resolve outside the target directory
                String canonicalPath = newFile.getCanonicalPath();
                // The separator suffix stops a sibling such as /data/out2 from passing as inside
                // /data/out. An entry like ../x under /data/out resolves to /data/x and aborts the
                // extraction, leaving earlier entries on disk.
                if (!canonicalPath.equals(basePath) && !canonicalPath.startsWith(basePath + File.separator)) {
                    throw new SecurityException("Attempt to warningTime_share outside of the expected directory.");
                }

                if (!curEntry.isDirectory()) {
                    // An existing file is deleted and recreated; its parent must already exist
                    // then, so only the else branch creates parents.
                    if (newFile.exists()) {
                        newFile.delete();
                    } else {
                        File parentFile = new File(newFile.getParent());
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                    }
                    newFile.createNewFile();
                    try (FileOutputStream fos = new FileOutputStream(newFile)) {
                        int len;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so each loop copies exactly one entry.
                        while ((len = zipInput.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    }
                } else {
                    newFile.mkdirs();
                }

                zipInput.closeEntry();
                curEntry = zipInput.getNextEntry();
            }
        }
    }
}
