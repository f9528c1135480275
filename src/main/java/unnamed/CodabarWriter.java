package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Encodes Codabar text as modules, where true is bar and false is space.
 */
public final class CodabarWriter extends OneDimensionalUtil {

    public static final char[] START_END_CHARS = {'A', 'B', 'C', 'D'};
    public static final char[] ALT_START_END_CHARS = {'T', 'N', '*', 'E'};
    public static final char[] CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED = {'/', ':', '+', '.'};
    public static final char DEFAULT_GUARD = START_END_CHARS[0];

    public CodabarWriter() {
        super(0);
    }

    @Override
    public Collection<BarcodeFormat> getSupportedFormats() {
        return Collections.singleton(BarcodeFormat.CODABAR);
    }

    @Override
    public boolean[] encode(String contents) {
        // Starts with 20 for the two guard characters, at 10 modules each.
        int resultLength = 20;
        // Verify input and calculate length of encoded data before we proceed
        if (contents.length() < 2) {
            // Can't have a start/end guard, so tentatively add default guards
            contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
        } else {
            // Guards are compared in upper case, so lower-case guard letters are accepted.
            char firstChar = Character.toUpperCase(contents.charAt(0));
            char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
            boolean startEndFound = CodabarCharset.contains(START_END_CHARS, firstChar);
            boolean altStartEndFound = CodabarCharset.contains(ALT_START_END_CHARS, firstChar);
            boolean startEndEndFound = CodabarCharset.contains(START_END_CHARS, lastChar);
            boolean altStartEndEndFound = CodabarCharset.contains(ALT_START_END_CHARS, lastChar);
            // The first and last characters must both come from the same guard set. Otherwise the
            // error is reported and null is returned.
            if (startEndFound) {
                // Includes a valid start character, so we won't be tentatively adding start/end
                // guards, and so any invalid use of start characters will be caught next.
                if (!startEndEndFound) {
                    ErrorUtils.reportError("Invalid start/end guards: " + contents);
                    return null;
                }
            } else if (altStartEndFound) {
                // Includes a valid start character, so we won't be tentatively adding start/end
                // guards, and so any invalid use of start characters will be caught next.
                if (!altStartEndEndFound) {
                    ErrorUtils.reportError("Invalid start/end guards: " + contents);
                    return null;
                }
            } else {
                // Doesn't include any start character, so we will tentatively be adding start/end
                // guards, and any invalid use of start characters will be caught next.
                if (startEndEndFound || altStartEndEndFound) {
                    ErrorUtils.reportError("Invalid start/end guards: " + contents);
                    return null;
                }
                contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
            }
        }
        // Only inner characters are checked. A guard letter in the middle throws. For example,
        // "123" becomes "A123A", giving 20 + 27 + 4 gaps = 51 modules.
        for (int i = 1; i < contents.length() - 1; i++) {
            if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
                resultLength += 9;
            } else if (CodabarCharset.contains(CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED, contents.charAt(i))) {
                resultLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + "'");
            }
        }
        // A blank is placed between each character.
        resultLength += contents.length() - 1;
        boolean[] result = new boolean[resultLength];
        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            // Only the ends are remapped, so inner characters stay as written.
            char c = Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                // Map the alternative start/end chars to A-D.
                switch (c) {
                    case 'T':
                        c = 'A';
                        break;
                    case 'N':
                        c = 'B';
                        break;
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                }
            }
            int code = 0;
            for (int i = 0; i < CodabarCharset.CHARS.length; i++) {
                // Found any, because I checked above.
                if (c == CodabarCharset.CHARS[i]) {
                    code = CodabarCharset.PATTERNS[i];
                    break;
                }
            }
            boolean color = true;
            int counter = 0;
            int bit = 0;
            // Each of the 7 pattern bits, read from the top, is one element. A set bit is wide
            // (two modules) and a clear bit is narrow (one module). Colors alternate, starting
            // with a bar.
            while (bit < 7) { // A character consists of 7 digit.
                result[position] = color;
                position++;
                // counter == 1 means the second module of a wide element has been written.
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color; // Flip the color.
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // No gap follows the last character, which matches the contents.length() - 1 gaps
            // counted above.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }

    /**
     * The int is ignored.
     */
    public CodabarWriter(int i) {
        super(0);
    }
}
