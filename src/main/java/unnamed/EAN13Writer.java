/*
 * Turns a 12- or 13-digit string into a boolean array of exactly CODE_WIDTH modules. A 12-digit
 * input gets its check digit computed and appended, and a 13-digit input must already pass the
 * checksum. The first digit has no bars of its own. It selects a parity mask that decides which
 * pattern group each of the six left-hand digits uses.
 */
package unnamed;

import com.google.zxing.FormatException;

import java.util.Collection;
import java.util.Collections;

/**
 * Renders an EAN-13 code as a row of bars.
 */
public final class EAN13Writer extends OneDimensionalWriter {

  /**
   * Sums to 3 + 42 + 5 + 42 + 3 = 95. The result array is allocated at exactly this size, so the
   * appended guards and digit patterns must fill it without overrunning.
   */
  public static final int CODE_WIDTH = 3 + // start guard
      (7 * 6) + // left bars
      5 + // middle guard
      (7 * 6) + // right bars
      3; // end guard

  public EAN13Writer() {
    super(0);
  }

  @Override
  public boolean[] encode(String contents) {
    int length = contents.length();
    switch (length) {
      case 12:
        // No check digit present, calculate it and add it
        int check;
        try {
          // Only this 12-digit path turns a FormatException into IllegalArgumentException. The
          // 13-digit path reports it through ErrorUtils.fail instead.
          check = UpcEanUtil.computeCheckDigit(contents);
        } catch (FormatException fe) {
          throw new IllegalArgumentException(fe);
        }
        // The int is appended as its decimal text. For example, a check value of 7 makes the
        // 12-character string 13 characters long, ending in '7'.
        contents += check;
        break;
      case 13:
        try {
          if (!UpcEanUtil.hasValidChecksum(contents)) {
            throw new IllegalArgumentException("Contents do not pass checksum");
          }
        } catch (FormatException ignored) {
          ErrorUtils.fail("Illegal contents");
          // This null is returned only if ErrorUtils.fail returns normally.
          return null;
        }
        break;
      default:
        ErrorUtils.fail("Requested contents should be 12 or 13 digits long, but got " + length);
        return null;
    }

    OneDimensionalUtil.checkNumeric(contents);

    int firstDigit = Character.digit(contents.charAt(0), 10);
    // Character.digit gives -1 for a non-digit, and -1 would not be a usable index into
    // FIRST_DIGIT_PARITIES.
    int parities = Ean13Decoder.FIRST_DIGIT_PARITIES[firstDigit];
    boolean[] result = new boolean[CODE_WIDTH];
    int pos = OneDimensionalUtil.appendPattern(result, 0, UpcEanUtil.START_END_PATTERN, true);

    // The first digit is encoded in the parities of the left-hand digits
    for (int i = 1; i <= 6; i++) {
      int digit = Character.digit(contents.charAt(i), 10);
      // Digit i tests bit 6 - i of the mask, so i = 1 reads bit 5 and i = 6 reads bit 0. A set bit
      // adds 10 and selects the second group of ten patterns. For example, digit 4 becomes index
      // 14.
      if ((parities >> (6 - i) & 1) == 1) {
        digit += 10;
      }
      pos += OneDimensionalUtil.appendPattern(result, pos, UpcEanUtil.PARITY_DIGIT_PATTERNS[digit], false);
    }

    pos += OneDimensionalUtil.appendPattern(result, pos, UpcEanUtil.MIDDLE_PATTERN, false);

    // Right-hand digits use DIGIT_PATTERNS directly, with no parity shift, and pass true where the
    // left-hand digits pass false.
    for (int i = 7; i <= 12; i++) {
      int digit = Character.digit(contents.charAt(i), 10);
      pos += OneDimensionalUtil.appendPattern(result, pos, UpcEanUtil.DIGIT_PATTERNS[digit], true);
    }
    pos += OneDimensionalUtil.appendPattern(result, pos, UpcEanUtil.START_END_PATTERN, true);

    return result;
  }

  @Override
  public Collection<BarcodeFormat> getSupportedFormats() {
    return Collections.singleton(BarcodeFormat.EAN_13);
  }

  /**
   * Ignores i and sets up the writer exactly like the no-argument constructor.
   */
  public EAN13Writer(int i) {
    super(0);
  }

}
