/*
 * decodeMultiple runs a MultiDetector over the stored image and turns each detected candidate into
 * a DetectorResult. Candidates that fail conversion are dropped one by one, so a partly readable
 * image still yields the results that worked.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Detects multiple barcodes in an image and returns a result for each one that can be processed.
 */
public final class MultipleBarcodeReader extends OneDReader {

  public static final DetectorResult[] EMPTY_RESULTS = new DetectorResult[0];

  public MultipleBarcodeReader(BitMatrix image) {
    super(image);
  }

  public DetectorResult[] decodeMultiple(Map<DecodeHintType, ?> hints) throws NotFoundException {
    BitMatrix image = this.image;
    // With null hints the detector gets a null callback instead of looking up the hint map.
    MultiDetector detector =
        new MultiDetector(image, hints == null ? null : (ResultPointCallback)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK), 0);
    TrackTriple[] detectorResults = detector.detectMulti(hints);
    // An image with no candidates throws, whereas candidates that all fail conversion return an
    // empty array instead.
    if (detectorResults.length == 0) {
      throw NotFoundException.b();
    }
    List<DetectorResult> results = new ArrayList<>();
    for (TrackTriple detectorResult : detectorResults) {
      try {
        // A ReaderException drops only this candidate; the loop goes on with the rest.
        results.add(toDetectorResult(detectorResult));
      } catch (ReaderException ignored) {
        // ignore and continue
      }               
    }
    if (results.isEmpty()) {
      return EMPTY_RESULTS;
    } else {
      // The zero-length array is too small, so toArray allocates a new array of the right size and
      // the shared empty array stays unchanged.
      return results.toArray(EMPTY_RESULTS);
    }
  }

  public MultipleBarcodeReader(BitMatrix image, int i) {
    super(image);
  }
}
