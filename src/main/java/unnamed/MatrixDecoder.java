/*
 * Decodes a QR code from a bit matrix. decodeBits reads the version, format information and raw
 * codewords, splits them into data blocks, corrects each block with Reed-Solomon and joins the
 * data codewords for the bitstream parser. decodeWithHints tries the matrix as given and, if that
 * fails, sets up the same parser for a mirrored read and tries once more. A result from the second
 * pass is tagged with QrDecoderMetadata(true). If both passes fail, the exception from the first
 * pass is thrown.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class MatrixDecoder {
    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GaloisField.QR_CODE_FIELD);

    public final void correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = codewordBytes.length;
        int[] codewordInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            // Masking maps signed bytes to 0..255, so byte -1 becomes 255, as the Galois-field
            // arithmetic needs.
            codewordInts[i] = codewordBytes[i] & 255;
        }
        try {
            // The second argument is the number of error-correction codewords; for example, 26
            // codewords with 16 data codewords gives 10.
            this.decoder.decode(codewordInts, codewordBytes.length - numDataCodewords);
            // Only data codewords are copied back. The error-correction bytes stay as read,
            // because decodeBits uses only the first numDataCodewords.
            for (int i2 = 0; i2 < numDataCodewords; i2++) {
                codewordBytes[i2] = (byte) codewordInts[i2];
            }
        } catch (ReedSolomonException ignored) {
            // An uncorrectable block becomes a ChecksumException, one of the two types
            // decodeWithHints handles.
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * hints is null here, and decodeBits passes it on to the bitstream parser unchanged.
     */
    public DecoderResult decode(BitMatrix image) throws ChecksumException, FormatException {
        return decodeWithHints(image, null);
    }

    public DecoderResult decodeWithHints(BitMatrix image, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        BitMatrixParser bitMatrixParser = new BitMatrixParser(image);
        FormatException fe = null;
        // When the first attempt fails, exactly one of fe and ce is set. Any other exception type
        // propagates directly.
        ChecksumException ce = null;
        try {
            return decodeBits(bitMatrixParser, hints);
        } catch (FormatException e) {
            fe = e;
        } catch (ChecksumException e2) {
            ce = e2;
        }
        // Retry with the mirrored matrix.
        try {
            // These calls run before decodeBits, which then reads the version, format information
            // and codewords again from the reconfigured parser.
            bitMatrixParser.remask();
            bitMatrixParser.setMirror(true);
            bitMatrixParser.readVersion();
            bitMatrixParser.readFormatInformation();
            bitMatrixParser.mirror();
            DecoderResult result = decodeBits(bitMatrixParser, hints);
            result.metadata = new QrDecoderMetadata(true);
            return result;
        } catch (FormatException | ChecksumException e) {
            // A format failure from the first pass takes precedence over a checksum failure. The
            // exception from this second pass is dropped.
            if (fe != null) {
                throw fe;
            }
            throw ce;
        }
    }

    public final DecoderResult decodeBits(BitMatrixParser bitMatrixParser, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        QrVersion version = bitMatrixParser.readVersion();
        ErrorCorrectionLevel ecLevel = bitMatrixParser.readFormatInformation().errorCorrectionLevel;
        byte[] codewords = bitMatrixParser.readCodewords();
        DataBlock[] dataBlocks = DataBlock.getDataBlocks(codewords, version, ecLevel);
        // Adds up the data codewords across all blocks to size the output; for example, two blocks
        // of 15 give 30 bytes.
        int totalBytes = 0;
        for (DataBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.numDataCodewords;
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;
        for (DataBlock dataBlock2 : dataBlocks) {
            byte[] codewordBytes = dataBlock2.codewords;
            int numDataCodewords = dataBlock2.numDataCodewords;
            // Corrects the block in place before its data codewords are appended, so resultBytes
            // keeps the blocks in order.
            correctErrors(codewordBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[resultOffset] = codewordBytes[i];
                resultOffset++;
            }
        }
        return DecodedBitStreamParser.decode(resultBytes, version, ecLevel, hints);
    }

    public DecoderResult decode(boolean[][] image) throws ChecksumException, FormatException {
        return decodeBooleansWithHints(image, null);
    }

    public DecoderResult decodeBooleansWithHints(boolean[][] image, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException {
        // Converts the boolean grid to a BitMatrix, then follows the same two-pass path.
        return decodeWithHints(BitMatrix.parse(image), hints);
    }
}
