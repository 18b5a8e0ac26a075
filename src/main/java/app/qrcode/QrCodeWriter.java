package app.qrcode;

import h2.c_2;
import h2.g_2;
import h2.h_2;

import java.util.Map;

import k2.b_2;

import t2.f_2;

public final class QrCodeWriter implements g_2 {

    /**
     * Scales the module matrix by the largest whole factor that fits and centres it. The output is
     * never smaller than the matrix plus the quiet zone on both sides.
     */
    private static b_2 renderMatrix(f_2 qr, int width, int height, int quietZone) {
        t2.b_2 input = qr.a();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.e();
        int inputHeight = input.d();
        // The quiet zone is added once on each side.
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);
        // Example: 21 modules with quietZone 4 give qrWidth 29. A width of 100 gives multiple 3
        // and leftPadding (100 - 63) / 2 = 18. A width of 0 gives an output 29 wide with multiple
        // 1.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding is measured against the bare matrix, so the quiet zone lies inside the padding.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
        b_2 output = new b_2(outputWidth, outputHeight);

        int inputY = 0;
        int outputY = topPadding;
        while (inputY < inputHeight) {
            int inputX = 0;
            int outputX = leftPadding;
            while (inputX < inputWidth) {
                // Only cells equal to 1 are filled. Each one becomes a multiple x multiple block.
                if (input.b(inputX, inputY) == 1) {
                    output.h(outputX, outputY, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }
        return output;
    }

    @Override // h2.g_2
    public b_2 a(String contents, h2.a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2 {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != h2.a_2.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got ".concat(String.valueOf(format)));
        }
        // Zero is accepted and yields the minimum size that fits.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);
        }
        s2.a_2 errorCorrectionLevel = s2.a_2.L;
        int quietZone = 4;
        if (hints != null) {
            c_2 errorCorrectionKey = c_2.ERROR_CORRECTION;
            if (hints.containsKey(errorCorrectionKey)) {
                // Hint values are read through toString, so an enum constant or its name both
                // work. An unknown name makes valueOf throw IllegalArgumentException.
                errorCorrectionLevel = s2.a_2.valueOf(hints.get(errorCorrectionKey).toString());
            }
            c_2 marginKey = c_2.MARGIN;
            if (hints.containsKey(marginKey)) {
                // A non-numeric margin makes parseInt throw NumberFormatException.
                quietZone = Integer.parseInt(hints.get(marginKey).toString());
            }
        }
        return renderMatrix(t2.c_2.n(contents, errorCorrectionLevel, hints), width, height, quietZone);
    }
}
