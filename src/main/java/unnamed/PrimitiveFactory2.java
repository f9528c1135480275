/*
 * Casts the incoming KeyProto to AesGcmKey and passes it, with the curve type, to
 * PrimitiveFactoryUtil.create.
 */
package unnamed;

public final class PrimitiveFactory2 implements com.google.crypto.tink.internal.a.b {
    public PrimitiveFactory2() {
    }

    @Override // com.google.crypto.tink.internal.a.b
    public final Context3 a(KeyProto keyProto, EcCurveType ecCurveType) {
        return PrimitiveFactoryUtil.create((AesGcmKey) keyProto, ecCurveType);
    }

    public PrimitiveFactory2(int i) {
    }
}
