/*
 * Pins GameBootstrap.extractCode and md5Code, and the directories AssetPaths builds under the
 * app's files directory. Several of these directories are named by the code extracted from an MD5
 * hex digest, and md5Code applies the same extraction to the digest of its text.
 */
package app.config2;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replan.edit_line.GameBootstrap;

@RunWith(RobolectricTestRunner.class)
public class AssetPathsTest {
    @Test
    public void extractCodeTakesFromTheFirstLetterAsManyCharactersAsTwoNonZeroDigitsSum() {
        // The leading 12 sits before the first letter and is ignored. After 'a', the first two
        // non-zero digits are 3 and 4, which sum to 7, so seven characters give ab3c4de.
        assertEquals("ab3c4de", GameBootstrap.extractCode("12ab3c4defgh"));
        // The zero is skipped, so 3 + 4 = 7 characters are taken from 'x'.
        assertEquals("x0a3b4c", GameBootstrap.extractCode("x0a3b4cdefgh"));
        // 9 + 9 = 18 exceeds the five characters available, so the text is returned whole rather
        // than failing.
        assertEquals("ab9c9", GameBootstrap.extractCode("ab9c9"));
        // With only one non-zero digit after the first letter, the result is empty. md5Code works
        // the same way: in 900150983cd24fb0 the first letter is c, then 2 + 4 = 6 characters give
        // cd24fb.
        assertEquals("", GameBootstrap.extractCode("ab1cd"));
        // md5("abc") = 900150983cd24fb0...
        assertEquals("cd24fb", GameBootstrap.md5Code("abc"));
    }

    @Test
    public void foldersAreNamedByTheMd5CodeOfTheirTextUnderTheFilesDir() {
        // The base is the files directory's absolute path plus a slash; every other expected path
        // is this base plus a name.
        String base = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/";
        assertEquals(base, AssetPaths.getBaseDir());
        // Version code 1: md5("1_virtualAssetsVersion") is ab9307397561ab41...
        assertEquals(base + "ab9307397561", AssetPaths.getAssetsRoot());
        // md5 of "virtual.local.assets.1", of the same + "forTemp", and of "virtual.local.assets.2".
        assertEquals(base + "f36657090/", AssetPaths.getVirtualAssetDir(1, false));
        // The temp flag and the version number each change the hashed text, so the three virtual
        // directories asserted here differ. Unlike the assets root, they end with a slash.
        assertEquals(base + "fb5ee4bed/", AssetPaths.getVirtualAssetDir(1, true));
        assertEquals(base + "b3a914c224b6/", AssetPaths.getVirtualAssetDir(2, false));
        // The update directory uses a fixed name, not a hash.
        assertEquals(base + "upd/", AssetPaths.getUpdateDir());
    }
}
