/*
 * Compares CodabarEncoder with ZXing's CodaBarWriter, both as raw boolean patterns for many texts
 * and as a BitMatrix at a given size. It also checks that bad guard pairs and characters outside
 * the Codabar set throw IllegalArgumentException.
 */
package app.codec;

import static org.junit.Assert.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.CodaBarWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodabarEncoderTest {
    private final CodabarEncoder encoder = new CodabarEncoder();

    @Test
    public void drawsWhatZxingsCodabarWriterDraws() throws Exception {
        CodaBarWriter zxing = new CodaBarWriter();
        // The texts cover every body character, lower-case guards, the alternative guards T, N, *
        // and E, a text with no guards, a single digit and the empty string.
        for (String text : new String[] {"0123456789-$:/.+", "A1/B", "c-$.d", "b7a", "T12N", "*3:E", "5", ""}) {
            assertArrayEquals(text, zxing.encode(text), encoder.encode(text));
        }
        // T and N draw the same bars as A and B, so either guard alphabet gives one barcode.
        assertArrayEquals(encoder.encode("A12B"), encoder.encode("T12N"));
        assertEquals(zxing.encode("A40156B", BarcodeFormat.CODABAR, 200, 30),
                encoder.encode("A40156B", BarcodeFormat.CODABAR, 200, 30));
    }

    @Test
    public void mismatchedGuardsAndCharactersOutsideTheSetThrow() {
        // A start guard needs an end guard from the same set (A to D, or T, N, * and E). An end
        // guard with no start guard fails, and letters inside the body fail whether or not they
        // are guard letters.
        for (String text : new String[] {"A12N", "T12B", "12B", "12E", "A1xB", "1a2", "A1C2B"}) {
            try {
                encoder.encode(text);
                fail(text);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
