package file.util;

import java.io.File;

public class FileUtils {

	/** Deletes a file, or a folder with everything in it; a missing path is left alone. */
	public static void deletePath(String path) {
		deleteFile(new File(path));
	}

	private static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
