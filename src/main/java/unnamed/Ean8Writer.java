/*
 * Encodes 7 or 8 numeric characters as an EAN-8 barcode, one boolean per module, where true is a
 * bar. A 7-character input gets its check digit computed and appended; an 8-character input must
 * already pass the checksum. Modules are written left to right: start guard, four left digits,
 * middle guard, four right digits, end guard.
 */
package unnamed;

import com.google.zxing.FormatException;

import java.util.Collection;
import java.util.Collections;

/**
 * This object renders an EAN8 code as an array of bars.
 */
public final class Ean8Writer extends OneDimensionalWriter {

  /**
   * 3 + 28 + 5 + 28 + 3 = 67 modules, since each digit pattern takes 7.
   */
  public static final int CODE_WIDTH = 3 + // start guard
      (7 * 4) + // left bars
      5 + // middle guard
      (7 * 4) + // right bars
      3; // end guard

  public Ean8Writer() {
    super(0);
  }

  @Override
  public boolean[] encode(String contents) {
    int length = contents.length();
    switch (length) {
      case 7:
        // No check digit present, calculate it and add it
        int check;
        try {
          check = UpcEanUtil.computeChecksum(contents);
        } catch (FormatException e) {
          throw new IllegalArgumentException(e);
        }
        // Appending the int adds its decimal digit; for example, 1234567 has check digit 0 and
        // becomes 12345670.
        contents += check;
        break;
      case 8:
        try {
          if (!UpcEanUtil.checkChecksum(contents)) {
            throw new IllegalArgumentException("Contents do not pass checksum");
          }
        } catch (FormatException ignored) {
          ErrorUtils.fail("Illegal contents");
          return null;
        }
        break;
      default:
        ErrorUtils.fail(IntConcat.concat("Requested contents should be 7 or 8 digits long, but got ", length));
        return null;
    }

    OneDimensionalUtil.checkNumeric(contents);

    boolean[] result = new boolean[CODE_WIDTH];

    // appendPattern returns how many modules it wrote, so pos always points at the next free
    // module.
    int pos = OneDimensionalUtil.appendPattern(result, 0, UpcEanUtil.START_END_PATTERN, true);

    for (int i = 0; i <= 3; i++) {
      int digit = Character.digit(contents.charAt(i), 10);
      pos += OneDimensionalUtil.appendPattern(result, pos, UpcEanUtil.L_PATTERNS[digit], false);
    }

    pos += OneDimensionalUtil.appendPattern(result, pos, UpcEanUtil.MIDDLE_PATTERN, false);

    for (int i = 4; i <= 7; i++) {
      int digit = Character.digit(contents.charAt(i), 10);
      // Right-hand digits reuse L_PATTERNS but start with true, so the same widths come out with
      // bars and spaces swapped relative to the left half.
      pos += OneDimensionalUtil.appendPattern(result, pos, UpcEanUtil.L_PATTERNS[digit], true);
    }

    // pos is 64 here and the end guard fills modules 64 to 66, so its return value is not needed.
    OneDimensionalUtil.appendPattern(result, pos, UpcEanUtil.START_END_PATTERN, true);

    return result;
  }

  @Override
  public Collection<bv0> getSupportedFormats() {
    return Collections.singleton(bv0.EAN_8);
  }

  public Ean8Writer(int i) {
    super(0);
  }
}
