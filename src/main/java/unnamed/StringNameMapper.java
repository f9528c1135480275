/*
 * A one-argument function that casts its input to String and returns NameParser.parse of it.
 */
package unnamed;

public final class StringNameMapper implements Function5 {
    public StringNameMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return NameParser.parse((String) obj);
    }

    public StringNameMapper(int i) {
    }
}
