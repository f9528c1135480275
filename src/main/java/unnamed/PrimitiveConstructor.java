/*
 * Implements com.google.crypto.tink.internal.a.b: a casts the key proto to KeyWithMaterial and
 * passes it with the curve type to PrimitiveFactory.create.
 */
package unnamed;

public final class PrimitiveConstructor implements com.google.crypto.tink.internal.a.b {
    public PrimitiveConstructor() {}

    @Override
    public final Context3 a(KeyProto proto, EcCurveType eccurvetype) {
        return PrimitiveFactory.create((KeyWithMaterial) proto, eccurvetype);
    }

    public PrimitiveConstructor(int i) {}
}
