/*
 * Transform function that casts each key to KeyFormat3 and returns the primitive that
 * KeyPrimitives.createPrimitive builds from it.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyDerivationFactory implements Transformers2.TransformFunction {
    public KeyDerivationFactory() {
    }

    @Override
    public final Object convert(KeyProto keyProto) throws GeneralSecurityException {
        return KeyPrimitives.createPrimitive((KeyFormat3) keyProto);
    }

    public KeyDerivationFactory(int i) {
    }
}
