/*
 * ryb.b implementation that casts the given x28 key to ut1 and returns fn.b of it.
 */
package unnamed;

public final class KeyParserFunction implements ryb.b {
    public KeyParserFunction() {
    }

    public KeyParserFunction(int ignored) {
    }

    @Override
    public final Object a(x28 key) {
        return fn.b((ut1) key);
    }
}
