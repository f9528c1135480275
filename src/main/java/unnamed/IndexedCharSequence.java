/*
 * Character-sequence contract whose positions can be mapped to offsets, checked for validity and
 * compared by region.
 */
package unnamed;

public interface IndexedCharSequence {

    int offsetOf(int userIndex);

    boolean regionEquals(int from, int to);

    boolean isValid(int index);

    char charAt(int k);

    int length();

    CharSequence subSequence(int from, int to);
}
