/*
 * Checks two cocos2dx helpers. Cocos2dxTypefaces.get returns one cached Typeface per path, whether
 * the path names a file or an asset. GameControllerUtils creates nested directories and reads a
 * JSON file as text, or answers null when the file is missing.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Typeface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class FontsAndFilesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the family name Robolectric's ShadowTypeface recorded; for typefaces built here that
     * is the path or asset name given, as the assertions show.
     */
    private static String family(Typeface typeface) {
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void oneTypefacePerPathFromAFileOrFromTheAssets() throws Exception {
        File font = new File(app.getCacheDir(), "game.ttf");
        // The four bytes only make the file exist; their content is never checked.
        Files.write(font.toPath(), new byte[] {0, 1, 0, 0});
        Typeface fromFile = Cocos2dxTypefaces.get(app, font.getPath());
        assertEquals("game.ttf", family(fromFile));
        // The same path must return the identical object, so typefaces are cached by path.
        assertSame(fromFile, Cocos2dxTypefaces.get(app, font.getPath()));
        // An asset every app has (the framework's); Robolectric's typefaces don't parse the bytes.
        Typeface fromAssets = Cocos2dxTypefaces.get(app, "images/clock_font.png");
        assertEquals("images/clock_font.png", family(fromAssets));
        assertSame(fromAssets, Cocos2dxTypefaces.get(app, "images/clock_font.png"));
    }

    @Test
    public void ensureDirectoryExistMakesNestedFoldersAndReadJsonFileReadsOrAnswersNull() throws Exception {
        // The trailing slash lets the file names below be appended directly.
        String dir = app.getCacheDir() + "/a/b/";
        GameControllerUtils.ensureDirectoryExist(dir);
        assertTrue(new File(dir).isDirectory());
        Files.write(new File(dir, "v.json").toPath(), "{\"name\":\"é\"}".getBytes(StandardCharsets.UTF_8));
        // The non-ASCII character checks that the file is read as UTF-8.
        assertEquals("{\"name\":\"é\"}", GameControllerUtils.readJsonFile(dir + "v.json"));
        assertNull(GameControllerUtils.readJsonFile(dir + "missing.json"));
    }
}
