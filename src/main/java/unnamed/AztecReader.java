/*
 * Decodes an Aztec barcode from a binary bitmap. A detector runs on the image's black matrix with
 * detect(false) and a fresh decoder decodes the result; if either step throws, both are tried once
 * more with detect(true). When both attempts fail, the first attempt's exception is thrown in
 * preference to the second's. The decoded text, raw bytes, bit count and corner points become a
 * ScanResult that is stamped with the current time and carries byte-segment, error-correction and
 * symbology metadata. An optional hint supplies a callback that is told of each corner point.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.List;
import java.util.Map;

public final class AztecReader implements BarcodeReader {

    public AztecReader() {}

    @Override
    public ScanResult decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Delegates with no hints, so no point callback is invoked.
        return decode(image, null);
    }

    @Override
    public ScanResult decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {

        NotFoundException notFoundException = null;
        FormatException formatException = null;
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        // One detector serves both attempts, while each attempt builds its own decoder.
        AztecDetector detector = new AztecDetector(image.getBlackMatrix());
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.points;
            AztecDecoder decoder = new AztecDecoder(0);
            decoderResult = decoder.decode(detectorResult);
        } catch (NotFoundException e) {
            // throw after making another attempt below
            notFoundException = e;
        } catch (FormatException e) {
            // rethrow this in case the next attempt gives a different error
            formatException = e;
        }

        // decoderResult is still null only if the first attempt threw, so the retry runs only in
        // that case.
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.points;
                AztecDecoder decoder = new AztecDecoder(0);
                decoderResult = decoder.decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }

        if (hints != null) {
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                // points was overwritten by the attempt whose detection ran last, so it always
                // belongs to the same attempt that produced decoderResult.
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        ScanResult result = new ScanResult(
                decoderResult.text,
                decoderResult.rawBytes,
                decoderResult.numBits,
                points,
                BarcodeFormat.AZTEC,
                System.currentTimeMillis());
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // The identifier is "]z" followed by the decoder's modifier, so a modifier of 0 gives
        // "]z0".
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.symbologyModifier);
        return result;
    }

    /**
     * The reader keeps no fields between calls, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }

    public AztecReader(int i) {}
}
