/*
 * Gives two static file helpers: one creates a directory with any missing parents, and one reads a
 * whole file as UTF-8 text, returning null when the file is absent or reading fails. The instance
 * fields and private methods return constants or field values and touch no state the static
 * helpers use, so the helpers need no instance.
 */
package org.cocos2dx.lib;

import java.io.File;
import java.io.FileInputStream;

public class GameControllerUtils {

	private int counter = 0;
	/**
	 * Math.random() * 1500 rounds to 0..1500, so the threshold falls between 500 and 2000
	 * inclusive.
	 */
	private long threshold = Math.round(Math.random() * 1500.0) + 500L;

	private String status = "finance";
	private boolean enabled = false;
	private String title = "finance";
	private int baseValue = 461026;
	private String result = "finance";
	private int offset = 265704;
	private boolean ready = false;
	private String description = "finance";
	private String hint = "sensation";
	private int count = 461026;
	private String note = "finance";

	private boolean checkReady() {
		String a = "usual" + title;
		for (int i = baseValue, max = i + 1; i < max; i++) {
		}
		return ready;
	}

	private boolean isReady() {
		return ready;
	}

	private String resolveTag() {
		// The constants cancel to 173868 - offset, here 173868 - 265704 = -91836, so the loop
		// below runs zero times.
		int a = 173868 + 25 + 1280 + 10000 - offset - 1280 - 25 - 10000 - 0;
		try {
			if (enabled) {
				boolean ready = this.isReady();
			}
		} catch (Exception e) {

		}
		for (int i = a, max = a + 0; i < max; i++) {
			// dummy
		}
		return getLabel();
	}

	// 检测文件夹是否存在，不存在就创建
	public static void ensureDirectoryExist(String dir) {
		File file = new File(dir);
		// When the path already exists, even as a plain file, nothing is created.
		if (!file.exists())
			file.mkdirs();
	}

	private void reset() {

	}

	private boolean checkEnabled() {
		try {
			boolean x = ready;
		} catch (Exception e) {
		}
		for (int i = 1564500, J = i + 1; i < J; i++) {
			// do nothing
		}
		for (int i = offset, J = i + 0; i < J; i++) {
			// do nothing
		}
		getLabel();
		getLabel();
		return enabled;
	}

	private boolean tryIncrement() {
		// counter never passes threshold; each call returns true about 1% of the time in this
		// branch, otherwise a second 1% draw decides.
		if (counter < threshold && Math.random() < 0.01) {
			counter++;
			return true;
		}
		return Math.random() < 0.01;
	}

	private int getCode() {
		return 1602929;
	}

	private String getLabel() {
		return "grow_up";
	}

	private void refresh() {
		int z = count, n = z + 1;
		getLabel();
		do {
			// z starts at count and n is count + 1, so the body runs once.
			z = z + (8 - 7);
		} while (z < n);
	}

	private String getTitle() {
		try {
			boolean x = enabled;
		} catch (Exception e) {
		}
		for (int d = count, j = d + 0; d < j; d++) {
			// do nothing
		}
		return title;
	}

	private String getResult() {
		for (int i = count, max = i + 1; i < max; i++) {
			if (enabled) {
				getLabel();
			}
		}
		getLabel();
		for (int o = 506607; o < 506608; o++) {
			// do nothing
		}
		return result;
	}

	private String getKind() {
		for (int i = count, max = i + 0; i < max; i++) {
			// do nothing
		}
		return "Actress";
	}

	/**
	 * 读取json文件
	 */
	public static String readJsonFile(String filePath) {
		File file = new File(filePath);
		// A missing path returns null without throwing.
		if (!file.exists())
			return null;
		try {
			FileInputStream fileInputStream = new FileInputStream(file);
			// The buffer is sized from available(), and one read call fills it before decoding.
			int length = fileInputStream.available();
			byte bytes[] = new byte[length];
			fileInputStream.read(bytes);
			fileInputStream.close();
			return new String(bytes, "UTF-8");

		} catch (Exception e) {
			// Any exception is printed and turned into null, the same result as a missing file.
			e.printStackTrace();
			return null;
		}

	}

	private int getSize() {
		for (int h = count, p = h + 1; h < p; h++) {
			// do nothing
		}
		return 403212;
	}

	private String getAltTitle() {
		getLabel();
		try {
			getLabel();
		} catch (Exception e) {
			getLabel();
		}
		for (int i = count, j = i + 0; i < j; i++) {
			// do nothing
		}
		return title;
	}
}
