/*
 * Decodes a QR symbol from a binarized image and wraps the text with metadata in a ScanResult.
 * With the PURE_BARCODE hint, extractPureBits samples an axis-aligned grid straight from the image
 * and no points are reported. Otherwise QrDetector locates the symbol and supplies the bits and
 * points. Both paths pass the bits to the shared MatrixDecoder. Mirroring correction, byte
 * segments, error-correction level, structured-append data and the symbology identifier are then
 * attached. decode runs the same steps with no hints.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.List;
import java.util.Map;

public class QrCodeReader implements SymbolReader {
    /**
     * Shared empty array used as the point list on the pure-barcode path.
     */
    public static final ScanPoint[] NO_POINTS = new ScanPoint[0];
    public final MatrixDecoder decoder = new MatrixDecoder();

    /**
     * Bounds come from the first and last on bits, and the module size is measured from the
     * top-left one. A missing corner, an empty or inverted box, or a grid that does not round to a
     * positive square throws NotFoundException.
     */
    private static BitGrid extractPureBits(BitGrid image) throws NotFoundException {
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] bottomRightBlack = image.getBottomRightOnBit();
        if (leftTopBlack != null && bottomRightBlack != null) {
            float moduleSize = computeModuleSize(leftTopBlack, image);
            int top = leftTopBlack[1];
            int bottom = bottomRightBlack[1];
            int left = leftTopBlack[0];
            int right = bottomRightBlack[0];
            if (left < right && top < bottom) {
                int matrixHeight = bottom - top;
                // A non-square region is cut down to a square on the right.
                if (matrixHeight != right - left) {
                    right = left + matrixHeight;
                    if (right >= image.width) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                }
                // For example, a box from 10 to 110 with 4-pixel modules gives round(101 / 4) = 25
                // modules in each direction.
                int matrixWidth = Math.round(((right - left) + 1) / moduleSize);
                int matrixHeight2 = Math.round((matrixHeight + 1) / moduleSize);
                if (matrixWidth <= 0 || matrixHeight2 <= 0) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (matrixHeight2 != matrixWidth) {
                    throw NotFoundException.getNotFoundInstance();
                }
                // Samples at module centres by adding half a module to the start. If the last
                // sample would pass the right or bottom edge by at most half a module, the start
                // is pulled back by that amount; anything more throws. In the example above, left2
                // is 12 and the last column sits at 12 + 24*4 = 108, inside 110.
                int nudge = (int) (moduleSize / 2.0f);
                int top2 = top + nudge;
                int left2 = nudge + left;
                int sampledRight = (left2 + ((int) ((matrixWidth - 1) * moduleSize))) - right;
                if (sampledRight > 0) {
                    if (sampledRight > nudge) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    left2 -= sampledRight;
                }
                int sampledBottom = (top2 + ((int) ((matrixHeight2 - 1) * moduleSize))) - bottom;
                if (sampledBottom > 0) {
                    if (sampledBottom > nudge) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    top2 -= sampledBottom;
                }
                BitGrid bits = new BitGrid(matrixWidth, matrixHeight2);
                for (int y = 0; y < matrixHeight2; y++) {
                    int iOffset = ((int) (y * moduleSize)) + top2;
                    for (int x = 0; x < matrixWidth; x++) {
                        if (image.get(((int) (x * moduleSize)) + left2, iOffset)) {
                            bits.set(x, y);
                        }
                    }
                }
                return bits;
            }
            throw NotFoundException.getNotFoundInstance();
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Walks the diagonal from the top-left on bit and counts colour changes. The fifth change
     * comes after the finder pattern's seven modules, so the distance divided by 7 is the module
     * size. For example, starting at x = 10 and stopping at x = 38 gives 4.0. Reaching the image
     * edge first throws NotFoundException.
     */
    public static float computeModuleSize(int[] pureBarcode, BitGrid matrix) throws NotFoundException {
        int height = matrix.height;
        int width = matrix.width;
        int x = pureBarcode[0];
        int y = pureBarcode[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != matrix.get(x, y)) {
                transitions++;
                if (transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (x - pureBarcode[0]) / 7.0f;
    }

    @Override
    public final ScanResult decodeWithHints(BinaryImage image, Map<DecodeHint, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecodedData decoderResult;
        ScanPoint[] points;
        // A null hints map takes the detector path.
        if (hints != null && hints.containsKey(DecodeHint.PURE_BARCODE)) {
            BitGrid bits = extractPureBits(image.getBlackMatrix());
            decoderResult = this.decoder.decode(bits, hints);
            points = NO_POINTS;
        } else {
            DetectionResult detectorResult = new QrDetector(image.getBlackMatrix()).detect(hints);
            DecodedData decoderResult2 = this.decoder.decode(detectorResult.bits, hints);
            ScanPoint[] points2 = detectorResult.points;
            decoderResult = decoderResult2;
            points = points2;
        }
        Object obj = decoderResult.other;
        // Only a QrMetadata result triggers applyMirroredCorrection. On the pure-barcode path it
        // receives the empty points array.
        if (obj instanceof QrMetadata) {
            ((QrMetadata) obj).applyMirroredCorrection(points);
        }
        ScanResult result = new ScanResult(decoderResult.text, decoderResult.rawBytes, points, SymbolFormat.QR_CODE);
        List byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataKey.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataKey.STRUCTURED_APPEND_SEQUENCE, decoderResult.structuredAppendSequence);
            result.putMetadata(ResultMetadataKey.STRUCTURED_APPEND_PARITY, decoderResult.structuredAppendParity);
        }
        // The symbology identifier is "]Q" followed by the decoder's modifier.
        result.putMetadata(ResultMetadataKey.SYMBOLOGY_IDENTIFIER, "]Q" + decoderResult.symbologyModifier);
        return result;
    }

    @Override
    public ScanResult decode(BinaryImage image) throws NotFoundException, ChecksumException, FormatException {
        return decodeWithHints(image, null);
    }

    @Override
    public void reset() {
    }

    public final MatrixDecoder getDecoder() {
        return this.decoder;
    }
}
