/*
 * Encodes a string as an Aztec barcode and scales it into a bit matrix at least as large as the
 * requested width and height. encode reads optional charset, error-correction and layer hints from
 * the map and uses 33 and 0 when they are absent, the same values encodeWithDefaults passes. Both
 * routes go through encodeWithOptions, which accepts only AZTEC, runs AztecEncoder.encode and
 * hands the code to renderMatrix.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Map;

public final class AztecWriter implements BarcodeWriter {
    public AztecWriter() {}

    @Override
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) {
        Charset charset = null;
        int i3 = 33;
        int i4 = 0;
        if (map != null) {
            if (map.containsKey(EncodeHintType.CHARACTER_SET)) {
                // The hint may be any object; its toString is taken as the charset name, and the
                // two numeric hints below are parsed the same way, so a non-numeric value throws
                // NumberFormatException.
                charset = Charset.forName(map.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                i3 = Integer.parseInt(map.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (map.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                i4 = Integer.parseInt(map.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeWithOptions(str, barcodeFormat, i, i2, charset, i3, i4);
    }

    @Override
    public BitMatrix encodeWithDefaults(String str, BarcodeFormat barcodeFormat, int i, int i2) {
        return encodeWithOptions(str, barcodeFormat, i, i2, null, 33, 0);
    }

    public static BitMatrix encodeWithOptions(String str, BarcodeFormat barcodeFormat, int i, int i2, Charset charset, int i3, int i4) {
        if (barcodeFormat == BarcodeFormat.AZTEC) {
            return renderMatrix(AztecEncoder.encode(str, i3, i4, charset), i, i2);
        }
        FormatErrors.unsupported("Can only encode AZTEC, but got ", barcodeFormat);
        return null;
    }

    // Scales the code's modules up to the requested size and centers them.
    public static BitMatrix renderMatrix(AztecCode aztecCode, int i, int i2) {
        BitMatrix bitMatrix = aztecCode.matrix;
        if (bitMatrix != null) {
            int i4 = bitMatrix.width;
            int i5 = bitMatrix.height;
            // The output is never smaller than the code itself: a request below the code's size is
            // raised to it, so the scale below is at least 1.
            int max = Math.max(i, i4);
            int max2 = Math.max(i2, i5);
            // The scale is the largest whole factor that fits both dimensions, and the leftover
            // pixels are split into margins. For example, a 23x23 code in a 100x80 request gives
            // scale min(4,3)=3, left margin (100-69)/2=15 and top margin (80-69)/2=5.
            int min = Math.min(max / i4, max2 / i5);
            int i6 = (max - (i4 * min)) / 2;
            int i7 = (max2 - (i5 * min)) / 2;
            BitMatrix bitMatrix2 = new BitMatrix(max, max2);
            int i8 = i7;
            int i9 = 0;
            // i8 and i10 hold the top-left pixel of the current module, and each dark module fills
            // a scale-by-scale block.
            while (i9 < i5) {
                int i10 = i6;
                int i11 = 0;
                while (i11 < i4) {
                    if (bitMatrix.get(i11, i9)) {
                        bitMatrix2.setRegion(i10, i8, min, min);
                    }
                    i11++;
                    i10 += min;
                }
                i9++;
                i8 += min;
            }
            return bitMatrix2;
        }
        StateErrors.fail();
        return null;
    }

    public AztecWriter(int i) {}
}
