/*
 * Integer division truncates toward zero: n=10, nthLineIndex=3, lines=3, offset=1 gives 7/3 + 1 =
 * 3.
 */
package unnamed;

public final class IndexMath {

    public static int computeIndex(int n, int nthLineIndex, int lines, int offset) {
        return (n - nthLineIndex) / lines + offset;
    }
}
