/*
 * Casts the given key to ConcreteKey and returns what ConcreteKeyConverter.convert builds from it
 * and the curve type.
 */
package unnamed;

public final class TinkPrimitiveFactory implements com.google.crypto.tink.internal.a.b {
    public TinkPrimitiveFactory() {}

    @Override
    public final Context3 a(KeyProto key, EcCurveType curveType) {
        return ConcreteKeyConverter.convert((ConcreteKey) key, curveType);
    }

    public TinkPrimitiveFactory(int i) {}
}
