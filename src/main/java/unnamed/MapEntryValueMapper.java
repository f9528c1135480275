/*
 * Function that takes a Map.Entry and returns its value cast to String; a value of another type
 * throws ClassCastException.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class MapEntryValueMapper implements Function {
    public MapEntryValueMapper() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return (String) ((Map.Entry) obj).getValue();
    }

    public MapEntryValueMapper(int i) {}
}
