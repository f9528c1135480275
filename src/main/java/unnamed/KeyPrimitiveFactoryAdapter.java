/*
 * Its a method casts the key to s4d and forwards it, with access, to EciesKeyManager.convert; the
 * int constructor ignores its argument.
 */
package unnamed;

public final class KeyPrimitiveFactoryAdapter implements com.google.crypto.tink.internal.a.b {
    public KeyPrimitiveFactoryAdapter() {}

    @Override
    public final KeyResult a(SourceKey key, ece access) {
        return EciesKeyManager.convert((s4d) key, access);
    }

    public KeyPrimitiveFactoryAdapter(int i) {}
}
