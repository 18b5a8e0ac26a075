/*
 * Encodes text into a QR code and scales its module grid into a ZXing BitMatrix at least as large
 * as the requested size. encode checks its arguments, reads the error-correction and margin hints,
 * and hands the text to Encoder. renderMatrix then draws each dark module as a square block,
 * centred in the output.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrCodeWriter implements Writer {

    /**
     * Scales by the largest whole factor that fits both dimensions, so the code is never stretched
     * unevenly. For a 21x21 code with quiet zone 4 and a 200x200 request: qrWidth is 29, multiple
     * is 200/29 = 6, and leftPadding is (200 - 126)/2 = 37.
     */
    private static BitMatrix renderMatrix(QRCode qr, int width, int height, int quietZone) {
        ByteMatrix input = qr.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        // A request smaller than the code plus its quiet zone, including 0, is raised to that
        // size, which gives a multiple of 1.
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // The padding centres the modules themselves, so any space beyond the quiet zone is split
        // evenly between both sides.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        int inputY = 0;
        int outputY = topPadding;
        while (inputY < inputHeight) {
            int inputX = 0;
            int outputX = leftPadding;
            while (inputX < inputWidth) {
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }
        return output;
    }

    @Override // com.google.zxing.Writer
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override // com.google.zxing.Writer
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got ".concat(String.valueOf(format)));
        }
        // A size of zero is accepted here; only negative sizes are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);
        }
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            EncodeHintType errorCorrectionKey = EncodeHintType.ERROR_CORRECTION;
            if (hints.containsKey(errorCorrectionKey)) {
                // The hint value's toString() must match an ErrorCorrectionLevel name such as "L"
                // or "H", or valueOf throws IllegalArgumentException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(errorCorrectionKey).toString());
            }
            EncodeHintType marginKey = EncodeHintType.MARGIN;
            if (hints.containsKey(marginKey)) {
                // MARGIN is parsed as a decimal integer number of modules and replaces the default
                // of 4.
                quietZone = Integer.parseInt(hints.get(marginKey).toString());
            }
        }
        return renderMatrix(Encoder.encode(contents, errorCorrectionLevel, hints), width, height, quietZone);
    }
}
