/*
 * Adapter whose a method casts the key proto to KeyFormat3 and forwards it, with the curve type,
 * to KeyFactory3.create.
 */
package unnamed;

public final class KeyCreator implements com.google.crypto.tink.internal.a.b {
    public KeyCreator() {
    }

    @Override
    public final Context3 a(KeyProto keyProto, EcCurveType ecCurveType) {
        return KeyFactory3.create((KeyFormat3) keyProto, ecCurveType);
    }

    public KeyCreator(int i) {
    }
}
