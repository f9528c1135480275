/*
 * Casts the key proto to EciesKey and has EciesKeyManager build a private key on the given curve;
 * any other proto type throws ClassCastException.
 */
package unnamed;

public final class PrivateKeyFactory
        implements com.google.crypto.tink.internal.a.b {
    public PrivateKeyFactory() {}

    @Override
    public final EcPrivateKey a(KeyProto keyProto, EcCurveType ecCurveType) {
        return EciesKeyManager.createPrivateKey((EciesKey) keyProto, ecCurveType);
    }

    public PrivateKeyFactory(int i) {}
}
