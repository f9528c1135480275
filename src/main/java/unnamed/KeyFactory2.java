/*
 * Transform step that casts a KeyProto to SupportedKey and returns
 * PrimitiveFactory.createPrimitive's result; other key types throw ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyFactory2 implements Transformers2.TransformFunction {
    public KeyFactory2() {
    }

    @Override
    public final Object transform(KeyProto key) throws GeneralSecurityException {
        return PrimitiveFactory.createPrimitive((SupportedKey) key);
    }

    public KeyFactory2(int i) {
    }
}
