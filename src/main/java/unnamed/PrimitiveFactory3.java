/*
 * Casts the incoming key to EcPublicKey, throwing ClassCastException for other key types, and
 * converts it with the given curve through EcKeyConversions.convert.
 */
package unnamed;

public final class PrimitiveFactory3 implements com.google.crypto.tink.internal.a.b {
    public PrimitiveFactory3() {}

    @Override
    public final Context3 a(KeyProto keyProto, EcCurveType ecCurveType) {
        return EcKeyConversions.convert((EcPublicKey) keyProto, ecCurveType);
    }

    public PrimitiveFactory3(int unused) {}
}
