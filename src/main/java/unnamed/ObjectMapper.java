/*
 * Single-argument function object whose apply returns ValueConverter2.convert(obj).
 */
package unnamed;

public final class ObjectMapper implements Function5 {
    public ObjectMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ValueConverter2.convert(obj);
    }

    public ObjectMapper(int i) {}
}
