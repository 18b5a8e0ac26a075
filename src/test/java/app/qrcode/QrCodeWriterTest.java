/*
 * Compares QrCodeWriter with ZXing's QRCodeWriter on whole-factor scaling and centring at 100 by
 * 100, and on the margin and error-correction hints at size 0. It also checks that empty contents,
 * a non-QR format or a negative size throw IllegalArgumentException.
 */
package app.qrcode;

import static org.junit.Assert.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeWriterTest {
    private final QrCodeWriter writer = new QrCodeWriter();

    @Test
    public void scalesByTheLargestWholeFactorAndCentresWithTheHints() throws Exception {
        // "hi" is version 1: 21 modules, 29 with the quiet zone of 4: factor 3, padding 18.
        BitMatrix m = writer.encode("hi", BarcodeFormat.QR_CODE, 100, 100);
        // 21 modules at 3 pixels fill 63 pixels, and (100 - 63) / 2 rounds down to 18, so columns
        // 18 to 80 hold the symbol. The finder patterns make both edge pixels dark and the pixels
        // just outside them light.
        assertTrue(m.getWidth() == 100 && m.get(18, 18) && m.get(80, 18) && !m.get(17, 18) && !m.get(81, 18));
        assertEquals(new QRCodeWriter().encode("hi", BarcodeFormat.QR_CODE, 100, 100), m);
        // The error-correction level is given as the string "H".
        Map<EncodeHintType, Object> hints = Map.of(EncodeHintType.MARGIN, 1, EncodeHintType.ERROR_CORRECTION, "H");
        m = writer.encode("hi", BarcodeFormat.QR_CODE, 0, 0, hints);
        // At size 0 the natural size is used: 21 modules plus a margin of one on each side gives
        // 23. The finder corner at (1, 1) is dark and the margin pixel at (0, 0) is light.
        assertTrue(m.getWidth() == 23 && m.get(1, 1) && !m.get(0, 0));
        assertEquals(new QRCodeWriter().encode("hi", BarcodeFormat.QR_CODE, 0, 0, hints), m);
    }

    @Test
    public void emptyContentsAnotherFormatOrANegativeSizeThrow() throws Exception {
        // Each case has one bad value: empty text, the CODABAR format, or a height of -1 with the
        // width at 9.
        Object[][] cases = {{"", BarcodeFormat.QR_CODE, 9}, {"a", BarcodeFormat.CODABAR, 9}, {"a", BarcodeFormat.QR_CODE, -1}};
        for (Object[] c : cases) {
            try {
                writer.encode((String) c[0], (BarcodeFormat) c[1], 9, (Integer) c[2]);
                fail(String.valueOf(c[1]));
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
