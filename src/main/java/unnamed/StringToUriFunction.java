/*
 * Function that parses a String into a java.net.URI; URI.create throws IllegalArgumentException on
 * malformed input.
 */
package unnamed;

import java.net.URI;

public final class StringToUriFunction implements Function5 {
    public StringToUriFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return URI.create((String) obj);
    }

    public StringToUriFunction(int i) {
    }
}
