/*
 * Function5 that casts its argument to String and returns NameParser.parse of it.
 */
package unnamed;

public final class ParseStringFunction implements Function5 {
    public ParseStringFunction() {}

    @Override
    public final Object apply(Object obj) {
        return NameParser.parse((String) obj);
    }

    public ParseStringFunction(int unused) {}
}
